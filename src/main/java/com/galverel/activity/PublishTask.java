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
		
		// Cleared first, so a reader of extraText never sees the previous publish result.
		activity.extraText = "";
		// The first five fields are joined by commas, the rest by slashes, e.g.
		// "s,c,k,g,t/d/w/u/n".
		activity.userTag = activity.schoolName + "," + activity.collegeName
				+ "," + activity.className + "," + activity.gradeName + ","
				+ activity.teacherName + "/" + activity.dayText + "/"
				+ activity.weekText + "/" + activity.courseTime + "/"
				+ activity.courseName;
		try {
			// The tag is encoded in GB2312 for the query string; if that fails, the raw tag is
			// sent.
			activity.userTag = URLEncoder.encode(activity.userTag, "GB2312");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = "http://backend.example/publishClass.php?dkInfo=" + activity.userTag;

		activity.extraText = HttpUtil.httpRequest(url,
				null);
		
		// Sent only after extraText holds the response.
		activity.shareHelper.sendEmptyMessage(0);
	}

}
