/*
 * Lazily creates one shared Volley request queue and an image loader backed by BitmapCache.
 * getInstance is synchronized, so concurrent first calls still create only one instance.
 */
package com.galverel.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/** One Volley queue and image loader, with a small memory cache, for the whole app. */
public class VolleyManager {

	private static VolleyManager instance;

	private final ImageLoader imageLoader;

	private VolleyManager(Context context) {
		// The queue gets the application context rather than the caller's, so the singleton does
		// not keep an activity.
		RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	public static synchronized VolleyManager getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyManager(context);
		}
		return instance;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
