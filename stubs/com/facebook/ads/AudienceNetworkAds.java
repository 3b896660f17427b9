// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    /** There is no ad network to reach: this only notes that the app asked. */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "stand-in SDK: no ads are served");
    }
}
