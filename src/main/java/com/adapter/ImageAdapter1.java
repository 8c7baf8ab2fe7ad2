/*
 * Supplies an AbsListView, such as a grid, with square ImageViews, one for each drawable resource
 * id in the array that the constructor picked from Constants. The array and the thumbnail size are
 * fixed for the adapter's life. getView reuses a recycled view when the list passes one in, so
 * layout params and scale type are set only on a new view, and only the image changes with the
 * position.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.util.Constants;

/**
 * Shows one set of drawables as grid thumbnails: 0 the cakes, 1 the cards, 2 the stickers.
 */
public class ImageAdapter1 extends BaseAdapter {

    private final int[] images;
    private final Context context;
    private final int size;

    /**
     * Any value other than 1 or 2, for example 0 or -1, falls through to the default array.
     */
    public ImageAdapter1(Context con, int choose_Cake) {
        context = con;
        if (choose_Cake == 2) {
            images = Constants.stickers;
        } else if (choose_Cake == 1) {
            images = Constants.bitmapId_cards;
        } else {
            images = Constants.bitmapId;
        }
        // Three square thumbnails to a row.
        size = con.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    /**
     * Returns the drawable resource id shown at this position.
     */
    public Object getItem(int position) {
        return images[position];
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids run from 0 to getCount() - 1.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // This cast holds because every view this adapter hands out is an ImageView, so a recycled
        // convertView is one too.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
