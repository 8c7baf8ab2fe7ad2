/*
 * Drives real screens under Robolectric. launch finds the launcher activity through the package
 * manager instead of naming it, and next builds whichever activity the previous screen's shadow
 * recorded as started, after checking its class. pick stands in for startActivityForResult: it
 * peeks at the request, runs the grid, then feeds the grid's result code and intent back to the
 * editor. The bitmap helpers render a view with draw so tests can compare pixels.
 */
package com.pritavo.topandrothinkers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Drives the app as a user would: starts it through the launcher intent and follows the screens
 * that it opens.
 */
final class App {

    private App() {
    }

    static Activity launch() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws a ClassCastException here if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through its lifecycle to resumed and visible, so its views are
        // laid out before tests read them.
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    static CakeActivity editor(boolean cakes) throws ClassNotFoundException {
        Activity main = launch();
        // performClick runs the listener at once; the shadow only records the started intent, so
        // no screen opens by itself.
        main.findViewById(cakes ? R.id.btnCakes : R.id.btnCards).performClick();
        return next(main, CakeActivity.class);
    }

    /** The screen that {@code from} started last, of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity also removes the intent, so each started screen is taken once; if
        // nothing was started, the null fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the grid with the given button and taps item {@code position}, or leaves with back. */
    static ImageGridActivity pick(CakeActivity editor, int button, Integer position) {
        editor.findViewById(button).performClick();
        // peek leaves the intent in place so next can still take it; the request's intent is then
        // passed back with the result.
        IntentForResult request = shadowOf(editor).peekNextStartedActivityForResult();
        ImageGridActivity grid = next(editor, ImageGridActivity.class);
        if (position == null) {
            // Back finishes the grid without a result being set, so the editor receives
            // RESULT_CANCELED.
            grid.onBackPressed();
        } else {
            ((GridView) grid.findViewById(R.id.stickerGridView)).performItemClick(null, position, position);
        }
        // Delivers the grid's result to the editor as if the grid had just closed, which runs its
        // onActivityResult.
        shadowOf(editor).receiveResult(request.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        return grid;
    }

    static int itemCount(ImageGridActivity grid) {
        return ((GridView) grid.findViewById(R.id.stickerGridView)).getAdapter().getCount();
    }

    /** A finger down at (x, y), moved by (dx, dy), then lifted; (0, 0) makes it a tap. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // All three events share one time and the move has a zero offset for a tap, so the view
        // sees a short press at one point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** What the view shows, drawn as it would be on screen. */
    static Bitmap picture(View view) {
        // The bitmap takes the view's size from its last layout, so the view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** What the editor's canvas shows: template, name and stickers. */
    static Bitmap canvas(Activity editor) {
        return picture(editor.findViewById(R.id.sticker_viewdouble));
    }

    /** What the view shows on a square the width of the screen, as CakeActivity lays out the name. */
    static Bitmap square(View view) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int exactly = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // EXACTLY in both directions forces a square of the screen's width whatever the view asks
        // for; a 480 px wide screen gives a 480 by 480 bitmap.
        view.measure(exactly, exactly);
        view.layout(0, 0, width, width);
        return picture(view);
    }

    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only exact ARGB matches count, so antialiased edge pixels in other shades are
                // left out.
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }
}
