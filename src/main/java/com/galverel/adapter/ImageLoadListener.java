/*
 * Handles a finished image load for HaveSeeAdapter by putting a corner-rounded copy of the image
 * into the target ImageView.
 */
package com.galverel.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galverel.util.ImageCallback;

class ImageLoadListener implements ImageCallback {
	final HaveSeeAdapter owner;

	ImageLoadListener(HaveSeeAdapter owner) {
		this.owner = owner;

	}

	/**
	 * imageDrawable must be a BitmapDrawable; any other drawable makes the cast throw
	 * ClassCastException.
	 */
	@Override
	public void onImageLoaded(Drawable imageDrawable, ImageView imageView,
			String imageTag) {
		// Shows the bitmap after ClassListAdapter.roundCorners with 40.
		imageView.setImageBitmap(ClassListAdapter
				.roundCorners(((BitmapDrawable) imageDrawable)
						.getBitmap(), 40));
		imageView.clearFocus();
	}
}
