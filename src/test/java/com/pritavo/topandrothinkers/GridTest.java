/*
 * Checks template choice end to end: the grid opened from the editor, a tapped item, and the
 * result on the canvas, compared pixel for pixel with a SingleName set up by hand from the same
 * Constants entries. Leaving the grid with back must leave both the canvas and the opacity bar as
 * they were.
 */
package com.pritavo.topandrothinkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.util.Constants;
import com.util.Position;
import com.util.SingleName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Picking a template or a sticker from the grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {

    /**
     * Opens the grid from a cake or card editor and taps its last template: the editor then shows
     * the name as drawn by hand with that template's picture, position, font and colour.
     */
    private static void assertLastTemplateApplies(boolean cake, int[] bitmaps, Position[] positions,
            String[] fonts, String[] colors) throws Exception {
        CakeActivity editor = App.editor(cake);
        // The last index is used, for example position 9 of 10 items, so the test also shows the
        // grid offers every item.
        int last = bitmaps.length - 1;
        assertEquals(bitmaps.length, App.itemCount(App.pick(editor, R.id.btnCakesEffect, last)));

        // The reference name takes the picture, position, font and colour at the same index that
        // was tapped.
        SingleName name = new SingleName(editor, cake);
        name.setBitmap(bitmaps[last]);
        name.setPosition(positions[last]);
        name.setTextFont(Typeface.createFromAsset(editor.getAssets(), fonts[last]));
        name.setColor(Color.parseColor(colors[last]));
        // App.square lays the reference out on a screen-wide square, the same size as the editor's
        // canvas.
        assertTrue(App.canvas(editor).sameAs(App.square(name)));
    }

    @Test
    public void cakeGridAppliesTheTappedCake() throws Exception {
        assertLastTemplateApplies(true, Constants.bitmapId, Constants.position, Constants.font, Constants.color);
    }

    @Test
    public void cardGridAppliesTheTappedCard() throws Exception {
        assertLastTemplateApplies(false, Constants.bitmapId_cards, Constants.position_cards,
                Constants.font_cards, Constants.color_cards);
    }

    @Test
    public void gridLeftWithBackChangesNothing() throws Exception {
        CakeActivity editor = App.editor(true);
        Bitmap before = App.canvas(editor);
        // The sticker grid and then the template grid are both left with back.
        App.pick(editor, R.id.btnStickers, null);
        App.pick(editor, R.id.btnCakesEffect, null);
        assertTrue(App.canvas(editor).sameAs(before));
        // The opacity bar stays GONE because no sticker was added.
        assertEquals(View.GONE, editor.findViewById(R.id.sbopacityDouble).getVisibility());
    }
}
