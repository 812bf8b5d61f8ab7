/*
 * Adds pull-to-refresh and load-more to a ListView. onTouchEvent tracks vertical moves, and at the
 * top of the list it grows or shrinks the header's inner view. A release past REFRESH_HEIGHT calls
 * onRefresh and holds the header open until stopRefresh is called. The footer's click and
 * LoadMoreScrollListener both go through startLoadMore, which the loading flag blocks until
 * stopLoadMore. The listener must be set before any of this happens, because it is called without
 * a null check.
 */
package com.galverel.listRefreshAndLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.light.galverel.R;

/**
 * A ListView whose header (row 0) calls onRefresh when pulled down far enough, and whose footer
 * (after setPullLoadEnable(true)) calls onLoadMore when tapped or scrolled to.
 */
public class XListView extends ListView {

	/** Pulled header height, in pixels, past which letting go refreshes. */
	private static final int REFRESH_HEIGHT = 60;

	private IXListViewListener listener;

	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private View footer;
	private TextView footerHint;

	/**
	 * -1 means no gesture is being tracked. It is set on release and seeded again by the next
	 * event.
	 */
	private float lastY = -1;
	/**
	 * True from the release that calls onRefresh until stopRefresh is called; pulls are ignored in
	 * between.
	 */
	private boolean refreshing;
	private boolean loading;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The header row wraps its content; the content's height is how far it is pulled.
		LinearLayout header = new LinearLayout(context);
		headerContent = inflater.inflate(R.layout.xlistview_header, header, false);
		// Height 0 keeps the header hidden until it is pulled. getHeaderHeight and setHeaderHeight
		// use this same params object.
		header.addView(headerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		headerHint = (TextView) headerContent.findViewById(R.id.xlistview_header_hint);
		headerTime = (TextView) headerContent.findViewById(R.id.xlistview_header_time);
		// The header is added as not selectable, so taps on it are not item clicks.
		addHeaderView(header, null, false);

		// The footer is inflated here but only added by setPullLoadEnable(true).
		footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint);
		footer.setOnClickListener(new FooterClickListener(this));
		// A ListView has one scroll listener slot, so another setOnScrollListener call would
		// replace this one and stop loading on scroll-to-end.
		setOnScrollListener(new LoadMoreScrollListener(this));
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** true adds the footer, false removes it. */
	public void setPullLoadEnable(boolean enable) {
		// The count check keeps a second enable call from adding the footer twice.
		if (enable && getFooterViewsCount() == 0) {
			addFooterView(footer, null, false);
		} else if (!enable) {
			removeFooterView(footer);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		headerHint.setText("下拉刷新");
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		// Must be called after each onLoadMore, or every later tap and scroll is ignored.
		loading = false;
		footerHint.setText("查看更多");
	}

	/** Calls onLoadMore, unless a load runs already or the footer is off. */
	void startLoadMore() {
		if (loading || getFooterViewsCount() == 0) {
			return;
		}
		loading = true;
		footerHint.setText("正在加载…");
		listener.onLoadMore();
	}

	private int getHeaderHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Negative heights are clamped to 0. A header at 20 pulled up by 50 becomes 0, not -30.
		headerContent.getLayoutParams().height = Math.max(height, 0);
		headerContent.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// This view can receive an event without having seen its ACTION_DOWN, so the first event
		// seeds lastY.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// at the top, a downward move pulls the header out (an upward one pushes it back)
			if (!refreshing && getFirstVisiblePosition() == 0
					&& (deltaY > 0 || getHeaderHeight() > 0)) {
				// Example: moves of +30 and then +40 pixels from the top give a height of 70.
				// Returning true keeps the list from scrolling meanwhile.
				setHeaderHeight(getHeaderHeight() + (int) deltaY);
				return true;
			}
			break;
		default: // up or cancel
			lastY = -1;
			if (!refreshing && getHeaderHeight() > 0) {
				// A release at 70, which is more than 60, refreshes and the header stays at 70
				// pixels. A release at 50 snaps the header back to 0.
				if (getHeaderHeight() > REFRESH_HEIGHT) {
					refreshing = true;
					headerHint.setText("正在刷新…");
					listener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
				// the list saw no move, so it must not take this as a tap on a row
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
