/*
 * Callback for a picked colour, called by PPE_HorizontalColorsBarView.
 */
package comm.piercingphoto.photomaker.AppUtils;

public interface PPE_OnColorChangedListener {
    void onColorChanged(int color);
}
