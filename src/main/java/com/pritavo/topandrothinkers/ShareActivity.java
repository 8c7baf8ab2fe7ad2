/*
 * Reads the content URI once in onCreate, and both buttons pass on that same URI. Share wraps an
 * ACTION_SEND in a chooser; the Facebook button starts FBShareActivity with the URI as a string
 * and the app id from resources.
 */
package com.pritavo.topandrothinkers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.lanrivik.lib.FBShareActivity;

/**
 * Shows the saved picture, whose content URI is the intent's data, and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        final Uri imageUri = getIntent().getData();
        ((ImageView) findViewById(R.id.shareImage)).setImageURI(imageUri);

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The read grant lets the receiving app open this content URI from the provider
                // without a permission of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser shows the app list every time, even when the user has set a default.
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        findViewById(R.id.btnFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fb = new Intent(ShareActivity.this, FBShareActivity.class);
                // The URI travels as a string under "ImagePath", and the grant flag below lets
                // that activity read it too.
                fb.putExtra("ImagePath", imageUri.toString());
                fb.putExtra("FBAppId", getString(R.string.fb_app_id));
                fb.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(fb);
            }
        });
    }
}
