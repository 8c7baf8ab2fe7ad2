/*
 * Mutable segment endpoints; the constructor takes them in x1, y1, x2, y2 order.
 */
package com.util;

public final class Position {
	public int x1, x2, y1, y2;

	public Position(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
}
