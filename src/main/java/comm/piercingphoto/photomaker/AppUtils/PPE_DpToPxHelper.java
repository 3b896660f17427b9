package comm.piercingphoto.photomaker.AppUtils;

import android.content.Context;

public class PPE_DpToPxHelper {

    /**
     * Converts dp to pixels by the display density, rounded: 70dp at density 3 is 210 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
