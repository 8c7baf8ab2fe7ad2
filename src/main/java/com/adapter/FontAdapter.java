/*
 * Lists font asset names in a ListView, drawing every row as the fixed text "Birthday Cakes" in
 * that row's font. getCount gives the array length, while getItem and getItemId both return the
 * row position itself. getView inflates a row only when no recycled view is passed in, and keeps
 * its TextView in a ViewHolder tag. It loads the typeface from assets on every bind. CakeActivity
 * keeps its own copy of this name list and indexes it with the clicked position, so both arrays
 * must keep the same order and length.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritavo.topandrothinkers.R;

public class FontAdapter extends BaseAdapter {

    /**
     * Each name is opened with Typeface.createFromAsset exactly as written, extension case
     * included.
     */
    private final String[] fonts = {
            "font_cake_1.ttf",
            "font_cake_2.ttf",
            "font_cake_3.ttf",
            "font_cake_4.ttf",
            "font_cake_5.ttf",
            "font_cake_6.ttf",
            "font_cake_7.ttf",
            "font_cake_9.ttf",
            "font_cake_10.ttf",
            "font_cake_11.ttf",
            "font_cake_12.ttf",
            "font_cake_13.ttf",
            "font_cake_14.ttf",
            "font_cake_15.ttf",
            "font_cake_17.otf",
            "font_cake_18.ttf",
            "font_cake_19.otf",
            "font_cake_20.ttf",
            "font_cake_21.TTF",
            "font_cake_22.ttf",
            "font_cake_19.otf",
            "font_cake_25.TTF",
            "font_cake_27.ttf",
            "font_cake_28.TTF",
            "font_cake_29.TTF",
            "font_cake_31.ttf",
            "font_cake_32.ttf",
            "font_cake_33.ttf",
            "font_cake_34.ttf",
            "font_cake_2.ttf",
            "font_1_21_24_27_28.TTF",
            "font_2.ttf",
            "font_3.ttf",
            "font_5.ttf",
            "font_7.ttf",
            "font_9.ttf",
            "font_10.ttf",
            "font_11.TTF",
            "font_12.ttf",
            "font_13.ttf",
            "font_16.ttf",
            "font_17.ttf",
            "font_18.ttf",
            "font_19.ttf",
            "font_20.ttf",
            "font_22.TTF",
            "font_23.TTF",
            "font_25.otf",
            "font_26.ttf",
            "font_29.ttf",
            "font_30.ttf",
            "font_31.ttf",
            "font_32.otf",
    };

    /**
     * context is kept for asset access in getView, and the inflater is built from it once in the
     * constructor.
     */
    private Context  context;
    private LayoutInflater mInflater;

    // Constructor
    public FontAdapter(Context con) {

        context = con;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    /**
     * Returns the position as an Integer, not the font name, so callers that need the name must
     * index a font list themselves.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's TextView so findViewById runs once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder {
        TextView text;
    }

    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout_* attributes are not
            // resolved against the ListView.
            convertView = mInflater.inflate(
                    R.layout.list_item_icon_text, null);
            holder = new ViewHolder();
            holder.text = convertView
                    .findViewById(R.id.fontTextType);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored by setTag when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // The typeface is created again on each bind with no caching, and a name with no matching
        // asset makes this call fail.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fonts[position]);
        holder.text.setTypeface(tf);
        holder.text.setText("Birthday Cakes");

        return convertView;
    }

}
