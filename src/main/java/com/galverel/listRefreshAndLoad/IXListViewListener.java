/*
 * Callbacks that XListView makes from touch and scroll handling on the main thread.
 */
package com.galverel.listRefreshAndLoad;

public interface IXListViewListener {

	/** The header was pulled down far enough. */
	void onRefresh();

	/** The footer was tapped or scrolled to. */
	void onLoadMore();
}
