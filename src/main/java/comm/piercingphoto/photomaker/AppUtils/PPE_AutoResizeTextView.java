package comm.piercingphoto.photomaker.AppUtils;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text until every line fits the room its parent offers, and grows
 * it back, up to the size last set with setTextSize, when there is room again.
 */
public class PPE_AutoResizeTextView extends TextView {
    private float maxTextSize;
    private final float minTextSize;

    public PPE_AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = room(widthMeasureSpec, getCompoundPaddingLeft() + getCompoundPaddingRight());
        float height = room(heightMeasureSpec, getCompoundPaddingTop() + getCompoundPaddingBottom());
        String[] lines = getText().toString().split("\n", -1);
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize && !fits(paint, size, lines, width, height)) {
            size -= 1;
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The room a measure spec leaves for the text, or no limit when the spec sets none. */
    private static float room(int measureSpec, int padding) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED
                ? Float.MAX_VALUE : MeasureSpec.getSize(measureSpec) - padding;
    }

    private static boolean fits(TextPaint paint, float size, String[] lines, float width, float height) {
        paint.setTextSize(size);
        for (String line : lines) {
            if (paint.measureText(line) > width) {
                return false;
            }
        }
        return paint.getFontSpacing() * lines.length <= height;
    }
}
