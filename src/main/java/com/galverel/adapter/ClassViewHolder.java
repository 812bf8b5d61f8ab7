/*
 * Holds the views of one home list row. ClassListAdapter looks them up once, when the row is
 * inflated, and reaches them again through the row's tag when the row is recycled.
 */
package com.galverel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public final class ClassViewHolder {
	public TextView classTitle;
	public TextView classTime;
	public TextView grade;
	public NetworkImageView userIcon;
	public TextView timeText;
	public TextView divider;
	public ImageView sexIcon;
	public TextView reward;
	public TextView rewardLabel;
	public LinearLayout sexLayout;
	public TextView seeText;

	final ClassListAdapter owner;

	public ClassViewHolder(ClassListAdapter owner) {
		this.owner = owner;
	}

}
