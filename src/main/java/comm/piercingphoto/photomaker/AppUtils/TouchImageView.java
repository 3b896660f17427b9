package comm.piercingphoto.photomaker.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's photo view. The editor uses it as a plain ImageView and leaves touches to the
 * sticker layout around it, whose tap closes the text panels.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
