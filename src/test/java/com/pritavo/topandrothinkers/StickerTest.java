/*
 * Each test opens the cake editor and adds stickers with App.pick, which takes an item by index
 * from the ImageGridActivity behind the stickers button. It then touches the canvas view
 * sticker_viewdouble with App.drag or raw MotionEvents. Results are read from App.picture: finding
 * a sticker's own centre colour at a canvas point means the sticker covers it. Whether the opacity
 * bar sbopacityDouble shows tells whether a sticker is current.
 */
package com.pritavo.topandrothinkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.fenbelix.StickerView;
import com.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Stickers on the canvas, handled through the editor. Stickers are 96 px squares of art. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    private static CakeActivity editorWithSticker(int index) throws Exception {
        CakeActivity editor = App.editor(true);
        App.pick(editor, R.id.btnStickers, index);
        return editor;
    }

    /**
     * Sticker art is 96 px square, so (48, 48) is its centre; the tests look for this colour on
     * the canvas to locate the sticker.
     */
    private static int stickerColor(CakeActivity editor, int index) {
        return BitmapFactory.decodeResource(editor.getResources(), Constants.stickers[index]).getPixel(48, 48);
    }

    private static boolean shown(CakeActivity editor, int id) {
        return editor.findViewById(id).isShown();
    }

    @Test
    public void stickerGridAddsTheTappedStickerAndShowsTheOpacityBar() throws Exception {
        CakeActivity editor = App.editor(true);
        assertFalse(shown(editor, R.id.sbopacityDouble));
        ImageGridActivity grid = App.pick(editor, R.id.btnStickers, 2);
        assertEquals(Constants.stickers.length, App.itemCount(grid));
        Bitmap canvas = App.canvas(editor);
        // A new sticker is placed centred on the canvas, so the canvas middle shows the middle of
        // sticker 2.
        assertEquals(stickerColor(editor, 2), canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
        assertTrue(shown(editor, R.id.sbopacityDouble));
    }

    @Test
    public void tapOnAStickerShowsTheOpacityBarAndHidesTheTextTools() throws Exception {
        CakeActivity editor = editorWithSticker(0);
        // Opening the text tools first lets the test check that a tap on the sticker switches the
        // editor from them back to the opacity bar.
        editor.findViewById(R.id.btnEditText).performClick();
        editor.findViewById(R.id.size).performClick();
        assertFalse(shown(editor, R.id.sbopacityDouble));

        View canvas = editor.findViewById(R.id.sticker_viewdouble);
        // A drag of 0, 0 is a tap, here on the centre where the sticker sits.
        App.drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, 0, 0);
        assertTrue(shown(editor, R.id.sbopacityDouble));
        assertFalse(shown(editor, R.id.sbText));
        assertFalse(shown(editor, R.id.shutter_text));
    }

    @Test
    public void deleteHandleRemovesAStickerAndTheBarHidesWithTheLast() throws Exception {
        CakeActivity editor = editorWithSticker(0);
        App.pick(editor, R.id.btnStickers, 1);
        StickerView canvas = editor.findViewById(R.id.sticker_viewdouble);
        // Both sit in the middle; the delete handle is on the current one's left-top corner.
        float corner = canvas.getWidth() / 2f - 48;
        // The y coordinate also uses the width, so the canvas is taken to be square; tapping the
        // second sticker's handle leaves only the first.
        App.drag(canvas, corner, corner, 0, 0);
        assertEquals(1, canvas.getStickerCount());
        assertTrue(shown(editor, R.id.sbopacityDouble));

        // The remaining sticker is tapped first to make it current, so the next tap lands on its
        // delete handle.
        App.drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, 0, 0);
        App.drag(canvas, corner, corner, 0, 0);
        assertEquals(0, canvas.getStickerCount());
        assertFalse(shown(editor, R.id.sbopacityDouble));
    }

    @Test
    public void dragMovesTheStickerAndKeepsItsCentreInside() throws Exception {
        CakeActivity editor = editorWithSticker(1);
        View canvas = editor.findViewById(R.id.sticker_viewdouble);
        int w = canvas.getWidth(), sticker = stickerColor(editor, 1);
        App.drag(canvas, w / 2f, w / 2f, 60, 30);
        assertEquals(sticker, App.picture(canvas).getPixel(w / 2 + 60, w / 2 + 30));
        // This point is 30 px left of the old centre and so 90 px from the new one, beyond the 48
        // px half-width, so the template shows there.
        assertFalse(sticker == App.picture(canvas).getPixel(w / 2 - 30, w / 2));

        // A drag of 3w would take the centre far outside; the sticker still covering (w - 5, w -
        // 5) shows that its centre stopped inside the canvas.
        App.drag(canvas, w / 2f + 60, w / 2f + 30, 3 * w, 3 * w);
        assertEquals(sticker, App.picture(canvas).getPixel(w - 5, w - 5));
    }

    /**
     * Sends one MotionEvent with a pointer for each (x, y) pair in xy, with ids 0, 1 and so on; an
     * odd last value is dropped. Times, meta state and flags are 0, and precision is 1.
     */
    private static void fingers(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void twoFingersScaleTheSticker() throws Exception {
        CakeActivity editor = editorWithSticker(1);
        View canvas = editor.findViewById(R.id.sticker_viewdouble);
        float c = canvas.getWidth() / 2f;
        // second puts pointer index 1 into the action, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        int sticker = stickerColor(editor, 1), second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        assertFalse(sticker == App.picture(canvas).getPixel((int) c + 60, (int) c));

        fingers(canvas, MotionEvent.ACTION_DOWN, c - 10, c);
        fingers(canvas, MotionEvent.ACTION_POINTER_DOWN | second, c - 10, c, c + 10, c);
        // The fingers move from 20 to 60 px apart, three times as far; to cover c + 60, the
        // sticker's half-width must grow from 48 to past 60, more than 1.25 times.
        fingers(canvas, MotionEvent.ACTION_MOVE, c - 30, c, c + 30, c);
        fingers(canvas, MotionEvent.ACTION_POINTER_UP | second, c - 30, c, c + 30, c);
        fingers(canvas, MotionEvent.ACTION_UP, c - 30, c);
        assertEquals(sticker, App.picture(canvas).getPixel((int) c + 60, (int) c));
    }

    @Test
    public void opacityBarSetsTheCurrentStickersAlpha() throws Exception {
        CakeActivity editor = editorWithSticker(0);
        View canvas = editor.findViewById(R.id.sticker_viewdouble);
        int w = canvas.getWidth(), sticker = stickerColor(editor, 0);
        int under = BitmapFactory.decodeResource(editor.getResources(), Constants.bitmapId[0]).getPixel(60, 60);

        ((SeekBar) editor.findViewById(R.id.sbopacityDouble)).setProgress(95);
        // Alpha 100 of 255 over the template.
        int red = (Color.red(sticker) * 100 + Color.red(under) * 155) / 255;
        // The sample 20 px above the centre lies inside the sticker; the tolerance of 2 absorbs
        // rounding, as when a red of 255 over 0 gives 255 * 100 / 255 = 100.
        assertEquals(red, Color.red(App.picture(canvas).getPixel(w / 2, w / 2 - 20)), 2);
    }
}
