/*
 * Drives the app under Robolectric with native graphics, so views draw real pixels that the tests
 * read back from bitmaps. Through the App helpers, one test opens the first screen and checks its
 * two buttons. The other opens the editor for the cake set (true) and the card set (false), and
 * compares its canvas with each set's first template and first text colour.
 */
package com.pritavo.topandrothinkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start. Run alone ({@code mvn -B test -Dtest=StartTest}) it is the app's start command: it
 * launches the app and writes its first screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsCakesAndCards() throws Exception {
        Activity main = App.launch();
        View screen = main.getWindow().getDecorView();
        // FileOutputStream does not create folders, so target must already exist; the picture is
        // saved before the asserts, so it is kept even when they fail.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            App.picture(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(main.findViewById(R.id.btnCakes).isShown());
        assertTrue(main.findViewById(R.id.btnCards).isShown());
    }

    @Test
    public void editorOpensOnTemplateZeroOfTheChosenSet() throws Exception {
        assertTemplate(App.editor(true), Constants.bitmapId[0], Constants.color[0]);
        assertTemplate(App.editor(false), Constants.bitmapId_cards[0], Constants.color_cards[0]);
    }

    private static void assertTemplate(CakeActivity editor, int drawable, String textColor) {
        Bitmap canvas = App.canvas(editor);
        Bitmap template = BitmapFactory.decodeResource(editor.getResources(), drawable);
        // Above the name, the canvas shows the template's own colour.
        assertEquals(template.getPixel(template.getWidth() / 2, template.getHeight() / 8),
                canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 8));
        // More than 50 pixels in exactly that colour show that text was drawn in the set's first
        // colour.
        assertTrue(App.count(canvas, Color.parseColor(textColor)) > 50);
    }
}
