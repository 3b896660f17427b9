package comm.piercingphoto.photomaker.AppScreens;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import comm.piercingphoto.photomaker.R;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: walks the app's own screens the way a user does. */
final class EditorFlow {

    private EditorFlow() {
    }

    /** A JPEG of one colour, as a camera or the gallery would hand over. */
    static File photo(File dir, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, "photo_" + width + "x" + height + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The launcher, then the crop screen with the given photo, Done, then the editor it opens. */
    static PPE_Activity_Editor_App openEditor(Bitmap photo) {
        PPE_Activity_FirstScreen_App launcher = Robolectric.buildActivity(PPE_Activity_FirstScreen_App.class).setup().get();
        PPE_Activity_FirstScreen_App.userImageBitmap = photo;
        PPE_Activity_ImageCrop crop = Robolectric.buildActivity(PPE_Activity_ImageCrop.class,
                new Intent(launcher, PPE_Activity_ImageCrop.class)).setup().get();
        crop.findViewById(R.id.crop_done).performClick();
        Intent next = shadowOf(crop).getNextStartedActivity();
        PPE_Activity_Editor_App editor = Robolectric.buildActivity(PPE_Activity_Editor_App.class, next).setup().get();
        idle(0);
        return editor;
    }

    static PPE_Activity_Editor_App openEditor() {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        return openEditor(photo);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A touch gesture at points in a view's own coordinates, dispatched from the window as a finger
     * would: down at the first point, a move through each next one, up at the last.
     */
    static void drag(View view, float... xy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, at[0] + xy[i], at[1] + xy[i + 1], 0));
        }
        int last = xy.length - 2;
        root.dispatchTouchEvent(MotionEvent.obtain(0, xy.length * 10, MotionEvent.ACTION_UP, at[0] + xy[last], at[1] + xy[last + 1], 0));
    }

    /** Taps the middle of swatch {@code index} of a colour bar that shows the editor's colour filter list. */
    static void tapSwatch(PPE_Activity_Editor_App editor, int bar, int index) {
        View view = editor.findViewById(bar);
        drag(view, view.getWidth() * (index + 0.5f) / editor.colorfilter_stringarray.length, view.getHeight() / 2f);
    }

    /** A gallery Uri whose media row has no file path in its DATA column, as newer Android versions give. */
    static Uri pathlessPhoto() {
        Robolectric.setupContentProvider(PathlessMedia.class, "pathless.media");
        return Uri.parse("content://pathless.media/images/7");
    }

    public static class PathlessMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[projection.length]);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** What the view draws, as a bitmap. */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

}
