/*
 * Keeps the stickers in a list whose order is the drawing order, last on top, plus currentSticker,
 * which both the border drawing and the touch handling read. Each touch sequence sets mode on
 * ACTION_DOWN, and later events act on it. A press on a handle waits for ACTION_UP before it
 * deletes or flips. A drag, and likewise a two-finger gesture, rebuilds the matrix on every move
 * from downMatrix, the copy taken when that gesture began. save hides the selection by clearing
 * currentSticker around one draw.
 */
package com.fenbelix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.pritavo.topandrothinkers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws its children, then the stickers on top. The current sticker shows a border with a delete
 * handle on its first corner and a flip handle on the opposite one. A touch selects a sticker,
 * drags it, or with two fingers scales and rotates it.
 */
public class StickerView extends FrameLayout {

	public interface OnStickerOperationListener {
		void onStickerAdded(@NonNull Sticker sticker);

		void onStickerClicked(@NonNull Sticker sticker);

		void onStickerDeleted(@NonNull Sticker sticker);

		void onStickerDragFinished(@NonNull Sticker sticker);

		void onStickerZoomFinished(@NonNull Sticker sticker);

		void onStickerFlipped(@NonNull Sticker sticker);

		void onStickerDoubleTapped(@NonNull Sticker sticker);
	}

	/**
	 * DELETE and FLIP mean the finger went down on that handle; ZOOM covers both scaling and
	 * rotation.
	 */
	private static final int NONE = 0, DRAG = 1, ZOOM = 2, DELETE = 3, FLIP = 4;

	private final List<Sticker> stickers = new ArrayList<>();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Drawable deleteIcon, flipIcon;
	/**
	 * Every move starts again from this copy, so offsets and scales never pile up from one event
	 * to the next.
	 */
	private final Matrix downMatrix = new Matrix();
	private final PointF midPoint = new PointF();
	private final int touchSlop;
	private OnStickerOperationListener listener;
	private Sticker currentSticker;
	/**
	 * moved records whether the finger went farther than touchSlop, which is what tells a drag
	 * from a tap.
	 */
	private boolean locked, constrained, moved;
	private int mode = NONE;
	private float downX, downY, downDistance, downRotation;
	/**
	 * Event time of the last tap on a sticker, compared against the next tap to detect a double
	 * tap.
	 */
	private long lastTapTime;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		deleteIcon = ContextCompat.getDrawable(context, R.drawable.sticker_delete);
		flipIcon = ContextCompat.getDrawable(context, R.drawable.sticker_flip);
		borderPaint.setColor(Color.GRAY);
		borderPaint.setStrokeWidth(2);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnStickerOperationListener(OnStickerOperationListener listener) {
		this.listener = listener;
	}

	/** While locked, touches don't edit the stickers. */
	public void setLocked(boolean locked) {
		this.locked = locked;
		invalidate();
	}

	/** While constrained, a dragged sticker's centre stays inside the view. */
	public void setConstrained(boolean constrained) {
		this.constrained = constrained;
	}

	public int getStickerCount() {
		return stickers.size();
	}

	/** Puts the sticker in the middle of the view and makes it the current one. */
	public void addSticker(Sticker sticker) {
		// postTranslate adds to whatever the matrix already holds; for example, a 200 px wide
		// sticker in a 1080 px wide view is moved right by 440.
		sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f,
				(getHeight() - sticker.getHeight()) / 2f);
		stickers.add(sticker);
		currentSticker = sticker;
		listener.onStickerAdded(sticker);
		invalidate();
	}

	/** Sets the current sticker's opacity, 0 to 255. */
	public void setCustomAlpha(int alpha) {
		if (currentSticker != null) {
			// The drawable keeps this alpha, so later draws and save show it too; with no sticker
			// selected the call does nothing.
			currentSticker.getDrawable().setAlpha(alpha);
			invalidate();
		}
	}

	/** Writes what the view shows, children and stickers, as a PNG, without border and handles. */
	public void save(File file) {
		// The bitmap takes the view's current size, so the view must already be laid out;
		// createBitmap throws on a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Sticker selected = currentSticker;
		// With no current sticker, dispatchDraw skips the border and handles; the selection is put
		// back straight after the draw.
		currentSticker = null;
		draw(new Canvas(bitmap));
		currentSticker = selected;
		// A write failure is only logged, and save returns normally either way.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Log.e("StickerView", "Could not save " + file, e);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first, so stickers always appear over them.
		super.dispatchDraw(canvas);
		for (Sticker sticker : stickers) {
			sticker.draw(canvas);
		}
		if (currentSticker != null && !locked) {
			float[] c = currentSticker.getMappedCorners();
			for (int i = 0; i < 8; i += 2) {
				// i takes the values 0, 2, 4 and 6; the modulo wraps the last side, so i = 6 draws
				// from left-bottom (c[6], c[7]) back to left-top (c[0], c[1]).
				canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
			}
			// The handles sit on mapped corners, so they follow the sticker's rotation and
			// mirroring.
			drawIcon(canvas, deleteIcon, c[0], c[1]);
			drawIcon(canvas, flipIcon, c[4], c[5]);
		}
	}

	private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
		// Half the width is used for both axes, so the icon's box is a square sized from its
		// width.
		int r = icon.getIntrinsicWidth() / 2;
		icon.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
		icon.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (locked) {
			return super.onTouchEvent(event);
		}
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			moved = false;
			// The current sticker's handles are checked before any sticker body, so a handle lying
			// over another sticker still wins.
			mode = handleAt(x, y);
			if (mode == NONE) {
				currentSticker = findStickerAt(x, y);
				invalidate();
				if (currentSticker == null) {
					// Returning false from ACTION_DOWN means Android sends no further events of
					// this gesture to the view.
					return false;
				}
				mode = DRAG;
			}
			downMatrix.set(currentSticker.getMatrix());
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger turns only a drag into a zoom; during a press on a handle it is
			// ignored.
			if (mode == DRAG) {
				downDistance = distance(event);
				downRotation = rotation(event);
				// The pivot is the midpoint of the two fingers at the start and stays fixed for
				// the whole gesture.
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				downMatrix.set(currentSticker.getMatrix());
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Once the slop is passed, the |= keeps moved true even if the finger comes back.
				moved |= Math.hypot(x - downX, y - downY) > touchSlop;
				currentSticker.getMatrix().set(downMatrix);
				currentSticker.getMatrix().postTranslate(x - downX, y - downY);
				if (constrained) {
					constrain(currentSticker);
				}
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				// For example, fingers 200 px apart at the start and 300 px apart now give a scale
				// of 1.5; rotation is the change in angle in degrees.
				float scale = distance(event) / downDistance;
				Matrix matrix = currentSticker.getMatrix();
				matrix.set(downMatrix);
				matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				matrix.postRotate(rotation(event) - downRotation, midPoint.x, midPoint.y);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (mode == ZOOM) {
				// After one finger lifts, mode is NONE, so the finger still down does not drag
				// until a new ACTION_DOWN.
				mode = NONE;
				listener.onStickerZoomFinished(currentSticker);
			}
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(x, y, event.getEventTime());
			break;
		}
		return true;
	}

	private void onTouchUp(float x, float y, long time) {
		Sticker sticker = currentSticker;
		// A handle acts only if the finger lifts while still on it, so sliding off cancels the
		// delete or flip.
		if (mode == DELETE && handleAt(x, y) == DELETE) {
			stickers.remove(sticker);
			currentSticker = null;
			listener.onStickerDeleted(sticker);
		} else if (mode == FLIP && handleAt(x, y) == FLIP) {
			// preScale with the pivot at the drawable's centre mirrors the sticker in its own
			// coordinates, so it flips about its own axis whatever its rotation, and its centre
			// stays put.
			sticker.getMatrix().preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
			listener.onStickerFlipped(sticker);
		} else if (mode == DRAG && moved) {
			listener.onStickerDragFinished(sticker);
		} else if (mode == DRAG) {
			// A tap is a drag that never passed the slop; it always reports a click, and a double
			// tap as well when it follows the last tap within the timeout.
			listener.onStickerClicked(sticker);
			if (time - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
				listener.onStickerDoubleTapped(sticker);
			}
			// The time is updated on every tap, so three quick taps give two double taps.
			lastTapTime = time;
		}
		mode = NONE;
		invalidate();
	}

	/** DELETE or FLIP when (x, y) is on that handle of the current sticker, else NONE. */
	private int handleAt(float x, float y) {
		if (currentSticker == null) {
			return NONE;
		}
		float[] c = currentSticker.getMappedCorners();
		// A finger may land a little off the small handle: it counts up to one icon width away.
		float reach = deleteIcon.getIntrinsicWidth();
		// Delete is checked first, so on a small sticker whose two handle areas overlap, DELETE
		// wins.
		if (Math.hypot(x - c[0], y - c[1]) <= reach) {
			return DELETE;
		}
		return Math.hypot(x - c[4], y - c[5]) <= reach ? FLIP : NONE;
	}

	/** The topmost sticker under (x, y), or null. */
	private Sticker findStickerAt(float x, float y) {
		// The loop goes from the end of the list, the sticker drawn last, so the topmost sticker
		// is found first.
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).contains(x, y)) {
				return stickers.get(i);
			}
		}
		return null;
	}

	private void constrain(Sticker sticker) {
		PointF center = sticker.getMappedCenter();
		// Only the centre is clamped, so up to half a sticker may stick out. For example, a centre
		// at x = -30 is clamped to 0, giving dx = 30.
		float dx = Math.min(Math.max(center.x, 0), getWidth()) - center.x;
		float dy = Math.min(Math.max(center.y, 0), getHeight()) - center.y;
		sticker.getMatrix().postTranslate(dx, dy);
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	private static float rotation(MotionEvent event) {
		// Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0.
		return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
	}
}
