/*
 * Shows the tasks of one task list, chosen by the list_id argument, with a title field for quick
 * entry and a popup that leads to the task editors. Loader 2 on the activity's LoaderManager
 * queries task items whose ref_id equals listId and feeds a TaskCursorAdapter. The loader is
 * restarted on each resume, on refreshList and on update. The helper listener classes read and
 * write the package-private fields directly. TaskListFragment uses loader 1 on the same
 * LoaderManager, so the two ids must stay distinct.
 */
package com.lanvarix.superTask.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import android.app.AlertDialog;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.CronTaskNewActivity;
import com.lanvarix.superTask.activity.NormalTaskNewActivity;
import com.lanvarix.superTask.activity.PicTaskNewActivity;
import com.lanvarix.superTask.library.refreshactionprovider.RefreshActionProvider;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.ui.adapter.TaskCursorAdapter;
import com.lanvarix.superTask.ui.list.ListOverlayView;
import com.lanvarix.superTask.util.PreferenceHelper;

import roboguice.inject.InjectView;

public class TaskListDetailFragment extends RoboSherlockFragment 
	implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, ListRefresher{


	/**
	 * Not injected: it is inflated on its own in onCreateView and handed to overlayView in
	 * onActivityCreated.
	 */
	private ListView listView;
	@InjectView(R.id.overlay_view) ListOverlayView overlayView;
	@InjectView(R.id.input_title_field) EditText inputField; 
	@InjectView(R.id.add_button) ImageButton addButton;
	@InjectView(R.id.empty_view) LinearLayout emptyView;
	@InjectView(R.id.clear_button) ImageButton clearButton;
	/**
	 * Id of the displayed list. It is 0 until the arguments or update set it, and it is used both
	 * in the loader selection and in the extras sent to the task editors.
	 */
	long listId = 0;
	private String title;
	ContentResolver contentResolver;
	private boolean refreshing;
	private RefreshActionProvider refreshProvider;
	
	TaskCursorAdapter adapter;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		contentResolver = getSherlockActivity().getContentResolver();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_task_detail_list, container, false);
		listView = (ListView) inflater.inflate(R.layout.frament_list_detail_item, null);
		// keep drawing caches for list view performance
		listView.setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
        listView.setAlwaysDrawnWithCacheEnabled(true);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The @InjectView fields are used only from here, after onCreateView has returned the
		// layout they come from.
		overlayView.wrapperList(listView);
		
		adapter = new TaskCursorAdapter(getSherlockActivity(), listView);
		listView.setAdapter(adapter);

		inputField.addTextChangedListener(new TitleTextWatcher(this));
		inputField.setOnEditorActionListener(new SubmitEditorActionListener(this));
	    inputField.setOnKeyListener(new EnterKeyListener(this));
	    
	    // addButton clears the text and clearButton opens the new-task popup; TitleTextWatcher
	    // shows only one of the two, depending on whether the field holds non-blank text.
	    addButton.setOnClickListener(new ClearInputListener(this));
	    clearButton.setOnClickListener(new ShowNewTaskPopupListener(this));
		if(getArguments() != null){
			// load data
			listId = getArguments().getLong("list_id", 0);
			// update title  
			String tmpTitle = getArguments().getString("list_title");
			title = tmpTitle == null ? getString(R.string.title_default) : tmpTitle;
			// Titles of 10 or more characters are cut to their first 10 characters plus an
			// ellipsis: "Groceries for week" becomes "Groceries ...".
			String displayTitle = title.length() < 10 ? title : title.substring(0, 10) + "...";
			getSherlockActivity().setTitle(displayTitle);
		}else{
			// With no arguments there is no list to show, so the back stack is popped.
			getSherlockActivity().getSupportFragmentManager().popBackStack();

		}
		
	}


	@Override
	public void onResume() {
		super.onResume();
		// Restarting rather than initializing reruns the query on every resume, so tasks added in
		// the editor activities appear on return.
		getSherlockActivity().getSupportLoaderManager().restartLoader(2, null, this);
	}



	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Before the new query runs, the refreshing flag is set, the old cursor is dropped from
		// the adapter and the overlay is hidden until onLoadFinished shows it again.
		setRefreshing(true);
		adapter.swapCursor(null);
		overlayView.setVisibility(View.GONE);
		
		// listId is concatenated into the selection, so listId 7 gives "ref_id = 7" and no
		// selection args are needed.
		return new CursorLoader(getSherlockActivity(), TaskItemColumns.uri, 
				TaskItemColumns.projection, "ref_id = " + listId,
				null, null);
	}
	

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		setRefreshing(false);

		overlayView.setVisibility(View.VISIBLE);
        /*
         * Moves the query results into the adapter, causing the ListView fronting this adapter to
         * re-display 
         */
		if(cursor != null && cursor.getCount() > 0){
			// A cursor with rows hides emptyView; a null or zero-row cursor takes the else branch
			// and shows it.
			emptyView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.VISIBLE);
		}
        adapter.swapCursor(cursor);
        final SharedPreferences prefs = PreferenceManager
        		.getDefaultSharedPreferences(getSherlockActivity());
        // The remark preference is read again on every load, so a change made in settings applies
        // the next time this list reloads.
        boolean isShowRemark = PreferenceHelper.pref_key_show_task_remark(prefs);
        adapter.setShowRemarkPrf(isShowRemark);
        adapter.notifyDataSetChanged();
	}


	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
        /*
         * Clears out the adapter's reference to the Cursor.
         * This prevents memory leaks.
         */
		adapter.swapCursor(null);
	}
	/**
	 * Set whether or not a refresh operation is running.
	 * 
	 * @param refreshing
	 *            True if a refresh operation is running, false otherwise.
	 */
	public void setRefreshing(boolean refreshing) {
		// When refreshProvider is null, only the flag changes and no UI is touched.
		this.refreshing = refreshing;

		if (refreshProvider == null) {
			return;
		}

		if (this.refreshing) {
			refreshProvider.showProgressBar();
		} else {
			refreshProvider.showButton();
		}
	}

	@Override
	public void refreshList(){
		// Uses the same loader id and callbacks as onResume, so it reruns the query for the
		// current listId.
		getSherlockActivity().getSupportLoaderManager().restartLoader(2, null, this);
	}


	public void update(long listId) {
		// listId is set first because onCreateLoader reads it when the restart builds the new
		// query.
		this.listId = listId;
		getSherlockActivity().getSupportLoaderManager().restartLoader(2, null, this);
	}


	@Override
	public void onClick(View v) {
		// Handles taps on the four popup options wired by ShowNewTaskPopupListener; each case
		// first dismisses the popupWindow that listener created.
		switch(v.getId()){
			case R.id.normal_task_layout:
				popupWindow.dismiss();
				// Each editor activity receives the current list id under the list_id key.
				Intent taskEditIntent = new Intent(getSherlockActivity(), NormalTaskNewActivity.class);
				Bundle data = new Bundle();
				data.putLong("list_id", this.listId);
				taskEditIntent.putExtras(data);
				startActivity(taskEditIntent);
				break;
				
			case R.id.pic_task_layout:
				popupWindow.dismiss();
				Intent picTaskEditIntent = new Intent(getSherlockActivity(), PicTaskNewActivity.class);
				Bundle picData = new Bundle();
				picData.putLong("list_id", this.listId);
				picTaskEditIntent.putExtras(picData);
				startActivity(picTaskEditIntent);
				break;
				
			case R.id.cron_task_layout:
				popupWindow.dismiss();
				Intent cronEditIntent = new Intent(getSherlockActivity(), CronTaskNewActivity.class);
				Bundle data2 = new Bundle();
				data2.putLong("list_id", this.listId);
				cronEditIntent.putExtras(data2);
				startActivity(cronEditIntent);
			
				break;
			case R.id.confirm_list_layout:
				popupWindow.dismiss();
		 	    // The confirm option shows only a non-cancelable dialog built from
		 	    // layout_dialog_confirm, whose single button closes it through
		 	    // DismissDialogListener.
		 	    View view =  getSherlockActivity().getLayoutInflater().inflate(R.layout.layout_dialog_confirm, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(getSherlockActivity());
				builder.setTitle(getSherlockActivity().getString(R.string.title_confirm_request))
				.setView(view)
				.setCancelable(false)
				.setNegativeButton(getSherlockActivity().getString(R.string.button_yes_i_know), new DismissDialogListener(this));
				AlertDialog alert = builder.create();
				alert.show();
				break;
			default:
				break;
		}
		
		
		
	}
	/**
	 * Set by ShowNewTaskPopupListener each time the popup opens; onClick dismisses it, and the
	 * option views that trigger onClick exist only inside that popup.
	 */
	PopupWindow popupWindow;
}
