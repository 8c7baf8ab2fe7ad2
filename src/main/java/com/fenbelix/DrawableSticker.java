/*
 * Wraps a Drawable as a Sticker whose bounds are fixed once at its intrinsic size, so only
 * Sticker's matrix moves it.
 */
package com.fenbelix;

import android.graphics.drawable.Drawable;

/**
 * A sticker showing a Drawable at its own size.
 */
public class DrawableSticker extends Sticker {

	private final Drawable drawable;

	public DrawableSticker(Drawable drawable) {
		// Its own copy of the drawable's state, so opacity set on this sticker stays on it.
		this.drawable = drawable.mutate();
		// getWidth and getHeight read the drawable through getDrawable, so the field must be
		// assigned before this line runs.
		this.drawable.setBounds(0, 0, getWidth(), getHeight());
	}

	@Override
	public Drawable getDrawable() {
		return drawable;
	}
}
