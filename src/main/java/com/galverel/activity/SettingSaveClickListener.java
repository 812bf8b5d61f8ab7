/*
 * Reads the QQ and phone fields, stores the non-empty ones in "userInfo", builds an encoded
 * contact string and starts ContactUploadTask to upload it.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 信息栏保存按钮的监听器
 * 
 */
class SettingSaveClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingSaveClickListener(SettingActivity sa) {
		activity = sa;
	}

	@Override
	public void onClick(View view) {

		activity.qqNumber = activity.qqEdit.getText().toString().trim();
		activity.phoneNumber = activity.phoneEdit.getText().toString().trim();
		

		// Saving needs at least one of the two numbers.
		if (activity.qqNumber.equals("") && activity.phoneNumber.equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					"坑爹啊，土豪你有填写吗？", Toast.LENGTH_SHORT)
					.show();
			
		} else {
			SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor spe = sp.edit();
			
			String userId = sp.getString("user_id", null);
			// The format is qq/phone/id, and an empty field leaves its slot blank: QQ "123", no
			// phone and id 42 give "123//42".
			activity.contactInfo = activity.qqNumber+"/"+activity.phoneNumber+"/"+userId;
		
			// Empty fields are not written, so a value saved earlier under that key is kept.
			if (!activity.qqNumber.equals("")) {
				spe.putString("user_qq", activity.qqNumber);
			}
			if (!activity.phoneNumber.equals("")) {
				spe.putString("user_tele", activity.phoneNumber);
			}
			spe.commit();
			try {
				// UTF-8 is used here, where feedback uses GB2312; "123//42" becomes "123%2F%2F42".
				activity.contactInfo = URLEncoder.encode(activity.contactInfo, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Thread thread = new Thread(new ContactUploadTask(activity));
			thread.start();
		}

	}

}
