/*
 * Shows the tasks of one list, chosen by the "list_id" extra, and lets the user add tasks of
 * several kinds. Tasks load through a CursorLoader with id 2, which is restarted on every resume
 * and by reloadTasks. While the activity is started, it also listens for the task-database-updated
 * broadcast. Each load hides the list and shows refresh progress until onLoadFinished swaps in the
 * cursor and picks the empty view. The new-task popup sends its item clicks back to onClick, which
 * dismisses it and opens the matching screen with the same list id.
 */
package com.lanvarix.superTask.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.library.refreshactionprovider.RefreshActionProvider;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.ui.adapter.TaskCursorAdapter;
import com.lanvarix.superTask.ui.list.ListOverlayView;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_task_detail)
public class TaskListDetailActivity extends BaseActivity implements LoaderCallbacks<Cursor>,OnClickListener {
    /**
     * Wraps the list view built in onCreate and is hidden during each load.
     */
    @InjectView(R.id.task_overlay_view)
    ListOverlayView overlayView;
	@InjectView(R.id.task_new_input)
	EditText inputText;
	@InjectView(R.id.task_input_clear)
	ImageButton clearButton;
	@InjectView(R.id.action_panel_add)
	ImageButton addButton;
	@InjectView(R.id.task_list_empty)
	LinearLayout emptyView;
	/**
	 * Set at the start of onCreate; addTask inserts through it.
	 */
	ContentResolver resolver;
	private ListView listView;
	TaskCursorAdapter adapter;
	/**
	 * Kept so that a menu built after a load has started can still show progress.
	 */
	private boolean refreshing;
    private RefreshActionProvider refreshProvider;
	/**
	 * 0 until onCreate reads the extra; it filters the query and is passed to each new-task
	 * screen.
	 */
	long listId=0;
	/**
	 * Set by showTaskTypePopup; the popup cases in onClick dismiss it, so they rely on it having
	 * been shown.
	 */
	PopupWindow popupWindow;
	private String listTitle;
	
	/**
	 * Registered in onStart and removed in onStop.
	 */
	private final BroadcastReceiver updateReceiver = new TaskDatabaseReceiver(this);

	/**
	 * Uses the same loader id as onResume, so the current load is replaced rather than a second
	 * one added; onCreateLoader runs again and resets the screen.
	 */
	static void reloadTasks(TaskListDetailActivity activity) {
		activity.getSupportLoaderManager().restartLoader(2, null, activity);
	}

	//弹出新建任务类型选择窗口
	static void showTaskTypePopup(TaskListDetailActivity activity, Activity context) {
		// The popup spans the display width and the height below the status bar: on a display 1920
		// pixels high with a visible frame top of 75, it is 1845 high.
		Rect frame = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		window.findViewById(android.R.id.content).getTop();
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight() - statusBarHeight;
		LinearLayout root = (LinearLayout) context.findViewById(2131099826);
		View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903101, root);
		activity.popupWindow = new PopupWindow(context);
		activity.popupWindow.setContentView(popupView);
		activity.popupWindow.setWidth(width);
		activity.popupWindow.setHeight(height);
		// Being focusable and having a background drawable lets outside touches and the back key
		// dismiss the popup.
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setAnimationStyle(2131427437);
		activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Anchored below addButton and 2 dp lower, converted to pixels by AppUtils.dipToPx.
		activity.popupWindow.showAsDropDown(activity.addButton, 0, AppUtils.dipToPx(activity, 2));
		LinearLayout normalItem = (LinearLayout) popupView.findViewById(R.id.pop_task_normal);
		LinearLayout pictureItem = (LinearLayout) popupView.findViewById(R.id.pop_task_picture);
		LinearLayout reminderItem = (LinearLayout) popupView.findViewById(R.id.pop_task_reminder);
		LinearLayout noteItem = (LinearLayout) popupView.findViewById(R.id.pop_task_note);
		// All four items send their clicks to this activity's onClick, which tells them apart by
		// view id.
		normalItem.setOnClickListener(activity);
		pictureItem.setOnClickListener(activity);
		noteItem.setOnClickListener(activity);
		reminderItem.setOnClickListener(activity);
	}

	/**
	 * Inserts a task under the current listId with an empty second argument.
	 */
	static void addTask(TaskListDetailActivity activity, String title) {
		DataAccess.newTask(activity.resolver, title, "", activity.listId, 0);
	}

	@Override
	protected void onStart() {
	  super.onStart();
	  // Registered here and removed in onStop so the pair stays balanced; unregistering a receiver
	  // that was never registered would throw.
	  IntentFilter intentFilter = new IntentFilter();
	  intentFilter.addAction("org.lanvarix.superTask.TASK_DATABASE_UPDATED");
	  this.registerReceiver(updateReceiver, intentFilter);
	}
	
	@Override
    public void onStop() {
	  // Removed before super.onStop, mirroring the order in onStart.
	  this.unregisterReceiver(updateReceiver);
	  super.onStop();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set first, because later steps and addTask query through it.
		resolver = getContentResolver();
		
        // The list view is inflated from its own layout and handed to overlayView instead of
        // coming from the content layout.
        listView = (ListView)getLayoutInflater().inflate( R.layout.list_task_item,null);
        listView.setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
        listView.setAlwaysDrawnWithCacheEnabled(true);
        overlayView.wrapperList(listView);
        // The adapter starts without a cursor; the loader supplies one in onLoadFinished.
        adapter = new TaskCursorAdapter(TaskListDetailActivity.this,listView);
        listView.setAdapter(adapter);
        
        
        inputText.addTextChangedListener(new InputTextWatcher(this));
        inputText.setOnEditorActionListener(new TaskInputEditorActionListener(this));
        inputText.setOnKeyListener(new TaskInputKeyListener(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        addButton.setOnClickListener(new HideKeyboardClickListener(this));
		Bundle bundle = this.getIntent().getExtras(); 
		if(bundle!=null){
			// A missing list id falls back to 0.
			listId = bundle.getLong("list_id",0);

			listTitle = bundle.getString("list_title");
			if(listTitle==null){//如果传入参数为空,设置默认标题
				listTitle = this.getString(R.string.action_bar_list_title);
			}
			// Titles shorter than 10 characters stay whole; longer ones are cut to their first 10
			// plus "...", so "Weekend shopping" shows as "Weekend sh...".
			setTitle(listTitle.length()<10?listTitle:(listTitle.substring(0, 10)+"..."));
		}else{
			//如果bundle为空，则返回上一个页面
			finish();
		}
		
	}
	
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	        ActionBar bar = getSupportActionBar();
	        bar.setDisplayHomeAsUpEnabled(true);
	        bar.setDisplayShowHomeEnabled(false);
	        getSupportMenuInflater().inflate(R.menu.task_list_detail_menu, menu);
	        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
	        // refreshProvider exists only from here on; until then, setRefreshing skips it.
	        refreshProvider = (RefreshActionProvider) refreshItem.getActionProvider();
	        refreshProvider.setTitle(refreshItem.getTitle());
	        refreshProvider.setOnRefreshListener(new TaskListRefreshListener(this));
	        // A load may have started before the menu was built, so the saved flag restores the
	        // progress bar.
	        if(refreshing) {
	        	refreshProvider.showProgressBar();
	        }
	        
	        return super.onCreateOptionsMenu(menu);
	   }
	 
	   @Override
	   public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {
	        // The up arrow simply finishes this screen.
	        case android.R.id.home:
	        	this.finish();
	        	return true;
	        case R.id.menu_action_history:
	        	Intent done = new Intent(this,HistoryActivity.class);
	        	this.startActivity(done);
	        	// History and settings both fall through to super after starting their screens.
	        	break;
	        case R.id.menu_action_setting:
	        	Intent setting = new Intent(this,SettingActivity.class);
	        	this.startActivity(setting);
	        	break;
	        }
	        return super.onOptionsItemSelected(item);
	    }
	   

	
	@Override
	public void onResume() {
		super.onResume();
		// Restarting on each resume reloads tasks that were changed by screens opened from here.
		getSupportLoaderManager().restartLoader(2, null, this);
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		//设置刷新
		this.setRefreshing(true);
		//清理空白界面
		adapter.swapCursor(null);
		overlayView.setVisibility(View.GONE);
		// Selects the tasks whose ref_id equals listId, with no sort order given.
		return new CursorLoader(this,TaskItemColumns.uri,TaskItemColumns.projection,"ref_id = "+listId,null,null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		this.setRefreshing(false);
		// The overlay comes back; emptyView then shows when the cursor is null or has no rows.
		overlayView.setVisibility(View.VISIBLE);

		//无数据 显示空白界面 
		if(cursor==null||cursor.getCount()<=0){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
		}
		// swapCursor does not close the previous cursor; the loader manages cursors it produced.
		adapter.swapCursor(cursor);
		//调整任务显示备注
    	// The remark preference is read again on each load, so a settings change takes effect on
    	// the reload that follows the broadcast.
    	adapter.setShowRemarkPrf(PreferenceHelper.pref_key_show_task_remark(PreferenceManager.getDefaultSharedPreferences(this)));
    	// Redraws the rows so the remark setting also applies to views already on screen.
    	adapter.notifyDataSetChanged();
		
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's cursor reference when the loader resets.
		adapter.swapCursor(null);
	}
	
	/**
	 * Stores the flag even when no provider exists yet, so onCreateOptionsMenu can apply it later.
	 */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		if(refreshProvider!=null){
			if(this.refreshing) {
				refreshProvider.showProgressBar();
			} else {
				refreshProvider.showButton();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Each popup case dismisses the popup first; each new-task screen receives listId under
		// "list_id".
		switch (view.getId()) {
		case R.id.pop_task_normal:
			this.popupWindow.dismiss();
			Intent normalIntent = new Intent(this,NormalTaskNewActivity.class);
			Bundle normalExtras = new Bundle();
			normalExtras.putLong("list_id", listId);
			normalIntent.putExtras(normalExtras);
			this.startActivity(normalIntent);
			break;
		case R.id.pop_task_reminder:
			this.popupWindow.dismiss();
			Intent cronIntent = new Intent(this,CronTaskNewActivity.class);
            Bundle cronExtras = new Bundle();
            cronExtras.putLong("list_id", listId);
            cronIntent.putExtras(cronExtras);
			this.startActivity(cronIntent);
			break;
		case R.id.pop_task_picture:
			this.popupWindow.dismiss();
			Intent picIntent = new Intent(this,PicTaskNewActivity.class);
			Bundle picExtras = new Bundle();
			picExtras.putLong("list_id", listId);
			picIntent.putExtras(picExtras);
			this.startActivity(picIntent);
			break;
		case R.id.pop_task_note:
			this.popupWindow.dismiss();
			// The note case stays on this screen and shows a dialog with the note layout and only
			// a cancel button.
			View noteView = this.getLayoutInflater().inflate(R.layout.activity_task_new_note, null);
			Builder builder =  new AlertDialog.Builder(this);
			builder.setTitle(this.getString(R.string.task_insert_note))
			.setView(noteView)
			.setCancelable(false)
			.setNegativeButton(this.getString(R.string.dialog_cancel), new DialogCancelClickListener(this));
			AlertDialog noteDialog = builder.create();
			noteDialog.show();
			break;
		}
		
	}


}
