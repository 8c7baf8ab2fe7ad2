/*
 * Follows the path from the editor's done button to the share screen and on to FBShareActivity.
 * save builds the shared starting state: a cake editor with one sticker picked and still selected,
 * done tapped, then a tap near the canvas's top-left corner, away from the centred sticker, to
 * clear the selection before the canvas is rendered as the expected picture. Tests then compare
 * the saved PNG read through its content URI, check the share intents, and follow Facebook posts
 * through log lines tagged "Facebook" and the token kept in preferences.
 */
package com.pritavo.topandrothinkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrivik.lib.FBShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Saving the picture, the share screen and posting to Facebook. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    /**
     * Robolectric gives each test a new files folder, but FileProvider keeps the roots it read
     * first in a static map for as long as its class is loaded.
     */
    @Before
    public void forgetProviderRoots() throws Exception {
        // Reflection reaches FileProvider's private static cache; clearing it makes the provider
        // read its roots again for each test's new folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Saves a cake with a sticker still selected: the share screen that opens. composed[0] gets
     * the canvas without the selection's border and handles.
     */
    private static ShareActivity save(Bitmap[] composed) throws Exception {
        CakeActivity editor = App.editor(true);
        App.pick(editor, R.id.btnStickers, 0);
        // Done saves and finishes the editor while the sticker is still selected.
        editor.findViewById(R.id.btnDone).performClick();
        assertTrue(editor.isFinishing());
        View canvas = editor.findViewById(R.id.sticker_viewdouble);
        // A tap with no movement on empty canvas deselects the sticker, so composed[0] has no
        // border or handles.
        App.drag(canvas, 2, 2, 0, 0);
        composed[0] = App.picture(canvas);
        return App.next(editor, ShareActivity.class);
    }

    private static FBShareActivity facebook(ShareActivity share) {
        share.findViewById(R.id.btnFacebook).performClick();
        return App.next(share, FBShareActivity.class);
    }

    @Test
    public void doneSavesTheCompositionAndOpensTheShareScreen() throws Exception {
        Bitmap[] composed = new Bitmap[1];
        ShareActivity share = save(composed);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved in "));
        // The toast names the folder the picture went to.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NameOnCake"));
        Uri uri = share.getIntent().getData();
        // The URI must come from the app's own provider authority.
        assertEquals("com.pritavo.topandrothinkers.provider", uri.getAuthority());
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            // The saved PNG must match the canvas without the selection, which shows that saving
            // leaves out the border and handles.
            assertTrue(BitmapFactory.decodeStream(in).sameAs(composed[0]));
        }
    }

    @Test
    public void doneWithoutAFolderAsksToTryAgain() throws Exception {
        CakeActivity editor = App.editor(true);
        // A plain file with the folder's name blocks mkdirs, so no folder can be made.
        assertTrue(new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "NameOnCake").createNewFile());
        editor.findViewById(R.id.btnDone).performClick();
        assertEquals("Please Try Again...", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // No screen is started when the save fails.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareScreenSendsTheStreamOrHandsItToFacebook() throws Exception {
        ShareActivity share = save(new Bitmap[1]);
        Uri uri = share.getIntent().getData();
        assertNotNull(((ImageView) share.findViewById(R.id.shareImage)).getDrawable());
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share button sends a chooser wrapping an ACTION_SEND that carries the same URI, an
        // image type and the read grant.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getType().startsWith("image/"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        FBShareActivity fb = facebook(share);
        // Facebook gets the URI as a string, along with a non-null app id.
        assertEquals(uri.toString(), fb.getIntent().getStringExtra("ImagePath"));
        assertNotNull(fb.getIntent().getStringExtra("FBAppId"));
    }

    @Test
    public void facebookSignsInOnceAndPostsTheCaptionWithThePicture() throws Exception {
        ShareActivity share = save(new Bitmap[1]);
        String token = post(facebook(share), "Happy birthday", 1);
        // The first post must leave a token saved.
        assertNotNull(token);
        // The second post reuses the saved session: no new sign-in, so the token stays.
        assertEquals(token, post(facebook(share), "Again", 2));
    }

    /** Types the caption, taps share and waits for the n-th post; gives the saved token. */
    private static String post(FBShareActivity fb, String caption, int n) throws Exception {
        ((EditText) fb.findViewById(com.lanrivik.lib.R.id.share_textBox)).setText(caption);
        fb.findViewById(com.lanrivik.lib.R.id.share_btn).performClick();
        List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("Facebook");
        // Polls up to 500 times at 10 ms, about five seconds, because the n-th log line may arrive
        // later.
        for (int i = 0; i < 500 && posts.size() < n; i++) {
            Thread.sleep(10);
            posts = ShadowLog.getLogsForTag("Facebook");
        }
        // The n-th "Facebook" log line must be at INFO level.
        assertEquals(Log.INFO, posts.get(n - 1).type);
        // For example, photos.upload: 2048 bytes, caption "Again" matches, while a count of 0
        // bytes does not.
        assertTrue(posts.get(n - 1).msg.matches("photos.upload: [1-9]\\d* bytes, caption \"" + caption + "\""));
        // The token is read from FBShareActivity's own preferences under "fb_access_token".
        return fb.getPreferences(Activity.MODE_PRIVATE).getString("fb_access_token", null);
    }

    @Test
    public void facebookWithoutAppIdOnlyToasts() throws Exception {
        // The intent carries an image path but no "FBAppId" extra.
        Intent intent = new Intent().putExtra("ImagePath", "content://com.pritavo.topandrothinkers.provider/x.png");
        FBShareActivity fb = Robolectric.buildActivity(FBShareActivity.class, intent).setup().get();
        assertEquals("Please set FB App id for Sharing on Facebook!", ShadowToast.getTextOfLatestToast());
        // performClick returns false when no click listener is set, so the share button is left
        // without one.
        assertFalse(fb.findViewById(com.lanrivik.lib.R.id.share_btn).performClick());
    }
}
