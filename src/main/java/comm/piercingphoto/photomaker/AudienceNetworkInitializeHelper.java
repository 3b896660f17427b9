package comm.piercingphoto.photomaker;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the ads SDK once the app runs, before the editor asks it for an interstitial.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
