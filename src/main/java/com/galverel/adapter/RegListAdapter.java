/*
 * Shows a fixed string array as a list, one reg_list_item row per entry. A recycled row reuses the
 * RegViewHolder in its tag instead of looking up the TextView again.
 */
package com.galverel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.light.galverel.R;

public class RegListAdapter extends BaseAdapter {
	private String[] items;
	private LayoutInflater inflater;

	public RegListAdapter(Context context, String[] items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {

		// items must not be null; an empty array gives an empty list.
		return items.length;
	}

	@Override
	public Object getItem(int index) {

		// getItem gives null and getItemId gives 0 for every row, so a click handler must map the
		// position to items itself.
		return null;
	}

	@Override
	public long getItemId(int index) {

		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		RegViewHolder holder = null;
		if (convertView == null) {
			holder = new RegViewHolder(this);
			convertView = inflater.inflate(R.layout.reg_list_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.reg_item_tv);

			convertView.setTag(holder);
		} else {
			holder = (RegViewHolder) convertView.getTag();
		}

		holder.label.setText(items[index]);

		return convertView;
	}

}
