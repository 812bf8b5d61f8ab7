/*
 * Adapts an LruCache to Volley's ImageCache, keyed by the string Volley passes in. sizeOf is not
 * overridden, so the limit of 20 counts entries, not bytes.
 */
package com.galverel.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/** Memory cache of VolleyManager's image loader: the 20 latest bitmaps. */
class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	BitmapCache() {
		super(20);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
