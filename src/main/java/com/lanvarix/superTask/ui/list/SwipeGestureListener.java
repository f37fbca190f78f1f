/*
 * Forwards detected gestures to the row: scrolls as the total drag distance, taps with their
 * position, and long presses as they are.
 */
package com.lanvarix.superTask.ui.list;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the row's touch events into drag, tap and long press calls on the SwipeItemView.
 */
final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	final SwipeItemView itemView;

	SwipeGestureListener(SwipeItemView swipeItemView) {
		this.itemView = swipeItemView;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Distances are measured from the down event, not from the last move: down at x 100 and
		// now at x 160 gives dx 60.
		itemView.onDrag((int) (e2.getX() - e1.getX()), (int) (e2.getY() - e1.getY()));
		return true;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		itemView.rrOnClick((int) e.getX(), (int) e.getY());
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		itemView.rrOnLongClick();
	}
}
