/*
 * Shows the history list as two kinds of row: day header rows and finished-list rows, taken in
 * order from a list that already has the headers in place. Header rows show only their title and
 * cannot be clicked. List rows show the title, the done/total count, the closing time and, if the
 * preference is on, the creation date.
 */
package com.lanvarix.superTask.ui.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.model.TaskList;
import com.lanvarix.superTask.util.PreferenceHelper;

import java.util.Date;
import java.util.List;

/**
 * Finished lists under one header row per closed day (see DataAccess.getHistoryItem).
 */
public class HistoryAdapter extends BaseAdapter {
	private static final int TYPE_SECTION = 0;
	private static final int TYPE_CONTENT = 1;

	private final LayoutInflater inflater;
	private final List<TaskList> items;
	/**
	 * Read once in the constructor, so a change to the preference shows only in a new adapter.
	 */
	private final boolean showCreated;

	public HistoryAdapter(Context context, List<TaskList> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.showCreated = PreferenceHelper.pref_key_show_history_created(PreferenceManager.getDefaultSharedPreferences(context));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public TaskList getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public int getViewTypeCount() {
		// Two view types make the ListView recycle header rows only into header rows and list rows
		// only into list rows, so the convertView reuse in getView finds the expected child views.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).isSection() ? TYPE_SECTION : TYPE_CONTENT;
	}

	@Override
	public boolean isEnabled(int position) {
		// Disabled header rows get no click or selection from the ListView.
		return !items.get(position).isSection();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskList item = items.get(position);
		if (item.isSection()) {
			View view = convertView != null ? convertView : inflater.inflate(R.layout.item_history_section, parent, false);
			((TextView) view.findViewById(R.id.history_section_title)).setText(item.getTitle());
			return view;
		}
		View view = convertView != null ? convertView : inflater.inflate(R.layout.item_history_content, parent, false);
		((TextView) view.findViewById(R.id.history_item_title)).setText(item.getTitle());
		((TextView) view.findViewById(R.id.history_item_count)).setText(item.getDoneNum() + "/" + item.getTotalNum());
		// The section row gives the day, so the closed time shows only the time of day.
		((TextView) view.findViewById(R.id.history_item_closed)).setText(DateFormat.format("kk:mm", new Date(item.getClosed())));
		TextView created = (TextView) view.findViewById(R.id.history_item_created);
		if (showCreated) {
			created.setText(DateFormat.format("yyyy-MM-dd", new Date(item.getCreated())));
			created.setVisibility(View.VISIBLE);
		} else {
			// Hidden rather than left empty, so a recycled row never keeps the date of an earlier
			// item.
			created.setVisibility(View.GONE);
		}
		return view;
	}
}
