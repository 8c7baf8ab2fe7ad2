/*
 * Shares an image with a caption to Facebook through the Facebook Android SDK. onCreate reads the
 * image URI, caption and app id from the launching Intent, shows the image and wires the share
 * button. If no app id arrives, it only shows a toast. On each click, a cached token and expiry
 * are restored from this activity's preferences. If the session is still not valid, authorize runs
 * first and its onComplete caches the new token and then posts; otherwise the post happens at
 * once. postToWall re-encodes the image, sends an asynchronous upload and closes the activity, and
 * SampleUploadListener reports the outcome.
 */
package com.lanrivik.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.BaseKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public class FBShareActivity extends Activity {

	private final String TAG = "FBShareActivity";

	private Facebook facebook;
	private final String PUBLISH_PERMISSION = "publish_stream";
	private Button shareButton;
	private ImageView image;
	private EditText captionText;
	private Uri imageUri;
	private String imageUriString;
	private String imageCaption;

	/**
	 * Preference keys for the cached session: onClick reads them, and the login listener's
	 * onComplete writes them, so a later click can skip login.
	 */
	private final String FB_ACCESS_TOKEN = "fb_access_token";
	private final String FB_ACCESS_TOKEN_EXPIRY = "fb_access_expires";

	/**
	 * Static, so every instance shares it, and each onCreate overwrites it with the current
	 * Intent's extra.
	 */
	private static String APP_ID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fb_share);

		shareButton = findViewById(R.id.share_btn);
		image = findViewById(R.id.share_image);
		captionText = findViewById(R.id.share_textBox);

		// The extra is parsed as a URI string, not a file path; the same Uri feeds the preview and
		// the stream opened in postToWall.
		imageUriString = getIntent().getStringExtra("ImagePath");
		imageCaption = getIntent().getStringExtra("Caption");
		imageUri = Uri.parse(imageUriString);

		APP_ID = getIntent().getStringExtra("FBAppId");
		// With no app id, no Facebook object is built and the button gets no listener, so sharing
		// cannot start from this screen.
		if (APP_ID != null) {
			facebook = new Facebook(APP_ID);
			image.setImageURI(imageUri);
			shareButton.setOnClickListener(new View.OnClickListener() {
				// Held as a field so the login listener's onComplete writes through the same
				// preferences object that onClick read.
				private SharedPreferences mPrefs;

				@Override
				public void onClick(View v) {

					mPrefs = getPreferences(MODE_PRIVATE);
					String access_token = mPrefs.getString(FB_ACCESS_TOKEN,
							null);
					// An expiry of 0 means nothing was cached, so the SDK's own expiry is left
					// untouched.
					long expires = mPrefs.getLong(FB_ACCESS_TOKEN_EXPIRY, 0);

					if (access_token != null) {
						facebook.setAccessToken(access_token);
					}
					if (expires != 0) {
						facebook.setAccessExpires(expires);
					}

					// This check decides between logging in first and posting straight away.
					if (!facebook.isSessionValid()) {
						facebook.authorize(FBShareActivity.this,
								new String[] { PUBLISH_PERMISSION },
								new Facebook.DialogListener() {
									@Override
									public void onFacebookError(
											FacebookError fe) {
										fe.printStackTrace();
										Toast.makeText(FBShareActivity.this, "Facebook login failed",
												Toast.LENGTH_LONG).show();
									}

									@Override
									public void onError(DialogError de) {
										de.printStackTrace();
										Toast.makeText(FBShareActivity.this, "Facebook login failed",
												Toast.LENGTH_LONG).show();
									}

									@Override
									public void onComplete(Bundle values) {

										// commit writes synchronously, so the token is stored
										// before the upload starts.
										SharedPreferences.Editor editor = mPrefs
												.edit();
										editor.putString(FB_ACCESS_TOKEN,
												facebook.getAccessToken());
										editor.putLong(FB_ACCESS_TOKEN_EXPIRY,
												facebook.getAccessExpires());
										editor.commit();

										postToWall(imageUri);
									}

									// Cancelling login leaves the screen open with nothing posted.
									@Override
									public void onCancel() {
									}

								});
					} else {
						postToWall(imageUri);
					}
				}
			});
		} else {
			Toast.makeText(this, "Please set FB App id for Sharing on Facebook!",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the login screen's result to the SDK; authorize's DialogListener is only called
		// back through this.
		facebook.authorizeCallback(requestCode, resultCode, data);
	}

	public void postToWall(Uri imageUri) {

		// The typed text comes first, and the Intent caption is appended on a new line when
		// present; for example, "Hi" and "Cake" give "Hi\nCake".
		String caption = captionText.getText().toString();
		if (imageCaption != null) {
			caption += "\n" + imageCaption;
		}
		Bitmap thumb;

		byte[] data = null;
		ByteArrayOutputStream baos;
		ContentResolver cr = this.getContentResolver();
		try {
			InputStream image_stream = cr.openInputStream(imageUri);

			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 1 decodes the image at full resolution, with no downscaling.
			options.inSampleSize = 1;
			thumb = BitmapFactory.decodeStream(image_stream, null, options);
			image_stream.close();

			baos = new ByteArrayOutputStream();
			// The image is re-encoded as JPEG at quality 100 whatever its source format, and these
			// bytes become the picture parameter.
			thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			data = baos.toByteArray();

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			Toast.makeText(this, "Unable to upload image",
					Toast.LENGTH_LONG).show();
			return;
		} catch (Exception e) {
			// Any other failure, such as a null bitmap when the stream is not an image, ends the
			// upload the same way but prints no stack trace.
			Toast.makeText(this, "Unable to upload image",
					Toast.LENGTH_LONG).show();
			return;
		}

		Bundle params = new Bundle();

		params.putString("access_token", facebook.getAccessToken());
		// With a null graph path, the SDK routes the call by this method parameter instead of a
		// Graph path.
		params.putString("method", "photos.upload");
		params.putString("caption", caption);
		params.putByteArray("picture", data);

		AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);
		Toast.makeText(this, "Uploading image.",
				Toast.LENGTH_SHORT).show();
		// The request runs off the UI thread and reports to the listener; the state object passed
		// along is null.
		mAsyncRunner.request(null, params, "POST",
				new SampleUploadListener(), null);
		
		// The activity finishes right away, before the upload ends, so success is reported only by
		// the listener's toast.
		finish();

	}

	/**
	 * Receives the upload outcome on the runner's worker thread: success shows a toast, and each
	 * failure is only logged.
	 */
	public class SampleUploadListener extends BaseKeyListener implements AsyncFacebookRunner.RequestListener {
		@Override
		public void onComplete(final String response, final Object state) {
			try {

				// The toast is posted to the UI thread and uses the application context, since the
				// activity has already finished by now.
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(
								FBShareActivity.this.getApplicationContext(),
								"Successfully Posted on Facebook.",
								Toast.LENGTH_LONG).show();
					}
				});
			} catch (FacebookError e) {
				Log.w(TAG, "Facebook Error: " + e.getMessage());
			}
		}

		/**
		 * Present only because the key-listener superclass leaves this method abstract.
		 */
		@Override
		public int getInputType() {
			return 0;
		}

		@Override
		public void onIOException(IOException e, Object state) {
			// Failures reach only the debug log; the user sees no message.
			Log.d(TAG, "Response: IOException" + e.getMessage());
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e,
				Object state) {
			Log.d(TAG, "Response: FileNotFoundException" + e.getMessage());
		}

		@Override
		public void onMalformedURLException(MalformedURLException e,
				Object state) {
			Log.d(TAG, "Response: MalformedURLException" + e.getMessage());
		}

		@Override
		public void onFacebookError(FacebookError e, Object state) {
			Log.d(TAG, "Response: FacebookError" + e.getMessage());
		}
	}
}
