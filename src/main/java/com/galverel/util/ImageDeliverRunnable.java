/*
 * Built by ImageFetchRunnable and posted to the main looper. It wraps the bitmap using the target
 * view's resources, so display density applies, and then calls the fetch's callback.
 */
package com.galverel.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Runs on the main thread: hands the fetched bitmap to the callback. */
class ImageDeliverRunnable implements Runnable {

	final ImageFetchRunnable fetch;
	private final Bitmap bitmap;

	ImageDeliverRunnable(ImageFetchRunnable fetch, Bitmap bitmap) {
		this.fetch = fetch;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		fetch.callback.onImageLoaded(
				new BitmapDrawable(fetch.imageView.getResources(), bitmap),
				fetch.imageView, fetch.url);
	}
}
