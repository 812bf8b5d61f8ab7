/*
 * Builds a feedback string from the email and advice fields plus the stored user id, URL-encodes
 * it and starts AdviceUploadTask to upload it.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 反馈按钮的监听器
 * 
 */
class SettingAdviceClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingAdviceClickListener(SettingActivity sa) {
		activity = sa;
	}

	@Override
	public void onClick(View view) {

		
		String emailString = activity.adviceEmailEdit.getText().toString().trim();
		String adviceString = activity.adviceTextEdit.getText().toString();

		// Feedback is refused only when both fields are empty; the advice is not trimmed, so
		// whitespace alone passes.
		if (emailString.equals("") && adviceString.equals("")) {

			Toast.makeText(activity.getApplicationContext(),
					"坑爹啊，土豪你有填写吗？", Toast.LENGTH_SHORT)
					.show();
		} else {
			SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			String userId = sp.getString("user_id", null);
			// The format is id/email/advice: id 42, email "me" and advice "hi" give "42/me/hi",
			// which GB2312 encoding turns into "42%2Fme%2Fhi".
			activity.adviceInfo = userId+"/"+emailString+"/"+adviceString;
			try {
				activity.adviceInfo = URLEncoder.encode(activity.adviceInfo, "GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Thread thread = new Thread(new AdviceUploadTask(activity));
			thread.start();
			
		}

	}

}
