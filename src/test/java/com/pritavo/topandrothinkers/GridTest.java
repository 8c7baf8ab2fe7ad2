package com.pritavo.topandrothinkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.GridView;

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

    private static Bitmap canvas(CakeActivity editor) {
        return App.picture(editor.findViewById(R.id.sticker_viewdouble));
    }

    private static int itemCount(ImageGridActivity grid) {
        return ((GridView) grid.findViewById(R.id.stickerGridView)).getAdapter().getCount();
    }

    /** The name drawn by hand on template i: its picture, position, font and colour. */
    private static Bitmap template(CakeActivity editor, boolean cake, int bitmap, Position position,
            String font, String color) {
        SingleName name = new SingleName(editor, cake);
        name.setBitmap(bitmap);
        name.setPosition(position);
        name.setTextFont(Typeface.createFromAsset(editor.getAssets(), font));
        name.setColor(Color.parseColor(color));
        return App.square(name);
    }

    @Test
    public void cakeGridAppliesTheTappedCake() throws Exception {
        CakeActivity editor = App.editor(true);
        ImageGridActivity grid = App.pick(editor, R.id.btnCakesEffect, 41);
        assertEquals(42, itemCount(grid));
        assertTrue(canvas(editor).sameAs(template(editor, true, Constants.bitmapId[41],
                Constants.position[41], Constants.font[41], Constants.color[41])));
    }

    @Test
    public void cardGridAppliesTheTappedCard() throws Exception {
        CakeActivity editor = App.editor(false);
        ImageGridActivity grid = App.pick(editor, R.id.btnCakesEffect, 26);
        assertEquals(27, itemCount(grid));
        assertTrue(canvas(editor).sameAs(template(editor, false, Constants.bitmapId_cards[26],
                Constants.position_cards[26], Constants.font_cards[26], Constants.color_cards[26])));
    }

    @Test
    public void stickerGridAddsTheTappedStickerToTheCanvas() throws Exception {
        CakeActivity editor = App.editor(true);
        ImageGridActivity grid = App.pick(editor, R.id.btnStickers, 2);
        assertEquals(Constants.stickers.length, itemCount(grid));
        int sticker = BitmapFactory.decodeResource(editor.getResources(), Constants.stickers[2]).getPixel(48, 48);
        Bitmap canvas = canvas(editor);
        assertEquals(sticker, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
    }

    @Test
    public void gridLeftWithBackChangesNothing() throws Exception {
        CakeActivity editor = App.editor(true);
        Bitmap before = canvas(editor);
        App.pick(editor, R.id.btnStickers, null);
        App.pick(editor, R.id.btnCakesEffect, null);
        assertTrue(canvas(editor).sameAs(before));
        assertEquals(View.GONE, editor.findViewById(R.id.sbopacityDouble).getVisibility());
    }
}
