/*
 * A frame layout that receives a ListView from code and sizes it to fill the whole frame.
 */
package com.lanvarix.superTask.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Holder in the layout that takes the detached task ListView as its child.
 */
public class ListOverlayView extends FrameLayout {

	public ListOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void wrapperList(ListView listView) {
		// The list must not already have a parent, because addView rejects a child that has one.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
