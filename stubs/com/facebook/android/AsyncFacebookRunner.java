/*
 * Stand-in for Facebook's sign-in and posting service (see README): a request is answered on a
 * background thread and logged under the tag "Facebook". No network.
 */
package com.facebook.android;

import android.os.Bundle;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

    public interface RequestListener {
        void onComplete(String response, Object state);

        void onIOException(IOException e, Object state);

        void onFileNotFoundException(FileNotFoundException e, Object state);

        void onMalformedURLException(MalformedURLException e, Object state);

        void onFacebookError(FacebookError e, Object state);
    }

    private final Facebook facebook;

    public AsyncFacebookRunner(Facebook facebook) {
        this.facebook = facebook;
    }

    /**
     * Posts a picture: params must carry "picture" and the session's own "access_token".
     */
    public void request(String graphPath, final Bundle params, String httpMethod,
            final RequestListener listener, final Object state) {
        new Thread() {
            @Override
            public void run() {
                byte[] picture = params.getByteArray("picture");
                String token = params.getString("access_token");
                // Unlike the SDK, which sends the request to the Graph API and reports the
                // server's reply, this stub contacts nothing: it checks the picture and token
                // itself and answers with a summary string.
                if (picture == null || !facebook.isSessionValid()
                        || !facebook.getAccessToken().equals(token)) {
                    Log.w("Facebook", "refused " + params.getString("method"));
                    listener.onFacebookError(new FacebookError("no picture or no valid session"), state);
                } else {
                    String response = params.getString("method") + ": " + picture.length
                            + " bytes, caption \"" + params.getString("caption") + "\"";
                    Log.i("Facebook", response);
                    listener.onComplete(response, state);
                }
            }
        }.start();
    }
}
