/*
 * Lays out a picture sticker from a PPE_StickerDataUtils and draws it inset by the delete handle's
 * radius. Touches go to TouchEventListener with the sticker's tab number: down selects it and
 * shows the border, move shifts its RelativeLayout margins by the raw finger travel, and up
 * reports the sticker back. A touch that starts on the shown delete handle instead removes the
 * sticker when the finger lifts. The colour filter and alpha setters only change the picture's
 * paint.
 */
package comm.piercingphoto.photomaker.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import comm.piercingphoto.photomaker.R;

/**
 * One picture sticker over the photo. It draws its picture, and while selected a border with a
 * delete handle in its top right corner. Dragging it moves it inside its RelativeLayout parent.
 */
public class PPE_MainStickerView extends View {

    /**
     * Every callback carries the selectedOption given in setComponentInfo.
     */
    public interface TouchEventListener {
        void onDelete(int selectedOption);

        /**
         * This class itself calls onEdit only with the event "gone", just before deleting.
         */
        void onEdit(View view, String event, int selectedOption);

        void onTouchDown(View view, int selectedOption);

        void onTouchUp(View view, int selectedOption);
    }

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12dp in pixels: the picture's inset on all sides and the delete handle's radius.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private int selectedOption;
    private boolean borderVisible;
    private TouchEventListener listener;
    private float lastRawX, lastRawY;
    /**
     * Set on down and kept until the next down, so move and up can skip the drag or delete.
     */
    private boolean deleteTouched;

    public PPE_MainStickerView(Context context) {
        super(context);
        handleRadius = PPE_DpToPxHelper.dpToPx(context, 12);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(PPE_DpToPxHelper.dpToPx(context, 2));
        borderPaint.setColor(context.getResources().getColor(R.color.selectedcolorvalue));
        handlePaint.setStrokeWidth(PPE_DpToPxHelper.dpToPx(context, 2));
    }

    public void setComponentInfo(PPE_StickerDataUtils data) {
        // Size and left/top margins are in pixels, taken as given; these params are what a drag
        // later shifts.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(data.getWIDTH(), data.getHEIGHT());
        params.leftMargin = data.getPOS_X();
        params.topMargin = data.getPOS_Y();
        setLayoutParams(params);
        // Rotation turns the drawn view about its centre, while the drag below still moves it by
        // its margins.
        setRotation(data.getROTATION());
        bitmap = data.getBITMAP();
        selectedOption = data.getSelectedOption();
        invalidate();
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public void setCustomColorFilter(int color) {
        // MULTIPLY multiplies each pixel by the colour, so white leaves the picture unchanged;
        // each call replaces the previous filter.
        bitmapPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        invalidate();
    }

    /**
     * Takes the opacity bar's progress: the editor layout gives that bar the paint alpha's range,
     * 0 to 255, so its top is fully opaque.
     */
    public void setAlphaProg(int progress) {
        bitmapPaint.setAlpha(progress);
        invalidate();
    }

    /** The picture's area: the view less a margin that leaves room for the delete handle. */
    private RectF pictureRect() {
        // e.g. a 200x200 view with a 24 px radius gives a picture from 24 to 176 on both axes.
        return new RectF(handleRadius, handleRadius, getWidth() - handleRadius, getHeight() - handleRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF picture = pictureRect();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, picture, bitmapPaint);
        }
        if (borderVisible) {
            canvas.drawRect(picture, borderPaint);
            // The handle is centred one radius in from the top and right edges, so the circle
            // touches both.
            float cx = getWidth() - handleRadius, cy = handleRadius, arm = handleRadius / 2;
            handlePaint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, handleRadius, handlePaint);
            handlePaint.setColor(Color.WHITE);
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, handlePaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap on the delete handle deletes when the finger lifts.
                deleteTouched = borderVisible && event.getX() >= getWidth() - 2 * handleRadius && event.getY() <= 2 * handleRadius;
                if (deleteTouched) {
                    return true;
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (listener != null) {
                    listener.onTouchDown(this, selectedOption);
                }
                // A touch anywhere else on the sticker selects it by showing its border.
                setBorderVisibility(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (deleteTouched) {
                    return true;
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // Raw screen coordinates are used because the view moves under the finger while
                // dragging.
                params.leftMargin += Math.round(event.getRawX() - lastRawX);
                params.topMargin += Math.round(event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
                if (deleteTouched) {
                    delete();
                } else if (listener != null) {
                    listener.onTouchUp(this, selectedOption);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Reports itself as the current sticker, leaves its parent, then tells the listener. */
    private void delete() {
        // onEdit comes first, while the view is still in its parent; onDelete follows the removal.
        if (listener != null) {
            listener.onEdit(this, "gone", selectedOption);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDelete(selectedOption);
        }
    }
}
