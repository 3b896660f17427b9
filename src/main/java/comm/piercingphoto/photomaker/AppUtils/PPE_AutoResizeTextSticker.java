/*
 * Builds the sticker as a vertical column: a row with the delete and edit handles above a
 * PPE_AutoResizeTextView. Delete removes the sticker from its parent; edit hands the text view and
 * its text to the listener. A touch that passes the touch slop moves the sticker by its margins,
 * and any other touch is a tap. Every styling setter works on the text view.
 */
package comm.piercingphoto.photomaker.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A text sticker: its text in a border, under a delete handle and an edit handle. A drag moves
 * it; a tap clicks it and then shows its border and handles again.
 * Its children keep View.NO_ID, because the editor numbers its text stickers 1, 2, 3... and finds
 * them again with findViewById.
 */
public class PPE_AutoResizeTextSticker extends RelativeLayout {

    public interface TextStickerListener {
        void onEdit(PPE_AutoResizeTextView textViewArt, String str);
    }

    public PPE_AutoResizeTextView textViewArt;
    private final TextView deleteHandle, editHandle;
    private final GradientDrawable border = new GradientDrawable();
    /**
     * The platform's scaled distance, in pixels, that a finger may drift before a touch counts as
     * a drag.
     */
    private final int touchSlop;
    /**
     * The down point decides whether the touch became a drag; the last point gives each move's
     * step.
     */
    private float downRawX, downRawY, lastRawX, lastRawY;
    private boolean dragged;

    public PPE_AutoResizeTextSticker(Context context, final TextStickerListener listener) {
        super(context);
        // The drag code casts these layout params to RelativeLayout.LayoutParams and moves the
        // sticker through their margins.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 24dp in pixels, e.g. 48 at density 2: the handles' height, the base of their padding and
        // spacing, and the base of the text's padding.
        int handle = PPE_DpToPxHelper.dpToPx(context, 24);

        // A column of the handles' row over the text; the handles keep their room while hidden.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout handles = new LinearLayout(context);
        column.addView(handles);
        deleteHandle = handle(handles, "X", Color.RED, handle);
        // The sticker has to be attached to a ViewGroup when this runs, since the handler casts
        // its parent to one.
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(PPE_AutoResizeTextSticker.this);
            }
        });
        editHandle = handle(handles, "Edit", Color.BLUE, handle);
        editHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(textViewArt, textViewArt.getText().toString());
            }
        });

        textViewArt = new PPE_AutoResizeTextView(context);
        // Through the overridden setTextSize, this also makes 40sp the largest size the view
        // auto-fits to.
        textViewArt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        // With a 48 px handle this is 24 px left and right and 12 px top and bottom.
        textViewArt.setPadding(handle / 2, handle / 4, handle / 2, handle / 4);
        border.setStroke(PPE_DpToPxHelper.dpToPx(context, 1), Color.WHITE);
        column.addView(textViewArt);
        addView(column);
        enableAll();
    }

    private TextView handle(LinearLayout row, String word, int color, int size) {
        TextView view = new TextView(row.getContext());
        view.setText(word);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setPadding(size / 4, 0, size / 4, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, size);
        params.rightMargin = size / 4;
        row.addView(view, params);
        return view;
    }

    private void enableAll() {
        textViewArt.setBackground(border);
        deleteHandle.setVisibility(VISIBLE);
        editHandle.setVisibility(VISIBLE);
    }

    public void disableAll() {
        textViewArt.setBackground(null);
        deleteHandle.setVisibility(INVISIBLE);
        editHandle.setVisibility(INVISIBLE);
    }

    public void setText(String text) {
        textViewArt.setText(text);
    }

    public void setColorText(int color) {
        // A shader on the paint takes precedence over the text colour, so a gradient set earlier
        // has to be cleared for the solid colour to show.
        textViewArt.getPaint().setShader(null);
        textViewArt.setTextColor(color);
    }

    public void setShadowColor(int color) {
        textViewArt.setShadowLayer(6, 3, 3, color);
    }

    public void adjustOpacity(float opacity) {
        textViewArt.setAlpha(opacity);
    }

    /** Lays a left-to-right gradient of the three colours over the text. */
    public void setGradient(int color1, int color2, int color3) {
        // Before layout the width is 0, so the measured width of the text is used instead; the end
        // point is kept at least 1 px so the gradient has a length.
        float width = textViewArt.getWidth() > 0 ? textViewArt.getWidth()
                : textViewArt.getPaint().measureText(textViewArt.getText().toString());
        textViewArt.getPaint().setShader(new LinearGradient(0, 0, Math.max(1, width), 0,
                new int[]{color1, color2, color3}, null, Shader.TileMode.CLAMP));
        textViewArt.invalidate();
    }

    public void setTextGravity(int gravity) {
        textViewArt.setGravity(gravity);
    }

    public void setFont(Typeface typeface) {
        textViewArt.setTypeface(typeface);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, so slow drift adds up; once past the
                // slop, dragged stays true until the next down.
                if (Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // Raw screen coordinates are used because the view itself moves under the
                    // finger, which would skew its local ones.
                    LayoutParams params = (LayoutParams) getLayoutParams();
                    params.leftMargin += Math.round(event.getRawX() - lastRawX);
                    params.topMargin += Math.round(event.getRawY() - lastRawY);
                    setLayoutParams(params);
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap lets any click listener run, then shows the border and handles again.
                    performClick();
                    enableAll();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
