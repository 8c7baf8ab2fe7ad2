/*
 * Both buttons get a listener from one factory that captures the isCake flag, and each tap starts
 * CakeActivity with that flag as the boolean "isCake" extra.
 */
package com.pritavo.topandrothinkers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: the user chooses cakes or cards, and the editor opens on that set.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnCakes).setOnClickListener(openEditor(true));
        findViewById(R.id.btnCards).setOnClickListener(openEditor(false));
    }

    /**
     * The parameter is final so the anonymous listener can capture it; each call builds a separate
     * listener.
     */
    private View.OnClickListener openEditor(final boolean isCake) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CakeActivity.class);
                intent.putExtra("isCake", isCake);
                startActivity(intent);
            }
        };
    }
}
