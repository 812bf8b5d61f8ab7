/*
 * Starts a new thread for each load, with no caching or cancelling, so a repeated URL is fetched
 * again every time.
 */
package com.galverel.util;

import android.widget.ImageView;

public class ImageLoader {

	/**
	 * Fetches the image off the main thread, then gives it to callback on the main thread. A null
	 * url loads nothing; nothing is called when the fetch fails.
	 */
	public void load(String url, ImageView imageView, ImageCallback callback) {
		if (url == null) {
			return;
		}
		new Thread(new ImageFetchRunnable(url, imageView, callback)).start();
	}
}
