/*
 * Drives the editor activity under Robolectric to check how text stickers are added, edited,
 * selected, moved, styled and resized. Tapping the text tab opens a PPETextDialog, and Done adds a
 * PPE_AutoResizeTextSticker to the editor layout, but the sticker shows up there only after
 * EditorFlow.idle runs. The sticker's Edit handle reopens the dialog and its X handle removes it.
 * Each test gets a fresh editor from openEditor. The helpers addText and handle let tests create
 * stickers and reach the handles by the words they show.
 */
package comm.piercingphoto.photomaker.AppScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextSticker;
import comm.piercingphoto.photomaker.AppUtils.PPE_AutoResizeTextView;
import comm.piercingphoto.photomaker.PPETextDialog;
import comm.piercingphoto.photomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding, editing, selecting and styling text stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class TextStickerTest {
    private PPE_Activity_Editor_App editor;

    @Before
    public void openEditor() {
        editor = EditorFlow.openEditor();
    }

    /** Types into the open text dialog and presses Done. */
    private static void typeAndDone(String text) {
        // Assumes a dialog was just opened, so the latest dialog must be a showing PPETextDialog,
        // and Done must dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PPETextDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.text_dialog_field)).setText(text);
        dialog.findViewById(R.id.text_dialog_done).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Idles before reading currentTextSticker because the new sticker is attached only after
     * idling. Reading it earlier would not return the sticker just typed.
     */
    private PPE_AutoResizeTextSticker addText(String text) {
        editor.findViewById(R.id.UsertextBase_Linear).performClick();
        typeAndDone(text);
        EditorFlow.idle(100);
        return editor.currentTextSticker;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals word, or null. Handles
     * are found by their label, for example handle(sticker, "Edit").
     */
    private static View handle(View view, String word) {
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition stops at once for a view that is not a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = handle(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void textTabAddsTheTypedTextAndTheEditHandleChangesIt() {
        editor.findViewById(R.id.UsertextBase_Linear).performClick();
        // A new text starts with an empty field.
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_field)).getText().toString());
        typeAndDone("Hello");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.usertext_Linear).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.TextBase_Linear).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.editor_bottomLinear).getVisibility());
        // Right after Done no view has id 1 yet. Stickers get ids 1, 2 and so on in the order they
        // are added.
        assertNull(editor.findViewById(1));
        EditorFlow.idle(100);
        PPE_AutoResizeTextSticker sticker = editor.findViewById(1);
        assertSame(editor.findViewById(R.id.editor_RelativeLayout), sticker.getParent());
        assertEquals("Hello", sticker.textViewArt.getText().toString());
        assertSame(sticker, editor.currentTextSticker);

        // Edit refills the field with the sticker's current text. Done then changes that same
        // sticker object and adds no new one.
        handle(sticker, "Edit").performClick();
        assertEquals("Hello", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_field)).getText().toString());
        typeAndDone("World");
        EditorFlow.idle(100);
        assertEquals("World", sticker.textViewArt.getText().toString());
    }

    @Test
    public void emptyTextIsDroppedAndTheDeleteHandleRemovesAText() {
        PPE_AutoResizeTextSticker kept = addText("Keep");
        addText("");
        // Even empty text adds a sticker, here with id 2. It is dropped once the editor background
        // is tapped, while the first sticker keeps id 1 and its X handle is hidden.
        assertTrue(editor.findViewById(2) instanceof PPE_AutoResizeTextSticker);
        editor.findViewById(R.id.editor_RelativeLayout).performClick();
        assertNull(editor.findViewById(2));
        assertSame(kept, editor.findViewById(1));
        assertEquals(View.INVISIBLE, handle(kept, "X").getVisibility());

        // X is hidden after deselection, so the one-point drag selects kept again before X is
        // pressed.
        EditorFlow.drag(kept.textViewArt, 5, 5);
        handle(kept, "X").performClick();
        assertNull(kept.getParent());
    }

    @Test
    public void tapSelectsATextAndDragMovesIt() {
        PPE_AutoResizeTextSticker first = addText("One");
        PPE_AutoResizeTextSticker second = addText("Two");
        assertSame(second, editor.currentTextSticker);
        // Moves second right by its own width, from x 5 to 5 + width, so the later tap at (5, 5)
        // on first selects first.
        EditorFlow.drag(second.textViewArt, 5, 5, 5 + second.getWidth(), 5);
        EditorFlow.idle(100);
        EditorFlow.drag(first.textViewArt, 5, 5);
        assertSame(first, editor.currentTextSticker);
        assertEquals(View.VISIBLE, handle(first, "Edit").getVisibility());
        assertEquals(View.INVISIBLE, handle(second, "Edit").getVisibility());

        int left = first.getLeft(), top = first.getTop();
        // The points (5,5), (45,35) and (85,65) add up to a shift of 80 across and 60 down, which
        // the left and top checks expect. The sticker stays selected.
        EditorFlow.drag(first.textViewArt, 5, 5, 45, 35, 85, 65);
        EditorFlow.idle(100);
        assertEquals(left + 80, first.getLeft());
        assertEquals(top + 60, first.getTop());
        assertSame(first, editor.currentTextSticker);
    }

    @Test
    public void textControlsStyleTheCurrentText() {
        PPE_AutoResizeTextView text = addText("Style").textViewArt;
        // The colour at index 1 is the one expected from swatch 1 in both the text colour list and
        // the shadow list.
        int second = Color.parseColor(editor.colorfilter_stringarray[1]);

        editor.findViewById(R.id.TextColorBase_Linear).performClick();
        EditorFlow.idle(100);
        EditorFlow.tapSwatch(editor, R.id.TextColorListView, 1);
        assertEquals(second, text.getCurrentTextColor());

        editor.findViewById(R.id.TextStyleBase_Linear).performClick();
        EditorFlow.idle(100);
        RecyclerView fonts = editor.findViewById(R.id.TextStyleListView);
        assertEquals(2, fonts.getAdapter().getItemCount());
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertSame(editor.custom_typefacelist.get(1), text.getTypeface());

        editor.findViewById(R.id.TextOpacityBase_Linear).performClick();
        ((SeekBar) editor.findViewById(R.id.TextOpacity_seekbar)).setProgress(40);
        assertEquals(0.4f, text.getAlpha(), 0.001f);

        editor.findViewById(R.id.TextShadowBase_Linear).performClick();
        EditorFlow.idle(100);
        EditorFlow.tapSwatch(editor, R.id.TextShadowListView, 1);
        assertEquals(second, text.getShadowColor());

        editor.findViewById(R.id.TextGradientBase_Linear).performClick();
        ((SeekBar) editor.findViewById(R.id.GradientG_seekbar)).setProgress(3);
        assertTrue(text.getPaint().getShader() instanceof LinearGradient);

        editor.findViewById(R.id.TextAlignmentBase_Linear).performClick();
        editor.findViewById(R.id.iv_RightAlignment).performClick();
        // The mask keeps only the horizontal bits, since gravity can also hold vertical ones.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void alignmentWithoutATextOnlyToasts() {
        // No text exists in this test, so alignment only shows the toast.
        editor.findViewById(R.id.iv_CenterAlignment).performClick();
        assertEquals("Add sticker first !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoResizeTextShrinksToFitAndGrowsBack() {
        // Built on its own and never attached, so only measure() drives the resizing.
        PPE_AutoResizeTextView text = new PPE_AutoResizeTextView(editor);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTextSize(40);
        float full = text.getTextSize();
        // AT_MOST caps the width at 200 px, while the unspecified height puts no limit on lines.
        int narrow = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST);
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        text.setText("A rather long line of text");
        text.measure(narrow, free);
        // At size 40 the line does not fit in 200 px, so the size shrinks until the whole line
        // measures at most 200 and stays on one line.
        assertTrue(text.getTextSize() < full);
        assertTrue(text.getPaint().measureText("A rather long line of text") <= 200);
        assertEquals(1, text.getLineCount());

        text.setText("Hi");
        text.measure(narrow, free);
        // Back at full size for short text, so the size is worked out again from the 40 set first
        // and not from the shrunk value.
        assertEquals(full, text.getTextSize(), 0.01f);
    }
}
