/*
 * A tap on the footer goes to startLoadMore, which ignores it while a load is running or when the
 * footer has been removed.
 */
package com.galverel.listRefreshAndLoad;

import android.view.View;

/** A tap on the footer loads more. */
class FooterClickListener implements View.OnClickListener {

	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
