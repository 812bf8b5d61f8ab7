/*
 * A popup that shows itself in its constructor, centered over the activity's decor view, and
 * closes when a touch lands outside its panel. It is created focusable, so it takes key input such
 * as back.
 */
package com.galverel.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup of the given size holding content, shown over the activity as soon as it is
 * created. A touch on content outside panel (a view inside content) dismisses it.
 */
public class TipPopup extends PopupWindow implements View.OnTouchListener {

	private final View panel;

	public TipPopup(Activity activity, int width, int height, View panel, View content) {
		// content must be a ViewGroup with panel inside it. onTouch casts content and maps the
		// panel's rectangle into content's coordinates.
		super(content, width, height, true);
		this.panel = panel;
		content.setOnTouchListener(this);
		showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	@Override
	public boolean onTouch(View content, MotionEvent event) {
		// Only the down event decides; the other events of the gesture pass through.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		// the panel's bounds in content's coordinates
		Rect bounds = new Rect();
		panel.getDrawingRect(bounds);
		((ViewGroup) content).offsetDescendantRectToMyCoords(panel, bounds);
		if (bounds.contains((int) event.getX(), (int) event.getY())) {
			return false;
		}
		// The touch is consumed, so the touch that closes the popup does nothing else.
		dismiss();
		return true;
	}
}
