/*
 * End action of the slide back after a swipe; it calls the row's reset() once the animation
 * finishes.
 */
package com.lanvarix.superTask.ui.list;

/**
 * Runs once the released swipe view is back at rest.
 */
final class SwipeResetRunnable implements Runnable {
	final SwipeItemView itemView;

	SwipeResetRunnable(SwipeItemView swipeItemView) {
		this.itemView = swipeItemView;
	}

	@Override
	public final void run() {
		itemView.reset();
	}
}
