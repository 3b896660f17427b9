package comm.piercingphoto.photomaker.AppScreens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import comm.piercingphoto.photomaker.AppUtils.PPE_DpToPxHelper;
import comm.piercingphoto.photomaker.R;

/**
 * Shows the picked photo with a crop frame that the user drags to move and resizes by its
 * corners. Done keeps the part inside the frame in customCropviewbitmap and goes on to the editor,
 * or, when the editor opened this screen ("from" = "editor"), returns RESULT_OK to it.
 */
public class PPE_Activity_ImageCrop extends AppCompatActivity {

    public static Bitmap customCropviewbitmap;
    CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppe_activity_imagecrop);
        cropView = new CropView(this, PPE_Activity_FirstScreen_App.userImageBitmap);
        ((FrameLayout) findViewById(R.id.crop_holder)).addView(cropView);
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customCropviewbitmap = cropView.getCroppedBitmap();
                if ("editor".equals(getIntent().getStringExtra("from"))) {
                    setResult(RESULT_OK);
                } else {
                    startActivity(new Intent(PPE_Activity_ImageCrop.this, PPE_Activity_Editor_App.class));
                }
                finish();
            }
        });
    }

    /**
     * Draws the bitmap fitted into the view and a frame over it, at first around the whole photo.
     * A touch near a corner drags that corner, anywhere else inside the frame moves the frame; the
     * frame stays on the photo and no smaller than two corner grips.
     */
    static class CropView extends View {
        private final Bitmap bitmap;
        private final RectF image = new RectF();
        private final RectF frame = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final float grip;
        private int dragging = NONE;
        private float lastX, lastY;
        private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            grip = PPE_DpToPxHelper.dpToPx(context, 24);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
            image.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
            frame.set(image);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, image, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
            canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
            canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(grip / 8);
            paint.setColor(Color.WHITE);
            canvas.drawRect(frame, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = NONE;
                    if (Math.abs(x - frame.left) < grip) dragging |= LEFT;
                    else if (Math.abs(x - frame.right) < grip) dragging |= RIGHT;
                    if (Math.abs(y - frame.top) < grip) dragging |= TOP;
                    else if (Math.abs(y - frame.bottom) < grip) dragging |= BOTTOM;
                    // Only a corner resizes; an edge alone, like the inside, moves the frame.
                    boolean corner = (dragging & (LEFT | RIGHT)) != 0 && (dragging & (TOP | BOTTOM)) != 0;
                    if (!corner) dragging = frame.contains(x, y) ? MOVE : NONE;
                    lastX = x;
                    lastY = y;
                    return dragging != NONE;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - lastX, dy = y - lastY;
                    lastX = x;
                    lastY = y;
                    if (dragging == MOVE) {
                        dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, dx));
                        dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, dy));
                        frame.offset(dx, dy);
                    } else {
                        float min = 2 * grip;
                        if ((dragging & LEFT) != 0) frame.left = Math.max(image.left, Math.min(frame.right - min, frame.left + dx));
                        if ((dragging & RIGHT) != 0) frame.right = Math.min(image.right, Math.max(frame.left + min, frame.right + dx));
                        if ((dragging & TOP) != 0) frame.top = Math.max(image.top, Math.min(frame.bottom - min, frame.top + dy));
                        if ((dragging & BOTTOM) != 0) frame.bottom = Math.min(image.bottom, Math.max(frame.top + min, frame.bottom + dy));
                    }
                    invalidate();
                    return true;
            }
            return dragging != NONE;
        }

        /** The part of the bitmap under the frame; the whole bitmap before the view is laid out. */
        Bitmap getCroppedBitmap() {
            if (image.isEmpty()) {
                return bitmap;
            }
            float scale = bitmap.getWidth() / image.width();
            int left = Math.max(0, Math.round((frame.left - image.left) * scale));
            int top = Math.max(0, Math.round((frame.top - image.top) * scale));
            int width = Math.min(bitmap.getWidth() - left, Math.round(frame.width() * scale));
            int height = Math.min(bitmap.getHeight() - top, Math.round(frame.height() * scale));
            return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
        }
    }
}
