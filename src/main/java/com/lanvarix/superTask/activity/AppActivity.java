/*
 * The main screen for task lists, shown in one pane or two depending on whether the layout holds
 * the list detail fragment. Picking a list either opens TaskListDetailActivity or refreshes the
 * detail fragment in place. While started, it listens for two database-update broadcasts through
 * AppUpdateReceiver, and on create it also runs the app rater and the update check.
 */
package com.lanvarix.superTask.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.fragment.DualPaneCallback;
import com.lanvarix.superTask.fragment.TaskListDetailFragment;
import com.lanvarix.superTask.util.AppRater;

public class AppActivity extends BaseActivity implements DualPaneCallback {
	private boolean isDualPane = false;
	private boolean detailHidden = false;
	/**
	 * A single receiver instance, registered in onStart and unregistered in onStop. The two calls
	 * must stay paired, or unregisterReceiver throws.
	 */
	private final BroadcastReceiver updateReceiver = new AppUpdateReceiver(this);

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		filter.addAction("org.lanvarix.superTask.TASK_LIST_DATABASE_UPDATED");
		filter.addAction("org.lanvarix.superTask.TASK_DATABASE_UPDATED");
		registerReceiver(updateReceiver, filter);
	}

	@Override
	public void onStop() {
		unregisterReceiver(updateReceiver);
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_app);
		if (savedInstanceState != null) {
			detailHidden = savedInstanceState.getBoolean("detailHidden");
		}
		TaskListDetailFragment fragment = (TaskListDetailFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_tasklistdetail);
		// Two-pane mode depends only on the detail fragment being present in the inflated layout.
		if (fragment != null && fragment.isAdded()) {
			isDualPane = true;
		}
		// Hides the detail pane again after recreation when the saved state says it was hidden.
		if (fragment != null && detailHidden) {
			getSupportFragmentManager().beginTransaction()
					.hide(getSupportFragmentManager().findFragmentById(R.id.fragment_tasklistdetail)).commit();
		}
		AppRater.app_launched(this);

		XiaomiUpdateAgent.update(this);
	}

	@Override
	public void onItemSelected(long id, String title) {
		// In one pane, this launches the detail screen with list_id and list_title as extras. In
		// two panes, it refreshes the existing fragment and shows the list title.
		if (!isDualPane) {
			setTitle(getString(R.string.app_title));
			Intent intent = new Intent(this, TaskListDetailActivity.class);
			intent.putExtra("list_id", id);
			intent.putExtra("list_title", title);
			startActivity(intent);
		} else {
			TaskListDetailFragment frag = (TaskListDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_tasklistdetail);
			frag.update(id);
			setTitle(title);
		}
	}

	@Override
	public boolean isDual() {
		return isDualPane;
	}

	@Override
	public void onBackPressed() {
		// -------- 键盘是不是要去掉--
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		super.onBackPressed();
	}
}
