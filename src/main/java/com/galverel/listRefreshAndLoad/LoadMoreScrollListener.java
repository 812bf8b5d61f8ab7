/*
 * Triggers load-more when scrolling stops with the list's last row showing.
 */
package com.galverel.listRefreshAndLoad;

import android.widget.AbsListView;

/** A scroll that stops with the last row (the footer) in view loads more. */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final XListView listView;

	LoadMoreScrollListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer rows. With 10 data rows plus header and footer,
		// count is 12 and the footer is at position 11. Without a footer, startLoadMore returns at
		// once.
		if (scrollState == SCROLL_STATE_IDLE
				&& listView.getLastVisiblePosition() == listView.getCount() - 1) {
			listView.startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
