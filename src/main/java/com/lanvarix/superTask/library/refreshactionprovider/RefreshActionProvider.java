/*
 * Supplies the action bar's refresh item as a button and a small progress bar stacked in one
 * frame, with only one of them visible at a time. The host calls showProgressBar while loading and
 * showButton afterwards, and taps on the button go to the registered OnRefreshListener. The state
 * is kept in a flag, so calls made before the action bar creates the view still apply once it
 * exists.
 */
package com.lanvarix.superTask.library.refreshactionprovider;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.ActionProvider;

/**
 * Action bar refresh item: a refresh button that gives way to a progress bar while loading.
 */
public class RefreshActionProvider extends ActionProvider implements View.OnClickListener {

	private final Context context;
	private CharSequence title;
	private OnRefreshListener listener;
	private ImageButton refreshButton;
	private ProgressBar progressBar;
	/**
	 * Kept so a view created after showProgressBar still starts with the progress bar.
	 */
	private boolean showProgress = false;

	public RefreshActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Used only as the button's content description in onCreateActionView, so set it before the
	 * action view is created.
	 */
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateActionView() {
		FrameLayout layout = new FrameLayout(context);
		refreshButton = new ImageButton(context, null, android.R.attr.actionButtonStyle);
		refreshButton.setImageResource(android.R.drawable.ic_popup_sync);
		refreshButton.setContentDescription(title);
		refreshButton.setOnClickListener(this);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		layout.addView(refreshButton);
		// Centred over the button, so swapping the two does not move the item.
		layout.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
		// Applies any state that was set before the view existed.
		updateViews();
		return layout;
	}

	@Override
	public void onClick(View v) {
		listener.onRefreshListener();
	}

	public void showProgressBar() {
		showProgress = true;
		updateViews();
	}

	public void showButton() {
		showProgress = false;
		updateViews();
	}

	private void updateViews() {
		// The views exist only once the action bar has asked for them.
		if (refreshButton == null) {
			return;
		}
		refreshButton.setVisibility(showProgress ? View.GONE : View.VISIBLE);
		progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
	}

	/**
	 * Called when the refresh button is tapped.
	 */
	public interface OnRefreshListener {
		void onRefreshListener();
	}
}
