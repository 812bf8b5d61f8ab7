package com.galverel.activity;

import com.galverel.util.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class PublishTask implements Runnable {
	final PublishActivity activity;

	PublishTask(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		// Cleared first, so a reader of publishResult never sees the previous publish result.
		activity.publishResult = "";
		// The first five fields are joined by commas, the rest by slashes:
		// "name,day,time,classroom,teacher/reward/message/uid/school".
		activity.publishInfo = activity.courseName + "," + activity.courseDay
				+ "," + activity.courseTime + "," + activity.classroom + ","
				+ activity.teacherName + "/" + activity.rewardText + "/"
				+ activity.messageText + "/" + activity.userId + "/"
				+ activity.userSchool;
		try {
			// The tag is encoded in GB2312 for the query string; if that fails, the raw tag is
			// sent.
			activity.publishInfo = URLEncoder.encode(activity.publishInfo, "GB2312");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = "http://backend.example/publishClass.php?dkInfo=" + activity.publishInfo;

		activity.publishResult = HttpUtil.httpRequest(url,
				null);
		
		// Sent only after publishResult holds the response.
		activity.shareHelper.sendEmptyMessage(0);
	}

}
