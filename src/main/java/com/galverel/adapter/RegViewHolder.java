/*
 * Caches the label TextView of one RegListAdapter row for reuse.
 */
package com.galverel.adapter;

import android.widget.TextView;

public final class RegViewHolder {
	public TextView label;

	final RegListAdapter owner;

	public RegViewHolder(RegListAdapter owner) {
		this.owner = owner;
	}

}
