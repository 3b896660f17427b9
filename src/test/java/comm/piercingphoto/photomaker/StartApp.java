/*
 * Builds the launcher activity through Robolectric, prints each visible non-empty text in its
 * window, then draws the decor view into an ARGB bitmap and saves it as a PNG. print returns early
 * for any view that is not VISIBLE, so a hidden group's children are never printed.
 */
package comm.piercingphoto.photomaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.piercingphoto.photomaker.AppScreens.PPE_Activity_FirstScreen_App;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app's launcher activity on a phone-sized screen, prints the words it shows and
 * writes a screenshot to target/screenshot.png. Not part of the suite: run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so the decor view is laid
        // out and has a size.
        PPE_Activity_FirstScreen_App launcher = Robolectric.buildActivity(PPE_Activity_FirstScreen_App.class).setup().get();
        View screen = launcher.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getClass().getSimpleName());
        print(screen);
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The stream is closed by try-with-resources. Opening it fails unless the target directory
        // already exists.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
