/*
 * A View that draws a template image stretched to a square as wide as the screen, then draws a
 * text string along a straight line over it. The constructor loads slot 0 of either the cake or
 * the card tables in Constants. Each setter then swaps one piece, converting reference units to
 * screen pixels with the screen width.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

public final class SingleName extends View{
	
	private String textString;
	private int textSize;
	private Paint paint;
	private int textColor;
	private Typeface textFont;
	
	private Bitmap bitmap;
	private Position position;
	private int x1,x2,y1,y2;
	private final int width;
	private Path path;
	
	public SingleName(Context context, Boolean isCake) {
		super(context);
		textString = "Any Name Here";
		textSize = 30;
		width = context.getResources().getDisplayMetrics().widthPixels;
		// Scales linearly from a 480-pixel-wide screen, multiplying before dividing so precision
		// is kept; for example, 30*1080/480 gives 67 on a 1080-pixel screen.
		textSize = textSize*width / 480;
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTextAlign(Paint.Align.CENTER);
		
		// true selects the cake tables and false the card tables, and both start at index 0. A
		// null isCake would throw when unboxed.
		if (isCake) {
			setTextFont(Typeface.createFromAsset(context.getAssets(),
					Constants.font[0]));
			setTextsize(textSize);
			setColor(Color.parseColor(Constants.color[0]));
			setBitmap(Constants.bitmapId[0]);
			setPosition(Constants.position[0]);
		} else {
			setTextFont(Typeface.createFromAsset(context.getAssets(),
					Constants.font_cards[0]));
			setTextsize(textSize);
			setColor(Color.parseColor(Constants.color_cards[0]));
			setBitmap(Constants.bitmapId_cards[0]);
			setPosition(Constants.position_cards[0]);
		}
	}

	public final void setBitmap(int bitmapId) {
		Bitmap b = BitmapFactory.decodeResource(getResources(), bitmapId);
		// The image is stretched to width×width regardless of its aspect ratio, and filter false
		// skips smoothing during scaling.
		bitmap = Bitmap.createScaledBitmap(b, width, width, false);
	}

	public final void setTextFont(Typeface font) {
		textFont = font;
		paint.setTypeface(font);
	}

	public final void setColor(int color) {
		textColor = color;
		paint.setColor(color);
	}

	public final void setTextsize(int size) {
		textSize = size;
		paint.setTextSize(size);
	}

	public final void setPosition(Position p) {
		position = p;
		// Both axes divide by width over 600, so the 600-unit frame maps onto the square bitmap;
		// for example, x1 172 becomes 309 pixels on a 1080-pixel screen.
		x1 = p.x1 * width / 600;
		y1 = p.y1 * width / 600;
		x2 = p.x2 * width / 600;
		y2 = p.y2 * width / 600;

		// A new Path is built on each call, so the previous line is discarded.
		path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
	}

	public final void setString(String s) {
		textString = s;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		
		canvas.drawBitmap(bitmap, 0, 0,null);
		// With CENTER alignment and zero offsets, the text is centered at the midpoint of the line
		// and sits directly on it.
		canvas.drawTextOnPath(textString, path, 0, 0, paint);
	}
}
