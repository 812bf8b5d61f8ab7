/*
 * Holds the image view and caption view of one HaveSeeAdapter row.
 */
package com.galverel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageItemHolder {
	public ImageView imageView;
	public TextView textView;

	final HaveSeeAdapter owner;

	public ImageItemHolder(HaveSeeAdapter owner) {
		this.owner = owner;
	}
}
