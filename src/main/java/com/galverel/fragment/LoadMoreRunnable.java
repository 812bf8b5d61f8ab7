/*
 * Loads the next page on a worker thread, choosing the page from the last row's weekDay. It always
 * sends message 1 so that HomeHandler stops the indicators.
 */
package com.galverel.fragment;

import android.util.Log;

import com.galverel.model.CourseDetail;
import com.galverel.model.CourseInfo;

import java.util.ArrayList;

class LoadMoreRunnable implements Runnable{

	final HomeFragment fragment;
	
	LoadMoreRunnable(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		
		// With no rows, pageFlag keeps its last value, which is 0 at start; a last weekDay of "3"
		// loads page 3.
		if(fragment.details.size() != 0)
		fragment.pageFlag = Integer.parseInt(fragment.summaries.get((fragment.details.size() - 1)).getWeekDay());
		
		Log.v("start---------",String.valueOf(fragment.pageFlag));
		if(fragment.pageFlag != 1 && fragment.pageFlag !=7){
			// Copies, so the shown adapter's lists change only in HomeHandler, on the UI thread.
			fragment.details = new ArrayList<CourseDetail>(fragment.details);
			fragment.summaries = new ArrayList<CourseInfo>(fragment.summaries);
			fragment.loadPage(fragment.college, fragment.pageFlag);
		}
		fragment.handler.sendEmptyMessage(1);
	}
}
