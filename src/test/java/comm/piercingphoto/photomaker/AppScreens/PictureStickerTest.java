/*
 * Adds picture stickers from the editor's sticker strips and checks how they are placed, selected,
 * moved, deleted, tinted and faded, using only taps, drags and what the stickers draw. addSticker
 * opens the sticker panel when needed, taps a thumbnail in the Hair tab's strip and returns the
 * newest entry of the editor's stickerlist. Touches go through EditorFlow.drag from the window, so
 * they reach stickers as a finger would. Colours are read from EditorFlow.draw at the sticker's
 * centre.
 */
package comm.piercingphoto.photomaker.AppScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import comm.piercingphoto.photomaker.AppUtils.PPE_DpToPxHelper;
import comm.piercingphoto.photomaker.AppUtils.PPE_MainStickerView;
import comm.piercingphoto.photomaker.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Picture sticker tabs, adding, selecting, moving, deleting, tinting and fading stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureStickerTest {
    /** The placeholder colour of the goggles folder's pictures, shown in the first strip. */
    private static final int GOGGLES = 0xFF1E88E5;
    private PPE_Activity_Editor_App editor;

    /**
     * Each test gets a fresh editor holding the default 300 by 200 photo.
     */
    @Before
    public void openEditor() {
        editor = EditorFlow.openEditor();
    }

    /** Opens the sticker panel on the Hair tab, whose strip shows the goggles folder, and taps a picture. */
    private PPE_MainStickerView addSticker(int position) {
        // Adding a sticker hides the sticker panel and shows the colour panel, so the panel is
        // reopened only when it is hidden.
        if (editor.findViewById(R.id.AppStickers_Linear).getVisibility() != View.VISIBLE) {
            editor.findViewById(R.id.AppSticker_Linear).performClick();
        }
        // The Hair tab shows the strip filled from the goggles folder, as mapped in the tab test
        // below.
        editor.findViewById(R.id.txt_hair).performClick();
        EditorFlow.idle(100);
        RecyclerView list = editor.findViewById(R.id.AppHariStickerseListView);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.appsticker_image).performClick();
        EditorFlow.idle(100);
        // The sticker just added is the last one in the editor's list.
        return editor.stickerlist.get(editor.stickerlist.size() - 1);
    }

    private static int centre(View sticker) {
        // The sticker is drawn on its own into a blank bitmap, so the centre pixel is the
        // picture's colour without the photo behind it.
        return EditorFlow.draw(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
    }

    private static void assertColour(int expected, int actual) {
        // Compares the blue, green, red and alpha bytes one at a time, shifting by 0, 8, 16 and
        // 24, and allows each to differ by up to 3.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 3);
        }
    }

    /** Drags a sticker one width to the right, off the ones that were added in the same place. */
    private static void moveAside(View sticker) {
        // Down at (10, 10), then up a full width to the right, so the sticker no longer covers the
        // others added at the same centred spot.
        EditorFlow.drag(sticker, 10, 10, 10 + sticker.getWidth(), 10);
        EditorFlow.idle(100);
    }

    private static void touch(View sticker) {
        // Down and up at the centre with no move, which selects the sticker without shifting it.
        EditorFlow.drag(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    }

    @Test
    public void eachTabShowsOnlyItsOwnStripFilledFromItsFolder() {
        // Nine tabs, each paired with the strip it should show. folders lists, in the same order,
        // the folder each strip's paths must come from, so Hair reads goggles and the goggles tab
        // reads hairstyles.
        int[][] tabs = {
                {R.id.txt_hair, R.id.AppHariStickerseListView}, {R.id.txt_goggles, R.id.AppGogglesStickerseListView},
                {R.id.txt_mustache, R.id.AppMustacheStickerseListView}, {R.id.txt_Beard, R.id.AppBeardStickerseListView},
                {R.id.txt_cap, R.id.AppCapsStickerseListView}, {R.id.txt_hair1, R.id.StickerRecyclerView},
                {R.id.txt_jew, R.id.JewelleryRecyclerView}, {R.id.txt_lips, R.id.LipsRecyclerView},
                {R.id.txt_piercing, R.id.PiercingRecyclerView}};
        String[] folders = {"goggles", "hairstyles", "mustache", "beard", "cap", "Hair1", "Jewellery", "Lips", "Piercing"};
        assertEquals(View.VISIBLE, editor.findViewById(R.id.AppStickers_Linear).getVisibility());
        for (int i = 0; i < tabs.length; i++) {
            editor.findViewById(tabs[i][0]).performClick();
            for (int[] other : tabs) {
                assertEquals(other == tabs[i] ? View.VISIBLE : View.GONE, editor.findViewById(other[1]).getVisibility());
            }
            RecyclerView strip = editor.findViewById(tabs[i][1]);
            PPE_Activity_Editor_App.AppStickersAdapter adapter = (PPE_Activity_Editor_App.AppStickersAdapter) strip.getAdapter();
            // Each strip holds exactly two pictures from its folder.
            assertEquals(2, adapter.getItemCount());
            for (String path : adapter.app_stickerslist) {
                assertEquals(folders[i], new File(path).getParentFile().getName());
            }
        }
    }

    @Test
    public void thumbnailTapPutsTheStickerInTheMiddleOfThePhotoAndOpensTheColourPanel() {
        View area = editor.findViewById(R.id.editor_RelativeLayout);
        PPE_MainStickerView sticker = addSticker(0);
        assertSame(area, sticker.getParent());
        assertTrue(sticker.getBorderVisbilty());
        // The new sticker is centred horizontally in the photo area and is 140 dp wide.
        assertEquals(area.getWidth() / 2, sticker.getLeft() + sticker.getWidth() / 2);
        assertEquals(PPE_DpToPxHelper.dpToPx(editor, 140), sticker.getWidth());
        assertEquals(GOGGLES, centre(sticker));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ColorFilter_Linear).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.AppStickers_Linear).getVisibility());
    }

    @Test
    public void touchSelectsAndDragMovesASticker() {
        PPE_MainStickerView first = addSticker(0);
        PPE_MainStickerView second = addSticker(1);
        // Adding the second sticker moves the border to it.
        assertFalse(first.getBorderVisbilty());
        moveAside(second);
        // Hidden by hand so that touching the first sticker can be seen to show the colour panel
        // again.
        editor.findViewById(R.id.ColorFilter_Linear).setVisibility(View.GONE);

        touch(first);
        assertTrue(first.getBorderVisbilty());
        assertFalse(second.getBorderVisbilty());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ColorFilter_Linear).getVisibility());

        int left = first.getLeft(), top = first.getTop();
        // Down at (100, 100), through (130, 120), up at (160, 140): the sticker follows the finger
        // by 60 across and 40 down.
        EditorFlow.drag(first, 100, 100, 130, 120, 160, 140);
        EditorFlow.idle(100);
        assertEquals(left + 60, first.getLeft());
        assertEquals(top + 40, first.getTop());
    }

    @Test
    public void deleteHandleRemovesThatStickerAndTheLastOneResetsThePanels() {
        PPE_MainStickerView first = addSticker(0);
        touch(first);
        // a new sticker shows its border and handle while the first is still the touched one
        PPE_MainStickerView second = addSticker(1);
        // A tap near the top-right corner lands on the delete handle of the bordered sticker,
        // removing it from both the list and the layout.
        EditorFlow.drag(second, second.getWidth() - 4, 4);
        assertEquals(1, editor.stickerlist.size());
        assertSame(first, editor.stickerlist.get(0));
        assertEquals(null, second.getParent());
        // While a sticker is left, the sticker panel stays hidden.
        assertEquals(View.GONE, editor.findViewById(R.id.AppStickers_Linear).getVisibility());

        touch(first);
        // The first sticker is selected again so that its delete handle is the one tapped.
        EditorFlow.drag(first, first.getWidth() - 4, 4);
        assertTrue(editor.stickerlist.isEmpty());
        // Deleting the last sticker restores the sticker panel and its label and hides the colour
        // panel.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.AppStickers_Linear).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.ColorFilter_Linear).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.app_sticker_txt).getVisibility());
    }

    @Test
    public void colourBarTintsTheBorderedStickerElseTheLastOne() {
        PPE_MainStickerView first = addSticker(0);
        PPE_MainStickerView second = addSticker(1);
        moveAside(second);
        touch(first);
        // the fifth swatch, #3E2723
        EditorFlow.tapSwatch(editor, R.id.ColorFilterListView, 4);
        // Multiply tint per channel: 30·62/255 = 7, 136·39/255 = 20 and 229·35/255 = 31 after
        // integer division, within the tolerance of assertColour.
        int tinted = Color.rgb(0x1E * 0x3E / 255, 0x88 * 0x27 / 255, 0xE5 * 0x23 / 255);
        assertColour(tinted, centre(first));
        // The unselected, moved-aside sticker keeps its colour.
        assertColour(GOGGLES, centre(second));

        // With no bordered sticker, the tint goes to the last sticker added, here the second.
        editor.removeImageViewControll();
        EditorFlow.tapSwatch(editor, R.id.ColorFilterListView, 4);
        assertColour(tinted, centre(second));
    }

    @Test
    public void tintWithoutStickersOnlyToasts() {
        // Calls the colour listener directly. With no stickers there is nothing to tint, and only
        // a toast results.
        editor.ColorFilterChangeListeners.onColorChanged(Color.RED);
        assertEquals("Add stickers first!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opacityBarFadesTheSticker() {
        editor.findViewById(R.id.Opacity_Linear).performClick();
        // Without a sticker, the opacity tool only shows a toast and keeps the slider hidden.
        assertEquals("Please add sticker to apply opacity", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.findViewById(R.id.opacity_slider_layout).getVisibility());

        PPE_MainStickerView sticker = addSticker(0);
        editor.findViewById(R.id.Opacity_Linear).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.opacity_slider_layout).getVisibility());
        SeekBar bar = editor.findViewById(R.id.slider_view_seek_bar);
        bar.setProgress(0);
        // Progress 0 makes the sticker fully transparent, and the maximum brings back the plain
        // goggles colour.
        assertEquals(0, Color.alpha(centre(sticker)));
        bar.setProgress(bar.getMax());
        assertColour(GOGGLES, centre(sticker));
    }
}
