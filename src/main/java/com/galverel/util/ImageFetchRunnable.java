/*
 * Downloads and decodes one image on a background thread, then posts an ImageDeliverRunnable to
 * the main looper.
 */
package com.galverel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ImageFetchRunnable implements Runnable {

	final String url;
	final ImageView imageView;
	final ImageCallback callback;

	ImageFetchRunnable(String url, ImageView imageView, ImageCallback callback) {
		this.url = url;
		this.imageView = imageView;
		this.callback = callback;
	}

	@Override
	public void run() {
		Bitmap bitmap;
		try {
			// The URL also goes through toServer, so the galverel.server property redirects images
			// as well.
			InputStream in = new URL(HttpUtil.toServer(url)).openConnection().getInputStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			return;
		}
		// decodeStream gives null for data that is not an image. In that case, as after an
		// IOException, the callback is never called.
		if (bitmap != null) {
			new Handler(Looper.getMainLooper()).post(new ImageDeliverRunnable(this, bitmap));
		}
	}
}
