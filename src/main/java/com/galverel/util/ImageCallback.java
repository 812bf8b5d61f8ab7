/*
 * Receives an image fetched by ImageLoader together with the view and URL it was asked for, so one
 * callback can serve many rows.
 */
package com.galverel.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageCallback {

	/** Called on the main thread with a BitmapDrawable. */
	void onImageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl);
}
