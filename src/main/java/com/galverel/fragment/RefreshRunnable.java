/*
 * Reloads the list from page 0 on a worker thread into new lists. It then sends message 2 so that
 * HomeHandler builds a new adapter and closes the loading dialog.
 */
package com.galverel.fragment;

import com.galverel.model.CourseDetail;
import com.galverel.model.CourseInfo;

import java.util.ArrayList;

class RefreshRunnable implements Runnable{

	final HomeFragment fragment;
	
	RefreshRunnable(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		
		// Fresh lists, so the shown adapter keeps its own until HomeHandler sets a new one.
		fragment.details = new ArrayList<CourseDetail>();
		fragment.summaries = new ArrayList<CourseInfo>();
		
		fragment.loadPage(fragment.college, 0);
		fragment.handler.sendEmptyMessage(2);
	}
	
}
