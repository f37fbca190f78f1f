/*
 * Main screen listing the unfinished task lists, with a color filter, a multi-select edit mode and
 * support for a dual-pane layout. Loader 1 on the activity's LoaderManager queries rows with
 * is_finish 0, optionally narrowed to one color. Color navigation, the refresh button, reloadList,
 * onActivityResult and a pending needRefresh all restart that loader with the current filter.
 * onLoadFinished fills the TaskListAdapter and, in dual mode, reports the selected list to the
 * hosting activity through DualPaneCallback. Listener classes in this package, such as
 * ListNavigationListener and RefreshListener, call back into it.
 */
package com.lanvarix.superTask.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.EditTagActivity;
import com.lanvarix.superTask.activity.HistoryActivity;
import com.lanvarix.superTask.activity.SettingActivity;
import com.lanvarix.superTask.library.refreshactionprovider.RefreshActionProvider;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.ui.adapter.NavigationAdapter;
import com.lanvarix.superTask.ui.adapter.TaskListAdapter;
import com.lanvarix.superTask.ui.color.NamedColor;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.UniqueArrayList;

import java.util.List;

import roboguice.inject.InjectView;

public class TaskListFragment extends RoboSherlockFragment 
	implements LoaderManager.LoaderCallbacks<Cursor>, ListRefresher{
	@InjectView(R.id.task_list) ListView listView;
	@InjectView(R.id.empty_view) LinearLayout emptyView;
	@InjectView(R.id.loading_view) private View loadingView;

	ContentResolver contentResolver;
	/**
	 * True between startEditMode and exitEditMode.
	 */
	boolean editMode = false;
	/**
	 * Ids of the task lists checked in edit mode; toggleItemChecked keeps them in step with the
	 * adapter's checked flags, and exitEditMode empties them.
	 */
	final List<Long> selectedIds = new UniqueArrayList<Long>();
	TaskListAdapter adapter;
	/**
	 * Non-null only after startEditMode; when it is set, toggleItemChecked updates its title.
	 */
	ActionMode actionMode = null;

	private RefreshActionProvider refreshProvider;
	private boolean refreshing;
	/**
	 * The attached activity, cast in onAttach; onLoadFinished asks it isDual and sends it the
	 * selected list.
	 */
	DualPaneCallback listener;

	/**
	 * Row shown as selected in dual mode; it is saved across recreation and clamped to the cursor
	 * size on each load.
	 */
	int selectedPosition = 0;
	/**
	 * Current color filter, where "default" or null means no filter. Each onCreateLoader
	 * overwrites it, so reloadList repeats the last filter used.
	 */
	String filterColorName = "default";
	/**
	 * When true, the next onResume reloads the list and clears the flag; it is saved across
	 * recreation.
	 */
	boolean needRefresh = false;

	/**
	 * Toggles the checked state of the item at the given position in edit mode.
	 */
	void toggleItemChecked(int position) {
		// A checked row is unchecked and its id removed, and an unchecked row is checked and its
		// id added. Long.valueOf makes the call remove(Object) rather than remove(int index).
		if (adapter.isChecked(position)) {
			selectedIds.remove(Long.valueOf(adapter.getTaskListIdAt(position)));
			adapter.setItemChecked(position, false);
		} else {
			selectedIds.add(adapter.getTaskListIdAt(position));
			adapter.setItemChecked(position, true);
		}
		if (actionMode != null) {
			// Example: 3 checked items give " 3" followed by the text_selected_items string.
			actionMode.setTitle(" " + selectedIds.size() + getResources().getString(R.string.text_selected_items));
		}
	}

	/**
	 * Only sets the flag, so the reload waits for onResume; it always returns true.
	 */
	boolean markNeedRefresh() {
		needRefresh = true;
		return true;
	}

	/**
	 * Resets edit state in both the fragment and the adapter, then redraws so the rows leave edit
	 * mode.
	 */
	void exitEditMode() {
		editMode = false;
		selectedIds.clear();
		adapter.setEdit(false);
		adapter.clearCheckdItems();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		contentResolver = getSherlockActivity().getContentResolver();
	}
	
	   @Override
	    public void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        // selectedPosition is an int stored as a long; onActivityCreated casts it back.
	        outState.putLong("selected_position_id", selectedPosition);
	        outState.putString("filter_color_name", filterColorName);
	        outState.putBoolean("app_need_refresh", needRefresh);
	    }

    /**
     * Make sure the activity implements the dual pane callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	// Any activity hosting this fragment must implement DualPaneCallback; otherwise
        	// attaching fails with a ClassCastException that carries the activity's string form.
        	listener = (DualPaneCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnItemSelectedListener");
        }
    }
    
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The action bar's home and title areas are hidden, and a list navigation of colors built
		// from preferences by AppUtils.generateItems takes their place.
		final ActionBar actionBar = getSherlockActivity().getSupportActionBar();
		// actionbar preferences
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getSherlockActivity());
		
		List<NamedColor> items = AppUtils.generateItems(getSherlockActivity(), prefs);
		
		// navigation init
		NavigationAdapter navigationAdapter = new NavigationAdapter(getSherlockActivity(),items);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		// Selecting an entry restarts loader 1, filtered by that entry's color name.
		actionBar.setListNavigationCallbacks(navigationAdapter, new ListNavigationListener(this, navigationAdapter));
		
		inflater.inflate(R.menu.menu_main, menu);
		// refresh new list button
		final MenuItem refreshListItem = menu.findItem(R.id.menu_refresh_item);
		// The provider exists only once the menu is inflated, so earlier setRefreshing calls just
		// stored the flag; the check below catches up on a load that is already running.
		refreshProvider = (RefreshActionProvider) refreshListItem.getActionProvider();
		refreshProvider.setTitle(refreshListItem.getTitle());
		refreshProvider.setOnRefreshListener(new RefreshListener(this));
		// new list button
		final MenuItem newListItem = menu.findItem(R.id.menu_new_list_item);
		newListItem.setOnMenuItemClickListener(new MenuNewListListener(this));
		// show progress if a load is already running
		if (refreshing) {
			refreshProvider.showProgressBar();
		}
		
	}
	final void startEditMode() {
		editMode = true;
		getSherlockActivity().getSupportActionBar().hide();
		// start action mode
		actionMode = getSherlockActivity().startActionMode(new ActionModeCallback(this));
		adapter.setEdit(true);
		adapter.notifyDataSetChanged();
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Three items open other activities and menu_edit_item enters edit mode; every path still
		// returns the superclass result.
		switch (item.getItemId()) {
			case R.id.menu_history_task:
				Intent intent = new Intent(getSherlockActivity(), HistoryActivity.class);
				startActivity(intent);
				break;
			case R.id.menu_edit_tag:
				Intent intent1 = new Intent(getSherlockActivity(), EditTagActivity.class);
				startActivity(intent1);
				break;
			case R.id.menu_setting:
				Intent intent2 = new Intent(getSherlockActivity(), SettingActivity.class);
				startActivity(intent2);
				break;
			case R.id.menu_edit_item:
				startEditMode();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_task_list, container, false);
	}
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// Restores the values written by onSaveInstanceState before the adapter is built.
    	if (savedInstanceState != null) {
            // Restore last state for selected position
    		selectedPosition = (int) savedInstanceState.getLong("selected_position_id");
    		filterColorName = savedInstanceState.getString("filter_color_name");
    		needRefresh = savedInstanceState.getBoolean("app_need_refresh");
        }	
    	
    	adapter = new TaskListAdapter(getSherlockActivity());
        listView.setAdapter(adapter);
                
        listView.setOnItemClickListener(new ListItemClickListener(this));
        listView.setOnItemLongClickListener(new ListItemLongClickListener(this));
        
    }

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared after reloadList, so one markNeedRefresh causes one reload.
		if(needRefresh){
			reloadList();
			needRefresh = false;
		}
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		// A null bundle, a missing key or "default" all lead to the unfiltered query.
		String filterName = null;
		if(bundle != null){
			filterName = bundle.getString("filter_color_name");
					
		}
		Log.d("SuperTask", "onCreateLoader");

		setRefreshing(true);
		adapter.swapCursor(null);
		
		loadingView.setVisibility(View.VISIBLE);
		
		// Stored even when null, so a later reloadList passes null and gets the unfiltered query
		// again.
		filterColorName = filterName;
		final CursorLoader loader;
		if(filterName != null && !filterName.equals("default")){
			
			// The color is bound as a selection argument rather than concatenated into the SQL.
			String[] selectionArgs = {filterName};
					
			loader= new CursorLoader(getSherlockActivity(), TaskListColumns.uri, 
					TaskListColumns.projection, "is_finish= 0 and color = ?",
					selectionArgs , null);
			
		}else{
			loader = new CursorLoader(getSherlockActivity(), TaskListColumns.uri, 
					TaskListColumns.projection, "is_finish= 0",
					null, null);
		}
		return loader;
	}
	

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// The loading view is hidden; emptyView shows when the cursor is null or has zero rows.
		setRefreshing(false);
		loadingView.setVisibility(View.GONE);
		if(cursor != null && cursor.getCount() > 0){
			emptyView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.VISIBLE);
		}
        adapter.swapCursor(cursor);
        // In dual mode with a non-null cursor, the id and title at selectedPosition are passed to
        // the activity's onItemSelected.
        if(listener.isDual() && cursor != null){
        	if(cursor.getCount() > 0){
        		// Keeps the selection in range after rows disappear: selectedPosition 5 with 3 rows
        		// becomes 2. It only runs in dual mode with at least one row.
        		if(selectedPosition + 1 > cursor.getCount()){
            		selectedPosition = cursor.getCount() - 1;
        		} 
        		listener.onItemSelected(adapter.getTaskListIdAt(selectedPosition), 
            			adapter.getTaskListTitle(selectedPosition));
        	}        	
        }

        // setting
        adapter.setDual(listener.isDual());
        adapter.setSelectedPosition(selectedPosition);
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
     * Restarts the list loader with the current color filter.
     */
    final void reloadList() {
    	Bundle bundle = new Bundle();
    	bundle.putString("filter_color_name", filterColorName);
    	// Loader id 1 is shared with ListNavigationListener, so this replaces any running query
    	// with one that uses the stored filter.
    	getSherlockActivity().getSupportLoaderManager().restartLoader(1, bundle, this);
    }
	/**
	 * Set whether or not a refresh operation is running.
	 * 
	 * @param refreshing
	 *            True if a refresh operation is running, false otherwise.
	 */
	public void setRefreshing(boolean refreshing) {
		// Before the menu exists refreshProvider is null, so only the flag is kept;
		// onCreateOptionsMenu shows the progress bar if the flag is still true.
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
	public void refreshList() {
		reloadList();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with a true task_list_refresh extra reloads; a null Intent is
		// skipped before the extra is read.
		if (requestCode == 0 && data != null && data.getBooleanExtra("task_list_refresh", false)) {
				refreshList();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
