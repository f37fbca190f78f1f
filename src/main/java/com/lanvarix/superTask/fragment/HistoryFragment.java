/*
 * Lists finished task lists. A CursorLoader queries rows where is_finish is 1, and onLoadFinished
 * turns the cursor into TaskList items, binds a new HistoryAdapter and toggles the empty view and
 * the clear image. Tapping that image goes through ConfirmClearListener. refreshList, from
 * ListRefresher, resets the screen to the empty state without a new query. The views are injected,
 * so they are only used from onActivityCreated onwards.
 */
package com.lanvarix.superTask.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.resource.model.TaskList;
import com.lanvarix.superTask.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class HistoryFragment extends RoboSherlockFragment implements LoaderManager.LoaderCallbacks<Cursor>, ListRefresher {
    List<TaskList> historyItems = new ArrayList<TaskList>();
    ContentResolver resolver;
    HistoryAdapter adapter;

    @InjectView(R.id.historyList)
    ListView listView;
    @InjectView(R.id.empty_view)
    View emptyView;
    @InjectView(R.id.content_image)
    ImageView contentImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolver = getSherlockActivity().getContentResolver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.history_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 3; restartLoader discards any earlier loader under that id, so the query runs
        // again each time the activity is created.
        getSherlockActivity().getSupportLoaderManager().restartLoader(3, null, this);
        // The listeners are attached here, after the injected views have been set.
        contentImage.setOnClickListener(new ConfirmClearListener(this));
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CursorLoader(getSherlockActivity(),
                TaskListColumns.uri,
                TaskListColumns.projection,
                "is_finish= 1",
                null,
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // A null or zero-row cursor shows the empty view; when there are rows, the empty view is
        // hidden and the clear image is shown.
        if (cursor != null && cursor.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
            contentImage.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        historyItems = DataAccess.getHistoryItem(cursor);
        // A new adapter is built on every load from the freshly built list.
        adapter = new HistoryAdapter(getSherlockActivity(), historyItems);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
    }

    @Override
    public void refreshList() {
        // Runs without requerying: the list is emptied in place and the screen switches to the
        // empty state with the clear image hidden. It relies on an earlier load having set
        // adapter.
        historyItems.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
        contentImage.setVisibility(View.GONE);
    }
}
