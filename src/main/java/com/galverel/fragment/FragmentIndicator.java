/*
 * Builds a horizontal bottom bar of two tabs, each an icon above a label, and highlights the
 * selected one. tabViews and currentIndex are static, so every instance and the static
 * setIndicator share one tab set and one selection, and each newly built instance replaces both. A
 * tap goes through onClick, which tells the registered listener and then calls setIndicator to
 * grey the old tab and colour the new one red. setIndicator finds the icon and label by the string
 * tags set in createTab, so those tags must match.
 */
package com.galverel.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.light.galverel.R;

/**
 * 主页面下边的Indicator动效控件
 * 
 */
public class FragmentIndicator extends LinearLayout implements View.OnClickListener {
	/**
	 * 布局标题视图
	 */
	private static View[] tabViews;
	/**
	 * 当前指示器
	 */
	private static int currentIndex;
	/**
	 * 选择项目接口
	 */
	private ItemSelectionListener listener;

	/**
	 * This constructor does not build tabs, so the static tab array stays as earlier instances
	 * left it.
	 */
	private FragmentIndicator(Context context) {
		super(context);
	}

	private int initialIndex = 0;

	public FragmentIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Resets the shared selection to the first tab, which matches the home tab that initTabs
		// draws in red.
		currentIndex = this.initialIndex;
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.initTabs();
	}

	private View createTab(int imgRes, int textRes, int bgColor, String imgTag,
			String textTag) {
		LinearLayout bottomLayout = new LinearLayout(getContext());
		bottomLayout.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 with wrap_content lets the tabs split the bar's width between them.
		bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView iconImage = new ImageView(getContext());
		iconImage.setTag(imgTag);
		// The icon is 45 by 45 raw pixels, since LayoutParams takes pixel sizes.
		iconImage.setLayoutParams(new LinearLayout.LayoutParams(45, 45, 1.0f));
		iconImage.setImageResource(imgRes);

		TextView textTab = new TextView(getContext());
		textTab.setTag(textTag);
		textTab.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		textTab.setTextColor(bgColor);
		textTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		textTab.setText(textRes);
		bottomLayout.addView(iconImage);
		bottomLayout.addView(textTab);
		return bottomLayout;
	}

	private void initTabs() {
		// The array has room for four tabs, but only indexes 0 and 1 are filled. The Integer tag
		// set on each tab is what onClick reads as its index.
		FragmentIndicator.tabViews = new View[4];
		/* 添加主页布局 */
		FragmentIndicator.tabViews[0] = this.createTab(R.drawable.home_on,
				R.string.tab_home, Color.RED, "icon_tag_0",
				"text_tag_0");
		FragmentIndicator.tabViews[0].setTag(0);
		FragmentIndicator.tabViews[0].setOnClickListener(this);
		this.addView(FragmentIndicator.tabViews[0]);
		/* 添加课表布局 */
		FragmentIndicator.tabViews[1] = this.createTab(R.drawable.fav_off,
				R.string.tab_class, Color.GRAY, "icon_tag_1",
				"text_tag_1");
		// Color.alpha(0) returns 0, which as a colour is fully transparent.
		FragmentIndicator.tabViews[1].setBackgroundColor(Color.alpha(0));
		FragmentIndicator.tabViews[1].setTag(1);
		FragmentIndicator.tabViews[1].setOnClickListener(this);
		this.addView(FragmentIndicator.tabViews[1]);
	}

	public static void setIndicator(int index) {
		// The loop body ends in break, so it runs once and restores the off icon and grey label on
		// the currently selected tab.
		for (int i = 0; i < 2; i++) {
			FragmentIndicator.tabViews[FragmentIndicator.currentIndex]
					.setBackgroundColor(Color.alpha(0));
			switch (FragmentIndicator.currentIndex) {
			case 0:
				ImageView index0 = (ImageView) FragmentIndicator.tabViews[currentIndex]
						.findViewWithTag("icon_tag_0");
				index0.setImageResource(R.drawable.home_off);
				TextView textIndex0 = (TextView) FragmentIndicator.tabViews[currentIndex]
						.findViewWithTag("text_tag_0");
				textIndex0.setTextColor(Color.GRAY);
				break;
			case 1:
				ImageView index1 = (ImageView) FragmentIndicator.tabViews[currentIndex]
						.findViewWithTag("icon_tag_1");
				index1.setImageResource(R.drawable.fav_off);
				TextView textIndex1 = (TextView) FragmentIndicator.tabViews[currentIndex]
						.findViewWithTag("text_tag_1");
				textIndex1.setTextColor(Color.GRAY);
				break;
			}
			break;

		}
		// Only indexes 0 and 1 change appearance, but currentIndex is set to whatever index was
		// passed.
		switch (index) {
		case 0:
			ImageView index0 = (ImageView) FragmentIndicator.tabViews[index]
					.findViewWithTag("icon_tag_0");
			index0.setImageResource(R.drawable.home_on);
			TextView textIndex0 = (TextView) FragmentIndicator.tabViews[index]
					.findViewWithTag("text_tag_0");
			textIndex0.setTextColor(Color.RED);
			break;
		case 1:
			ImageView index1 = (ImageView) FragmentIndicator.tabViews[index]
					.findViewWithTag("icon_tag_1");
			index1.setImageResource(R.drawable.fav_on);
			TextView textIndex1 = (TextView) FragmentIndicator.tabViews[index]
					.findViewWithTag("text_tag_1");
			textIndex1.setTextColor(Color.RED);
			break;
		}
		FragmentIndicator.currentIndex = index;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, taps are ignored and the indicator does not change.
		if (this.listener != null) {
			int clickIndex = (Integer) v.getTag();
			switch (clickIndex) {
			case 0:
				// Tapping the tab that is already selected does nothing. Otherwise the listener
				// runs before the highlight moves.
				if (FragmentIndicator.currentIndex != 0) {
					// 将被选中的View告诉监听器，监听器将显示界面切换到其对应的页面
					this.listener.onItemSelected(v, 0);
					// 设置被选项目的指示器状态为真
					FragmentIndicator.setIndicator(0);
				}
				break;
			case 1:
				if (FragmentIndicator.currentIndex != 1) {
					// 将被选中的View告诉监听器，监听器将显示界面切换到其对应的页面
					this.listener.onItemSelected(v, 1);
					// 设置被选项目的指示器状态为真
					FragmentIndicator.setIndicator(1);
				}
				break;
			}
		}
	}

	/**
	 * 为主页面的指示控制设置监听器，以便接收主页面的用户控制
	 * 
	 * @param listener
	 *            主页面用户动作控制监听
	 */
	public void setOnIndicateListener(ItemSelectionListener listener) {
		this.listener = listener;
	}

}
