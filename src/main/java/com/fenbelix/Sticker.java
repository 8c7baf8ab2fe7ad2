/*
 * Holds the placement that every sticker shares: one Matrix that getMatrix hands out as the live
 * object, so callers edit it in place. draw, getMappedCorners, getMappedCenter and contains all
 * read that matrix, so any change to it shows at once in both drawing and hit tests.
 */
package com.fenbelix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * A picture on the StickerView. Its matrix maps the drawable's own bounds (0, 0, width, height)
 * onto the view, and so holds its place, size, rotation and mirroring.
 */
public abstract class Sticker {

	private final Matrix matrix = new Matrix();

	public abstract Drawable getDrawable();

	public Matrix getMatrix() {
		return matrix;
	}

	public int getWidth() {
		return getDrawable().getIntrinsicWidth();
	}

	public int getHeight() {
		return getDrawable().getIntrinsicHeight();
	}

	public void draw(Canvas canvas) {
		canvas.save();
		canvas.concat(matrix);
		getDrawable().draw(canvas);
		canvas.restore();
	}

	/**
	 * The corners in view coordinates: left-top, right-top, right-bottom, left-bottom, as x, y
	 * pairs.
	 */
	public float[] getMappedCorners() {
		// Eight floats for four corners; mapPoints overwrites them in place with view coordinates.
		float[] points = { 0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight() };
		matrix.mapPoints(points);
		return points;
	}

	public PointF getMappedCenter() {
		// For a 100 by 50 drawable this is (50, 25) before mapping.
		float[] center = { getWidth() / 2f, getHeight() / 2f };
		matrix.mapPoints(center);
		return new PointF(center[0], center[1]);
	}

	/**
	 * Whether the view point (x, y) falls on this sticker.
	 */
	public boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		// A matrix scaled to zero has no inverse, so such a sticker can never be hit.
		if (!matrix.invert(inverse)) {
			return false;
		}
		float[] point = { x, y };
		inverse.mapPoints(point);
		// The test includes the edges, so a point exactly on the border counts as inside.
		return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
	}
}
