/*
 * Splits its width into one equal band per colour and paints the bands left to right. On down and
 * move it maps the touch x to a band index and reports that band's colour, but during a move only
 * when the index changes.
 */
package comm.piercingphoto.photomaker.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of equal colour swatches. Touching or dragging over it picks the swatch under
 * the finger and reports its colour to the listener.
 */
public class PPE_HorizontalColorsBarView extends View {
    /**
     * Empty until setColors, so drawing paints nothing and touches are refused.
     */
    private int[] colors = new int[0];
    private PPE_OnColorChangedListener listener;
    private final Paint paint = new Paint();
    /**
     * -1 before any touch; afterwards the band reported last.
     */
    private int lastIndex = -1;

    public PPE_HorizontalColorsBarView(Context context) {
        super(context);
    }

    public PPE_HorizontalColorsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setOnColorChangedListener(PPE_OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Math.max keeps the divisor at least 1 when no colours are set.
        float swatch = (float) getWidth() / Math.max(1, colors.length);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * swatch, 0, (i + 1) * swatch, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // e.g. width 300 and 5 colours: x = 130 gives 650 / 300, index 2.
            int index = (int) (event.getX() * colors.length / getWidth());
            // A finger dragged past either end still picks the first or last band.
            index = Math.max(0, Math.min(colors.length - 1, index));
            // A drag reports each swatch once, as the finger enters it.
            if ((action == MotionEvent.ACTION_DOWN || index != lastIndex) && listener != null) {
                listener.onColorChanged(colors[index]);
            }
            lastIndex = index;
        }
        return true;
    }
}
