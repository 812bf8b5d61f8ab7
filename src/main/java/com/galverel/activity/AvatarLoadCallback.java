/*
 * Image-load callback that shows the loaded picture with rounded corners: it casts the drawable to
 * BitmapDrawable, so any other drawable type throws ClassCastException, and clips the bitmap
 * through RegisterActivity.toRoundBitmap with a 40-pixel radius.
 */
package com.galverel.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galverel.util.ImageCallback;

class AvatarLoadCallback implements ImageCallback {

	final RegisterActivity activity;

	AvatarLoadCallback(RegisterActivity ra) {
		this.activity = ra;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, ImageView imageView,
			String imageUrl) {
		Bitmap mBitmap = ((BitmapDrawable) imageDrawable).getBitmap();
		
		imageView.setImageBitmap(RegisterActivity.toRoundBitmap(mBitmap, 40));
	}
}
