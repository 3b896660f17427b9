// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here.
package com.facebook.ads;

/** An ad, as handed to listener callbacks. */
public interface Ad {
}
