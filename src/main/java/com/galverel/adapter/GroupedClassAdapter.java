/*
 * Feeds an ExpandableListView with titled groups and a list of CourseInfo rows under each group.
 * groups[i] titles group i and children.get(i) must be the ArrayList of that group's courses, so
 * both must have matching length and order. Each child row shows three CourseInfo fields, and a
 * view the list hands back is reused.
 */
package com.galverel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galverel.model.CourseInfo;
import com.light.galverel.R;

import java.util.ArrayList;

public class GroupedClassAdapter extends BaseExpandableListAdapter {

	private ArrayList children;
	private LayoutInflater inflater;
	private Context context;
	private String groups[];

	public GroupedClassAdapter(Context context, String groups[],
			ArrayList children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// children is a raw list, so each element is cast to ArrayList; an element of another type
		// fails with ClassCastException here.
		return ((ArrayList<CourseInfo>) children.get(groupPosition))
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions that shift when the lists change, matching hasStableIds
		// returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false, so the parent supplies layout params but the list itself
			// attaches the row.
			convertView = inflater.inflate(R.layout.publish_child, parent,
					false);
		}
		((TextView) convertView.findViewById(R.id.myClassName))
				.setText(((ArrayList<CourseInfo>) children
						.get(groupPosition)).get(childPosition).getPeriod());
		((TextView) convertView.findViewById(R.id.myClassTime))
				.setText(((ArrayList<CourseInfo>) children
						.get(groupPosition)).get(childPosition).getCredit());
		((TextView) convertView.findViewById(R.id.myClassJie))
				.setText(((ArrayList<CourseInfo>) children
						.get(groupPosition)).get(childPosition).getEndWeek());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((ArrayList<CourseInfo>) children.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// The group object is its position boxed as an Integer, not its title string.
		return groupPosition;
	}

	@Override
	public int getGroupCount() {
		return groups.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.publish_group, parent, false);
		}
		((TextView) convertView.findViewById(R.id.myGroup))
				.setText(groups[groupPosition]);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child is selectable, which lets the list deliver child clicks.
		return true;
	}

}
