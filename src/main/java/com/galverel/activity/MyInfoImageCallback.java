/*
 * Shows a loaded image in its ImageView, then passes the same drawable to MyInfoActivity.saveIcon
 * along with the file given at construction.
 */
package com.galverel.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galverel.util.ImageCallback;

import java.io.File;

class MyInfoImageCallback implements ImageCallback {
	
	final MyInfoActivity activity;
	private final File file;
	
	MyInfoImageCallback(MyInfoActivity mia,File f){
		activity = mia;
		file = f;
	}
	@Override
	public void onImageLoaded(Drawable imageDrawable, ImageView imageView,
			String imageUrl) {
		imageView.setImageDrawable(imageDrawable);
		activity.saveIcon(imageDrawable, file);

	}

}
