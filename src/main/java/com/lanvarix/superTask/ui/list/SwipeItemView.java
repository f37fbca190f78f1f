/*
 * Every touch goes through a GestureDetector whose scroll calls reach onDrag. The first mostly
 * horizontal drag starts a swipe, stops the ListView from taking the touch stream and records
 * where the swipe view was.
 */
package com.lanvarix.superTask.ui.list;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * List row whose swipe view follows a horizontal drag. Subclasses get the offset (positive = right)
 * through the hooks below; on release the swipe view slides back to 0 and reset() runs.
 */
public abstract class SwipeItemView extends FrameLayout {
	private final ListView listView;
	private final GestureDetector gestureDetector;
	private View swipeView;
	private boolean swiping = false;
	/**
	 * Translation of the swipe view at the moment the current swipe began.
	 */
	private int startOffset = 0;

	public SwipeItemView(Context context, ListView listView) {
		super(context);
		this.listView = listView;
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	protected void setSwipeView(View swipeView) {
		this.swipeView = swipeView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (swiping && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			swiping = false;
			swipeView.animate().translationX(0).withEndAction(new SwipeResetRunnable(this));
		}
		// Returning true keeps the row receiving the rest of the gesture.
		return true;
	}

	/**
	 * Called by the gesture listener with the drag distance since the finger went down.
	 */
	final void onDrag(int dx, int dy) {
		// Until a swipe starts, each move is checked again with the grown total distance, so a
		// drag that turns horizontal later still starts one.
		if (!swiping) {
			// A mostly vertical drag is left to the list.
			if (Math.abs(dx) <= Math.abs(dy))
				return;
			swiping = true;
			listView.requestDisallowInterceptTouchEvent(true);
			swipeView.animate().cancel();
			// Starting from the current translation lets a new swipe catch a row that is still
			// sliding back: caught at 40 px, a drag of -10 puts it at 30.
			startOffset = (int) swipeView.getTranslationX();
			prepareSwipe(startOffset);
		}
		int offset = startOffset + dx;
		// A swipe in a disabled direction holds at 0; for example, dx 50 with right swipe off
		// stays at 0.
		if ((offset > 0 && !isRightSwipeEnabled()) || (offset < 0 && !isLeftSwipeEnabled()))
			offset = 0;
		swipeView.setTranslationX(offset);
		handleSwipe(offset);
	}

	protected abstract void prepareSwipe(int offset);

	protected abstract void handleSwipe(int offset);

	protected abstract boolean isLeftSwipeEnabled();

	protected abstract boolean isRightSwipeEnabled();

	public abstract void rrOnClick(int x, int y);

	public abstract void rrOnLongClick();

	public abstract void reset();
}
