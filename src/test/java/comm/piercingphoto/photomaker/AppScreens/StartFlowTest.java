/*
 * Follows a photo from the launcher's gallery or camera button, through the crop screen, into the
 * editor, and checks how the editor sizes it. pickAndCrop answers the launcher's request with a
 * fresh JPEG and builds the crop screen from the intent the launcher then starts. The tests press
 * Done, build the editor from the next started intent and read its photo view. A cancelled pick, a
 * pick without a file path and a launcher recreated during capture are covered too.
 */
package comm.piercingphoto.photomaker.AppScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import comm.piercingphoto.photomaker.R;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The launcher's picked photo comes through the crop screen into the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {

    /**
     * Answers the launcher's request with a width by height JPEG and returns the crop screen the
     * launcher starts next.
     */
    private PPE_Activity_ImageCrop pickAndCrop(int requestButton, int width, int height) throws Exception {
        PPE_Activity_FirstScreen_App launcher = Robolectric.buildActivity(PPE_Activity_FirstScreen_App.class).setup().get();
        launcher.findViewById(requestButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        // Without this clear, the pick or capture intent would be returned as the next started
        // activity instead of the crop screen.
        shadowOf(launcher).clearNextStartedActivities();
        Intent result = new Intent();
        // Request 555 is the camera: its photo is renamed into the EXTRA_OUTPUT file from the same
        // folder, and the result intent stays empty. Any other request must be the gallery's 666,
        // which is answered with a file Uri.
        if (request.requestCode == 555) {
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File camera = new File(output.getPath());
            EditorFlow.photo(camera.getParentFile(), width, height, 0xFF20A040).renameTo(camera);
        } else {
            assertEquals(666, request.requestCode);
            result.setData(Uri.fromFile(EditorFlow.photo(launcher.getCacheDir(), width, height, 0xFF20A040)));
        }
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, result);
        Intent crop = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PPE_Activity_ImageCrop.class.getName(), crop.getComponent().getClassName());
        return Robolectric.buildActivity(PPE_Activity_ImageCrop.class, crop).setup().get();
    }

    @Test
    public void galleryPhotoIsCroppedAndShownAtTheEditorsWidth() throws Exception {
        PPE_Activity_ImageCrop crop = pickAndCrop(R.id.GalleryButton, 400, 300);
        // By this point the launcher has placed the sticker assets under the app's files folder.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Hairstyle_Assets/goggles").isDirectory());
        assertEquals(400, PPE_Activity_FirstScreen_App.userImageBitmap.getWidth());

        // drag the frame's top left corner a quarter of the way in
        View cropView = ((ViewGroup) crop.findViewById(R.id.crop_holder)).getChildAt(0);
        // The photo is fitted to the view's width, so photo pixels scale by scale, and its 300
        // rows, centred vertically, start at top.
        float scale = cropView.getWidth() / 400f;
        float top = (cropView.getHeight() - 300 * scale) / 2;
        // From just inside the top-left corner to photo point (100, 50), so the crop keeps 400 −
        // 100 = 300 by 300 − 50 = 250.
        EditorFlow.drag(cropView, 1, top + 1, 100 * scale, top + 50 * scale);
        crop.findViewById(R.id.crop_done).performClick();
        Bitmap cropped = PPE_Activity_ImageCrop.customCropviewbitmap;
        assertEquals(300, cropped.getWidth(), 2);
        assertEquals(250, cropped.getHeight(), 2);

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(PPE_Activity_Editor_App.class.getName(), next.getComponent().getClassName());
        // When coming from the launcher, Done starts the editor and finishes the crop screen.
        assertTrue(crop.isFinishing());
        PPE_Activity_Editor_App editor = Robolectric.buildActivity(PPE_Activity_Editor_App.class, next).setup().get();
        EditorFlow.idle(0);
        View photo = editor.findViewById(R.id.iv_UserPhoto);
        Bitmap shown = ((BitmapDrawable) ((ImageView) photo).getDrawable()).getBitmap();
        View area = editor.findViewById(R.id.editor_RelativeLayout);
        // A landscape photo fills the width of the area's parent, and the area is sized to match,
        // with the height following the 250/300 ratio; for example, 600 wide gives 500 tall.
        assertEquals(area.getLayoutParams().width, shown.getWidth());
        assertEquals(shown.getWidth() * 250 / 300, shown.getHeight());
        assertEquals(shown.getHeight(), area.getLayoutParams().height);
        assertEquals(((View) area.getParent()).getWidth(), shown.getWidth());
    }

    @Test
    public void portraitCameraPhotoIsShownAtTheEditorsHeight() throws Exception {
        // A portrait 200 by 400 photo, left uncropped.
        PPE_Activity_ImageCrop crop = pickAndCrop(R.id.CameraButton, 200, 400);
        crop.findViewById(R.id.crop_done).performClick();
        PPE_Activity_Editor_App editor = Robolectric.buildActivity(PPE_Activity_Editor_App.class,
                shadowOf(crop).getNextStartedActivity()).setup().get();
        EditorFlow.idle(0);
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_UserPhoto)).getDrawable()).getBitmap();
        View area = editor.findViewById(R.id.editor_RelativeLayout);
        // A portrait photo fills the parent's height instead, keeping its 1:2 ratio.
        assertEquals(((View) area.getParent()).getHeight(), shown.getHeight());
        assertEquals(shown.getHeight() / 2, shown.getWidth());
    }

    @Test
    public void cancelledPickOrPickWithoutAFilePathOpensNothing() {
        PPE_Activity_FirstScreen_App launcher = Robolectric.buildActivity(PPE_Activity_FirstScreen_App.class).setup().get();
        launcher.findViewById(R.id.GalleryButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        shadowOf(launcher).clearNextStartedActivities();
        // A cancelled pick starts nothing.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // A picked Uri whose row has no file path gives the load-failed toast and still starts no
        // crop screen.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(EditorFlow.pathlessPhoto()));
        assertEquals("Load Image failed. Try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoStillArrivesWhenTheLauncherWasRecreatedMeanwhile() throws Exception {
        ActivityController<PPE_Activity_FirstScreen_App> controller = Robolectric.buildActivity(PPE_Activity_FirstScreen_App.class).setup();
        controller.get().findViewById(R.id.CameraButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        shadowOf(controller.get()).clearNextStartedActivities();
        // Recreates the launcher between the camera request and its result; the new launcher must
        // still know the output file named in the old request.
        PPE_Activity_FirstScreen_App launcher = controller.recreate().get();
        File camera = new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(EditorFlow.photo(launcher.getCacheDir(), 200, 100, 0xFF20A040).renameTo(camera));
        // A camera result has no data, so the photo is read from that file, becomes
        // userImageBitmap and goes on to cropping.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(PPE_Activity_ImageCrop.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(200, PPE_Activity_FirstScreen_App.userImageBitmap.getWidth());
    }
}
