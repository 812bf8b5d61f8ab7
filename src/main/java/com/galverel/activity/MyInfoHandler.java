package com.galverel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handles messages for MyInfoActivity; only what == 0 does anything, and it reads the counts
 * string that the loader stored in markCounts.
 */
class MyInfoHandler extends Handler {
	final MyInfoActivity activity;
	
	MyInfoHandler(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			Log.i("numResult", "uid:  " + activity.userId + "numResult:" + activity.markCounts);
			showMarkCounts();
			break;
		default:
			break;
		}
	}
	
	private void showMarkCounts() {
		
		// markCounts must hold at least five comma-separated integers. Each shown count is the
		// stored value minus one, so "3,1,1,1,1" shows 2, 0, 0, 0, 0.
		if (activity.markCounts != null) {
			String numResultArray[] = activity.markCounts.split(",");
			
			for (int i=0; i<numResultArray.length; i++) {
				Log.i("numResultBeauty", numResultArray[i]);
			}
			
			activity.beautyView.setText("被标记"+ (Integer.parseInt(numResultArray[0])-1) +"次");
			activity.tuhaoView.setText("被标记"+ (Integer.parseInt(numResultArray[1])-1) +"次");
			activity.handsomeView.setText("被标记"+ (Integer.parseInt(numResultArray[2])-1) +"次");
			activity.luoliView.setText("被标记"+(Integer.parseInt(numResultArray[3])-1) +"次");
			activity.yuehuiView.setText("被标记"+ (Integer.parseInt(numResultArray[4])-1) +"次");
		}
	}

}
