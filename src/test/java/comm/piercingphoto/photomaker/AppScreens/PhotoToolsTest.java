/*
 * Drives the editor as a user would and checks the photo tools by their visible results: the
 * colour filter list, the contrast, brightness and saturation bars, replacing the photo from the
 * gallery or camera, re-cropping, saving, sharing, the back button and the interstitial ad. Every
 * test starts from a fresh editor built by EditorFlow.openEditor, and most tests read the bitmap
 * the photo view currently shows. Screens that the editor starts are not run by themselves. A test
 * takes the started intent from the shadow activity and either builds that activity with it or
 * feeds a result back through receiveResult, with EditorFlow.idle letting posted work run in
 * between.
 */
package comm.piercingphoto.photomaker.AppScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import comm.piercingphoto.photomaker.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Filters, adjustments, changing and cropping the photo, saving, sharing, back and ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {
    /**
     * Solid colour of the opening photo. The saved-picture test expects it again at the centre of
     * the composed JPEG, within 0x060606 to allow for compression.
     */
    private static final int PHOTO = 0xFF3366CC;
    private PPE_Activity_Editor_App editor;
    private ImageView photo;

    /**
     * Runs before each test, so every test gets its own editor holding a fresh 300 by 200 photo,
     * reached through the launcher and the crop screen.
     */
    @Before
    public void openEditor() {
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(PHOTO);
        editor = EditorFlow.openEditor(source);
        photo = editor.findViewById(R.id.iv_UserPhoto);
    }

    /**
     * The cast holds only while the editor sets a BitmapDrawable; any other drawable type would
     * fail here with ClassCastException.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    /**
     * Checks that a pixel is neutral grey: red, green and blue each within 2 of the given level,
     * with alpha not checked.
     */
    private static void assertGrey(int level, int colour) {
        assertEquals(level, Color.red(colour), 2);
        assertEquals(level, Color.green(colour), 2);
        assertEquals(level, Color.blue(colour), 2);
    }

    @Test
    public void filterListTintsThePhotoAndItsFirstEntryClearsIt() {
        editor.findViewById(R.id.ImagefilterBase_Linear).performClick();
        RecyclerView filters = editor.findViewById(R.id.FiltersListView);
        assertEquals(View.VISIBLE, filters.getVisibility());
        // Lets the RecyclerView lay out its rows after it becomes visible; before that,
        // findViewHolderForLayoutPosition returns null.
        EditorFlow.idle(100);
        filters.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.textfiltername).performClick();
        int colour = Color.parseColor(editor.filterstringarray[2]);
        // PorterDuffColorFilter equality compares colour and mode, so the third list entry must be
        // applied as a MULTIPLY tint of exactly its parsed colour.
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.MULTIPLY), photo.getColorFilter());

        // The first entry removes the tint and puts the untouched source bitmap, as the same
        // instance, back on the view.
        filters.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.textfiltername).performClick();
        assertNull(photo.getColorFilter());
        assertSame(editor.sourcebitmap, shown());
    }

    @Test
    public void adjustBarsRenderFromAllThreeValues() {
        editor.findViewById(R.id.AdjustImageBase_Linear).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Adjust_Linear).getVisibility());
        ((SeekBar) editor.findViewById(R.id.Contrast_seekbar)).setProgress(5);
        // The photo's channels 0x33, 0x66 and 0xCC halved give 0x19, 0x33 and 0x66, so progress 5
        // acts as a contrast factor of 0.5. The ints go through the double overload, so the delta
        // bounds the packed ARGB value as one number, not each channel.
        assertEquals(Color.rgb(0x19, 0x33, 0x66), shown().getPixel(10, 10), 0x010101);
        ((SeekBar) editor.findViewById(R.id.Brightness_seekbar)).setProgress(60);
        // contrast 0.5 then brightness +51: (76, 102, 153)
        assertEquals(153, Color.blue(shown().getPixel(10, 10)), 2);
        ((SeekBar) editor.findViewById(R.id.Saturation_seekbar)).setProgress(0);
        // Saturation 0 applied to the contrasted and brightened pixel (76, 102, 153) gives grey
        // 0.213·76 + 0.715·102 + 0.072·153 ≈ 100.
        assertGrey(100, shown().getPixel(10, 10));
    }

    /**
     * Opens the change-photo dialog, presses the given button and returns the activity started for
     * a result. The idle lets the dismissal run, because the dialog must be closed by the time of
     * the check.
     */
    private ShadowActivity.IntentForResult chooseFromPhotoDialog(int button) {
        editor.findViewById(R.id.changeImage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        EditorFlow.idle(100);
        assertFalse(dialog.isShowing());
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    @Test
    public void galleryPhotoIsShownAndGoesToTheCropScreen() throws Exception {
        ShadowActivity.IntentForResult pick = chooseFromPhotoDialog(R.id.GalleryButton);
        // A gallery pick uses request code 666 with ACTION_PICK; the crop request that follows
        // uses 501.
        assertEquals(666, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = EditorFlow.photo(editor.getCacheDir(), 240, 160, 0xFFC04020);
        // A file Uri answers the pick, and the editor decodes and shows it. The shown width
        // becomes the picked 240, and the centre keeps its colour within JPEG loss.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(240, shown().getWidth());
        assertEquals(0xFFC04020, shown().getPixel(120, 80), 0x040404);

        // After showing the picked photo, the editor also starts the crop screen for a result,
        // marked by its "from" extra as coming from the editor.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(501, crop.requestCode);
        assertEquals(PPE_Activity_ImageCrop.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals("editor", crop.intent.getStringExtra("from"));
    }

    @Test
    public void galleryPickWithoutAFilePathSaysLoadingFailed() {
        Bitmap before = shown();
        ShadowActivity.IntentForResult pick = chooseFromPhotoDialog(R.id.GalleryButton);
        // Drops the pick intent still queued from the dialog, so the null check below sees only
        // what the result itself starts.
        shadowOf(editor).clearNextStartedActivities();
        // The row of this Uri holds only nulls, so no file path can be read from it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(EditorFlow.pathlessPhoto()));
        assertEquals("Load Image failed. Try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        // A failed load leaves the photo view on the same bitmap instance.
        assertSame(before, shown());
    }

    /** The camera writes its photo to the requested file and returns; the photo then goes to the crop screen. */
    private void assertCameraPhotoGoesToTheCropScreen(ShadowActivity.IntentForResult capture) throws Exception {
        // The capture intent names its output file in EXTRA_OUTPUT. The test writes a 160 by 240
        // JPEG into the cache and renames it to that file, as the camera app would.
        File target = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(EditorFlow.photo(editor.getCacheDir(), 160, 240, Color.GREEN).renameTo(target));
        // A camera result carries no data, so the editor has to find the photo from the file it
        // named before starting the camera.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(160, shown().getWidth());
        assertEquals(501, shadowOf(editor).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cameraPhotoGoesToTheCropScreen() throws Exception {
        ShadowActivity.IntentForResult capture = chooseFromPhotoDialog(R.id.CameraButton);
        // Camera capture uses request code 555.
        assertEquals(555, capture.requestCode);
        assertCameraPhotoGoesToTheCropScreen(capture);
    }

    @Test
    public void cameraPhotoStillArrivesWhenTheEditorWasRecreatedMeanwhile() throws Exception {
        // This editor is separate from the one opened in openEditor and is built without an
        // intent, so that its controller can recreate it.
        ActivityController<PPE_Activity_Editor_App> controller = Robolectric.buildActivity(PPE_Activity_Editor_App.class).setup();
        editor = controller.get();
        ShadowActivity.IntentForResult capture = chooseFromPhotoDialog(R.id.CameraButton);
        // Recreating between the capture request and its result means the new instance receives
        // the result. It must still know the output file, or the photo would not be found.
        editor = controller.recreate().get();
        photo = editor.findViewById(R.id.iv_UserPhoto);
        assertCameraPhotoGoesToTheCropScreen(capture);
    }

    @Test
    public void cropAgainReturnsTheCroppedPhotoWhichTheToolsThenWorkOn() {
        editor.findViewById(R.id.CropUserPhoto_Linear).performClick();
        EditorFlow.idle(100);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // Clears the queue so that this re-crop request is not returned again by a later lookup.
        shadowOf(editor).clearNextStartedActivities();
        assertEquals(501, request.requestCode);
        PPE_Activity_ImageCrop crop = Robolectric.buildActivity(PPE_Activity_ImageCrop.class, request.intent).setup().get();
        View frame = ((ViewGroup) crop.findViewById(R.id.crop_holder)).getChildAt(0);
        // The 300 by 200 photo is fitted to the frame's width, so it is width·2/3 tall and centred
        // vertically; top is its upper edge.
        float top = (frame.getHeight() - frame.getWidth() * 2 / 3f) / 2;
        // Grabs the top-right corner just inside the photo and drags it left to the middle, which
        // halves the crop to about 150 photo pixels wide.
        EditorFlow.drag(frame, frame.getWidth() - 1, top + 1, frame.getWidth() / 2f, top + 1);
        crop.findViewById(R.id.crop_done).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // When opened from the editor, Done returns RESULT_OK and finishes, instead of starting a
        // new editor.
        assertNull(shadowOf(crop).getNextStartedActivity());

        // The cropped bitmap is read from the static customCropviewbitmap, not from the result
        // intent, so null data is enough.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        Bitmap cropped = PPE_Activity_ImageCrop.customCropviewbitmap;
        assertEquals(150, cropped.getWidth(), 2);
        assertSame(cropped, shown());
        ((SeekBar) editor.findViewById(R.id.Contrast_seekbar)).setProgress(20);
        // Later adjustments start from the cropped bitmap: after a contrast change the width is
        // still the cropped one, not the original 300.
        assertEquals(cropped.getWidth(), shown().getWidth());
    }

    /** Presses done and waits for the save task and the 800 ms overlay. */
    private Intent save() throws InterruptedException {
        editor.findViewById(R.id.done).performClick();
        // Polls up to 100 times, 5 seconds in all, until the newest dialog is exactly a plain
        // Dialog, the overlay. Sleeping gives the save task time, and idling runs whatever it
        // posts to the main looper.
        for (int i = 0; i < 100 && !ShadowDialog.getLatestDialog().getClass().equals(Dialog.class); i++) {
            Thread.sleep(50);
            EditorFlow.idle(0);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The share screen is started only after the 800 ms overlay has passed.
        EditorFlow.idle(800);
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void doneSavesTheComposedPictureAndOpensTheShareScreen() throws Exception {
        // Adds a text sticker with empty text, so the picture is composed with a sticker present
        // while its centre still shows the photo.
        editor.findViewById(R.id.UsertextBase_Linear).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((TextView) text.findViewById(R.id.text_dialog_field)).setText("");
        text.findViewById(R.id.text_dialog_done).performClick();
        EditorFlow.idle(100);
        View area = editor.findViewById(R.id.editor_RelativeLayout);

        Intent share = save();
        assertEquals(PPE_Activity_ImageShare.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("imgPath"));
        // The picture goes into a folder named by app_name_string under external storage, with a
        // Stylepic_<digits>.jpg name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), PPE_Activity_FirstScreen_App.app_name_string),
                saved.getParentFile());
        assertTrue(saved.getName().matches("Stylepic_\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The picture has the size of the whole editor area, not the size of the 300 by 200 source
        // photo.
        assertEquals(area.getWidth(), picture.getWidth());
        assertEquals(area.getHeight(), picture.getHeight());
        assertEquals(PHOTO, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), 0x060606);
        // Saving finishes the editor after starting the share screen.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shareScreenShowsThePictureAndSendsIt() throws Exception {
        File picture = EditorFlow.photo(editor.getCacheDir(), 120, 90, Color.BLUE);
        // The share screen is built directly with only the imgPath extra, apart from any save.
        PPE_Activity_ImageShare screen = Robolectric.buildActivity(PPE_Activity_ImageShare.class,
                new Intent().putExtra("imgPath", picture.getPath())).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        screen.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, which shares the
        // picture's file Uri as image/jpeg.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backClosesTheTextPanelThenAsksBeforeDiscarding() {
        editor.findViewById(R.id.UsertextBase_Linear).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((TextView) text.findViewById(R.id.text_dialog_field)).setText("Hi");
        text.findViewById(R.id.text_dialog_done).performClick();
        EditorFlow.idle(100);
        // Close on the text panel hides it and brings back the sticker panel and the bottom bar.
        // It does not reopen the text dialog, which is still the latest one.
        editor.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.usertext_Linear).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.AppStickers_Linear).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.editor_bottomLinear).getVisibility());
        assertSame(text, ShadowDialog.getLatestDialog());

        // Both No and the popup's close button dismiss the discard question and keep the editor
        // open; each new back press asks again.
        for (int button : new int[]{R.id.exit_no, R.id.popup_close}) {
            editor.onBackPressed();
            Dialog discard = ShadowDialog.getLatestDialog();
            assertEquals("Discard changes?", ((TextView) discard.findViewById(R.id.dialogmessage)).getText().toString());
            discard.findViewById(button).performClick();
            EditorFlow.idle(100);
            assertFalse(discard.isShowing());
            assertFalse(editor.isFinishing());
        }
        editor.onBackPressed();
        // Yes goes back to the launcher and finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        EditorFlow.idle(100);
        assertEquals(PPE_Activity_FirstScreen_App.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void adsStandInLoadsNoAd() {
        // No interstitial loads here; the failure shows only in the FBADS log. Showing the ad
        // afterwards must not throw even though nothing is loaded.
        assertFalse(editor.interstitialAd.isAdLoaded());
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FBADS")) {
            reported |= item.msg.startsWith("Interstitial ad failed to load: No ad available");
        }
        assertTrue(reported);
        editor.facebookShowInterstitialAds(editor);
    }
}
