/*
 * Shows the signed-in user's profile from the userInfo preferences: name, avatar and five mark
 * counts. The avatar is read from user_icon.png in the app's files directory when that file
 * exists. Otherwise it is fetched from the saved user_icon URL, and MyInfoImageCallback receives
 * it together with that file. saveIcon writes a loaded drawable to such a file. A PersonTabLoader
 * thread is started once the five count views are assigned.
 */
package com.galverel.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galverel.util.ImageLoader;
import com.light.galverel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyInfoActivity extends Activity {

	String userId;

	MyInfoHandler profileHelper = new MyInfoHandler(this);

	// getPersonTab.php's reply, "c0,c1,c2,c3,c4" (stored by PersonTabLoader)
	String markCounts;

	// the five mark counts, tab_0 ... tab_4
	TextView beautyView;
	TextView tuhaoView;
	TextView handsomeView;
	TextView luoliView;
	TextView yuehuiView;

	/**
	 * Keeps the loaded avatar, so the next visit reads it from the file.
	 */
	void saveIcon(Drawable drawable, File file) {
		// The cast needs a BitmapDrawable, which ImageCallback promises for loaded images.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality of 100 is ignored. A failed write is only logged.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_info);

		SharedPreferences prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
		// Null when no one has signed in, which is the getString default.
		userId = prefs.getString("user_id", null);

		Button backButton = (Button) findViewById(R.id.myinfo_back_bt);
		backButton.setOnClickListener(new MyInfoBackClickListener(this));
		Button settingButton = (Button) findViewById(R.id.myinfo_setting_bt);
		settingButton.setOnClickListener(new MyInfoSettingClickListener(this));

		TextView nameView = (TextView) findViewById(R.id.myinfo_name);
		nameView.setText(prefs.getString("user_name", null));

		ImageView iconView = (ImageView) findViewById(R.id.myinfo_icon);
		File iconFile = new File(getFilesDir(), "user_icon.png");
		// Once the file exists it is always used, so a changed avatar URL is not fetched again.
		if (iconFile.exists()) {
			iconView.setImageBitmap(BitmapFactory.decodeFile(iconFile.getPath()));
		} else {
			new ImageLoader().load(prefs.getString("user_icon", null), iconView,
					new MyInfoImageCallback(this, iconFile));
		}

		beautyView = (TextView) findViewById(R.id.myinfo_tab0);
		tuhaoView = (TextView) findViewById(R.id.myinfo_tab1);
		handsomeView = (TextView) findViewById(R.id.myinfo_tab2);
		luoliView = (TextView) findViewById(R.id.myinfo_tab3);
		yuehuiView = (TextView) findViewById(R.id.myinfo_tab4);

		// The five views are assigned first, so they are set by the time this thread starts.
		Thread loadThread = new Thread(new PersonTabLoader(this));
		loadThread.start();
	}
}
