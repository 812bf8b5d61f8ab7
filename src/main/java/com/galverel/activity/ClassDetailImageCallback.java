/*
 * Shows a loaded image in its ImageView after ClassListAdapter.roundCorners has rounded it,
 * passing 40 as the second argument.
 */
package com.galverel.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galverel.adapter.ClassListAdapter;
import com.galverel.util.ImageCallback;

class ClassDetailImageCallback implements ImageCallback {
	
	final ClassDetialActivity activity;
	ClassDetailImageCallback(ClassDetialActivity cda){
		activity = cda;
	}
	@Override
	public void onImageLoaded(Drawable imageDrawable, ImageView imageView,
			String imageUrl) {
		// The drawable must be a BitmapDrawable; any other Drawable type makes this cast throw
		// ClassCastException.
		imageView.setImageBitmap(ClassListAdapter
				.roundCorners(
						((BitmapDrawable) imageDrawable).getBitmap(), 40));

	}

}
