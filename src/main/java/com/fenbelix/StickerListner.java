/*
 * Handles a tap on an AdapterView item by putting the tapped position into a new Intent under the
 * "BANNER_ID_Sticker" extra.
 */
package com.fenbelix;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class StickerListner implements AdapterView.OnItemClickListener {

	private Context myContext;

	public StickerListner(Context c) {
		myContext = c;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long i) {
		Intent in = new Intent();
		in.putExtra("BANNER_ID_Sticker", position);
	}
}
