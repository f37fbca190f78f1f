/*
 * Turns a list of NamedColor into rows of label and swatch; the same getView serves both the
 * selected item and the drop-down, since no separate drop-down view is supplied.
 */
package com.lanvarix.superTask.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.ui.color.NamedColor;
import com.lanvarix.superTask.util.AppUtils;

import java.util.List;

/**
 * Action bar colour filter: each item shows its label with its colour swatch, in the bar and in
 * the drop-down alike.
 */
public class NavigationAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	private final List<NamedColor> items;

	public NavigationAdapter(Context context, List<NamedColor> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public NamedColor getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.item_navigation, parent, false);
		NamedColor item = getItem(position);
		((TextView) view.findViewById(R.id.navigation_item_title)).setText(item.getDisplayName());
		// The swatch drawable is looked up from the item's colour name through AppUtils, and a
		// recycled row gets it replaced on every bind.
		AppUtils.setBackgroudDraw(view.findViewById(R.id.navigation_item_color),
				context.getResources().getDrawable(AppUtils.getDrawIdByName(item.getColorName())));
		return view;
	}
}
