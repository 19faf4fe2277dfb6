// Stand-in for the SlidingMenu library (not served by any registry): a FrameLayout that, once
// attached to an activity's window, holds the window's content with a menu panel (behind width
// wide, at the left) above it. The panel is GONE until showMenu(); showContent() hides it again.
// Touch mode, shadow and fade settings are accepted and not drawn.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_WINDOW = 0;

	private final FrameLayout menuPanel;

	public SlidingMenu(Context context) {
		super(context);
		menuPanel = new FrameLayout(context);
		menuPanel.setClickable(true);
		menuPanel.setVisibility(View.GONE);
		addView(menuPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.LEFT));
	}

	/** Only LEFT exists; the panel always sits at the left edge. */
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setShadowWidth(int width) {
	}

	public void setFadeDegree(float degree) {
	}

	/** Moves the window's content into this view and puts this view into the decor view. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public void setBehindWidth(int width) {
		menuPanel.getLayoutParams().width = width;
		menuPanel.requestLayout();
	}

	/** Inflates the menu layout into the (still hidden) menu panel. */
	public void setMenu(int layoutRes) {
		menuPanel.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, menuPanel, true);
	}

	public void showMenu() {
		menuPanel.setVisibility(View.VISIBLE);
	}

	public void showContent() {
		menuPanel.setVisibility(View.GONE);
	}
}
