/*
 * Turns a grid tap into the hosting screen's result and closes that screen; the context must be an
 * Activity, since the constructor casts it. choose_Cake decides the extra: for 2 the adapter's
 * item, otherwise the tapped position.
 */
package com.listner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped grid item to CakeActivity and closes the grid: "BANNER_ID" is the index of a
 * cake or card, "BANNER_ID_Sticker" the drawable resource id of a sticker.
 */
public class CakeImageListner implements AdapterView.OnItemClickListener {

	private final Activity myActivity;
	private final int choose_Cake;

	public CakeImageListner(Context c, int choose_Cake) {
		myActivity = (Activity) c;
		this.choose_Cake = choose_Cake;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
		Intent in = new Intent();
		if (choose_Cake == 2) {
			// getItemAtPosition asks the adapter; the cast needs its getItem to return an Integer,
			// as ImageAdapter1's does.
			in.putExtra("BANNER_ID_Sticker", (Integer) parent.getItemAtPosition(position));
		} else {
			in.putExtra("BANNER_ID", position);
		}
		myActivity.setResult(Activity.RESULT_OK, in);
		myActivity.finish();
	}
}
