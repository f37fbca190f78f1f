/*
 * Click handler that opens a popup offering the ways to add a task to the current list. It sizes a
 * PopupWindow from the display and the visible frame, stores it in the fragment's popupWindow
 * field and anchors it below clearButton. Each option in the popup is wired to the fragment's own
 * onClick, which dismisses that same popupWindow before acting. The soft keyboard is hidden last
 * so it does not cover the popup.
 */
package com.lanvarix.superTask.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;

final class ShowNewTaskPopupListener implements View.OnClickListener {

	final TaskListDetailFragment fragment;
	ShowNewTaskPopupListener(TaskListDetailFragment taskListDetailFragment) {
		this.fragment = taskListDetailFragment;
	}
	@Override
	public final void onClick(final View v) {
		final Activity activityObj = this.fragment.getSherlockActivity(); 
		final Rect rect = new Rect();
		final Window window = this.fragment.getSherlockActivity().getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		// The top edge of the visible display frame is where app content can start, so it is used
		// as the status bar height.
		final int statusBarHeight = rect.top; // 状态栏高度
		final int contentTop = window.findViewById(Window.ID_ANDROID_CONTENT)
				.getTop();

		final WindowManager wm = (WindowManager) this.fragment.getSherlockActivity().getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		final int viewWidth = display.getWidth(); // 窗口宽度
		final int allHeight = display.getHeight(); // 窗口高度
		// Example: a 480x800 display with a 38 px status bar gives a popup 480 px wide and 762 px
		// tall.
		final int viewHeight = allHeight - statusBarHeight; // 窗口高度减去状态栏高度

		final LinearLayout root = (LinearLayout) activityObj.findViewById(R.id.main_layout);
		final LayoutInflater li = (LayoutInflater) activityObj.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		final View popupView = li.inflate(R.layout.layout_find_popup, root);

		this.fragment.popupWindow = new PopupWindow(activityObj);
		this.fragment.popupWindow.setContentView(popupView);
		this.fragment.popupWindow.setWidth(viewWidth);
		this.fragment.popupWindow.setHeight(viewHeight);
		// Being focusable lets the popup take key input, including back.
		this.fragment.popupWindow.setFocusable(true);
		this.fragment.popupWindow.setAnimationStyle(R.style.PopupAnimUp);
		this.fragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());

		int y = AppUtils.dipToPx(this.fragment.getSherlockActivity(), 2);
		// The popup is anchored under clearButton, with a small downward offset from
		// AppUtils.dipToPx for the value 2.
		this.fragment.popupWindow.showAsDropDown(this.fragment.clearButton, 0, y);
		LinearLayout normalTask = (LinearLayout) popupView.findViewById(R.id.normal_task_layout);
		LinearLayout picTask = (LinearLayout) popupView.findViewById(R.id.pic_task_layout);
		LinearLayout cronTask = (LinearLayout) popupView.findViewById(R.id.cron_task_layout);
		LinearLayout confirmList = (LinearLayout) popupView.findViewById(R.id.confirm_list_layout);
		// Clicks on all four options go to TaskListDetailFragment.onClick, which switches on the
		// view id.
		normalTask.setOnClickListener(this.fragment);
		picTask.setOnClickListener(this.fragment);
		confirmList.setOnClickListener(this.fragment);
		cronTask.setOnClickListener(this.fragment);
        SherlockFragmentActivity context = this.fragment.getSherlockActivity();
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);  
        // Uses the title field's window token, because that field is what holds the keyboard.
        inputManager.hideSoftInputFromWindow(this.fragment.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
	}
}
