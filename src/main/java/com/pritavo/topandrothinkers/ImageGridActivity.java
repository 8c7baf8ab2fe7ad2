/*
 * Shows a picture grid for the category given by the caller's "choose_Cake" extra, using 0 when
 * the extra is missing. The same value goes to ImageAdapter1, which fills the grid, and to
 * CakeImageListner, which handles taps, so both work on one category. Ads are set up before the
 * grid.
 */
package com.pritavo.topandrothinkers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.adapter.ImageAdapter1;
import com.ads.MyAdmob;
import com.listner.CakeImageListner;

public class ImageGridActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);

        MyAdmob admob = new MyAdmob(ImageGridActivity.this);
        admob.createAdmobInterstitial();
        admob.createAdmobBanner(ImageGridActivity.this);

        int choose_Cake = getIntent().getIntExtra("choose_Cake", 0);

        GridView gridView= findViewById(R.id.stickerGridView);
        gridView.setAdapter(new ImageAdapter1(this,choose_Cake));
        gridView.setOnItemClickListener(new CakeImageListner(this,choose_Cake));

    }
}
