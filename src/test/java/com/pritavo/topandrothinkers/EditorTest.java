/*
 * Each test starts from the launcher, opens a cake editor, and exercises one tool through its real
 * views and dialogs, mostly judging the result by comparing canvas bitmaps before and after. click
 * and answer idle the main looper after every tap, so posted work such as showing a dialog or a
 * redraw has finished before the assertions run.
 */
package com.pritavo.topandrothinkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.util.SingleName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The editor's tools, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private static void click(CakeActivity editor, int id) {
        editor.findViewById(id).performClick();
        idleMainLooper();
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idleMainLooper();
    }

    private static void enterName(CakeActivity editor, String name, int button) {
        click(editor, R.id.edit);
        // The name dialog must be the most recently shown AlertDialog, since it is looked up that
        // way.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText(name);
        answer(dialog, button);
    }

    @Test
    public void nameDialogDrawsTheNameAndEmptyInputKeepsTheLastName() throws Exception {
        CakeActivity editor = App.editor(true);
        Bitmap first = App.canvas(editor);
        enterName(editor, "Anna", DialogInterface.BUTTON_POSITIVE);
        Bitmap anna = App.canvas(editor);
        // A named canvas must differ from the first one, which shows that the name is drawn.
        assertFalse(anna.sameAs(first));

        // An empty name under OK, and any name under Cancel, must both leave the "Anna" picture
        // exactly as it was.
        enterName(editor, "", DialogInterface.BUTTON_POSITIVE);
        assertTrue(App.canvas(editor).sameAs(anna));
        enterName(editor, "Bob", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(App.canvas(editor).sameAs(anna));
    }

    @Test
    public void colorPickerOkRecoloursTheName() throws Exception {
        CakeActivity editor = App.editor(true);
        click(editor, R.id.color);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // A tap at 80% across and 20% down the saturation-brightness square; the new-colour swatch
        // then holds the chosen colour.
        App.drag(square, square.getWidth() * 0.8f, square.getHeight() * 0.2f, 0, 0);
        int chosen = ((ColorDrawable) picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_newColor)
                .getBackground()).getColor();
        // Before OK not one pixel has that colour; after it more than 50 do, a margin that leaves
        // room for antialiasing.
        assertEquals(0, App.count(App.canvas(editor), chosen));

        answer(picker, DialogInterface.BUTTON_POSITIVE);
        assertTrue(App.count(App.canvas(editor), chosen) > 50);
    }

    @Test
    public void sizeBarShowsAndSetsTheTextSize() throws Exception {
        CakeActivity editor = App.editor(true);
        SeekBar size = editor.findViewById(R.id.sbText);
        // The size bar starts at progress 10.
        assertEquals(10, size.getProgress());
        // A reference name drawn by hand at text size 60; the test expects progress 40 on the bar
        // to give exactly that picture.
        SingleName sixty = new SingleName(editor, true);
        sixty.setTextsize(60);

        click(editor, R.id.size);
        // isShown is true only when the bar and all its ancestors are visible.
        assertTrue(size.isShown());
        size.setProgress(40);
        assertTrue(App.canvas(editor).sameAs(App.square(sixty)));
        click(editor, R.id.size);
        assertFalse(size.isShown());
    }

    @Test
    public void fontListAppliesTheTappedFont() throws Exception {
        CakeActivity editor = App.editor(true);
        Bitmap before = App.canvas(editor);
        click(editor, R.id.font);
        Dialog fonts = ShadowDialog.getLatestDialog();
        ListView list = fonts.findViewById(R.id.id_list_view);
        // The font list holds 53 entries.
        assertEquals(53, list.getAdapter().getCount());

        // Tapping a font must both close the dialog and change the canvas.
        list.performItemClick(null, 3, 3);
        idleMainLooper();
        assertFalse(fonts.isShowing());
        assertFalse(App.canvas(editor).sameAs(before));
    }

    @Test
    public void editTextButtonTogglesTheToolsPanelAndHidesTheBars() throws Exception {
        CakeActivity editor = App.editor(true);
        View panel = editor.findViewById(R.id.shutter_text);
        click(editor, R.id.btnEditText);
        assertTrue(panel.isShown());
        click(editor, R.id.size);
        assertTrue(editor.findViewById(R.id.sbText).isShown());

        click(editor, R.id.btnEditText);
        assertFalse(panel.isShown());
        // Closing the panel must also hide the size bar opened inside it.
        assertFalse(editor.findViewById(R.id.sbText).isShown());
    }

    @Test
    public void backAsksFirstAndOnlyYesCloses() throws Exception {
        CakeActivity editor = App.editor(true);
        editor.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // No keeps the editor open; only Yes finishes it.
        answer(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void fontPickShowsAnInterstitial() throws Exception {
        CakeActivity editor = App.editor(true);
        click(editor, R.id.font);
        // Log lines under the "Ads" tag are counted before the pick, and exactly one more is
        // expected after it.
        int shown = ShadowLog.getLogsForTag("Ads").size();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.id_list_view);
        list.performItemClick(null, 1, 1);
        assertEquals(shown + 1, ShadowLog.getLogsForTag("Ads").size());
    }
}
