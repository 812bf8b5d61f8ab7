/*
 * Lists the post's viewers from a CourseDetail list it holds by reference, showing each viewer's
 * name and avatar in a have_see_item row. Rows are recycled through a holder kept in the view's
 * tag. Each bind starts an image fetch whose result goes to ImageLoadListener.
 */
package com.galverel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galverel.model.CourseDetail;
import com.galverel.util.ImageLoader;
import com.light.galverel.R;

import java.util.ArrayList;

/**
 * One row per viewer: the name from getHours, the avatar from the URL in getCourseCode.
 */
public class HaveSeeAdapter extends BaseAdapter {
	/**
	 * The list is not copied, so changes to the caller's list show once notifyDataSetChanged is
	 * called.
	 */
	private ArrayList<CourseDetail> items;
	private LayoutInflater inflater;

	public HaveSeeAdapter(ArrayList<CourseDetail> items, Context context) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageItemHolder holder;
		// A fresh row is inflated and its two views are looked up once; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ImageItemHolder(this);
			convertView = inflater.inflate(R.layout.have_see_item, parent, false);
			holder.imageView = (ImageView) convertView.findViewById(R.id.have_see_icon);
			holder.textView = (TextView) convertView.findViewById(R.id.have_see_name);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}

		CourseDetail item = items.get(position);
		holder.textView.setText(item.getHours());
		// A new fetch thread starts on every bind, even for a recycled row. A null URL loads
		// nothing.
		new ImageLoader().load(item.getCourseCode(), holder.imageView,
				new ImageLoadListener(this));

		return convertView;
	}
}
