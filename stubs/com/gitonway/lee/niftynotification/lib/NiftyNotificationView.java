// Stand-in for the NiftyNotification library (not served by any registry): build() makes a
// TextView bar with the message styled by the Configuration; show() adds it to the activity's
// ViewGroup with the given id (on the UI thread) and removes it after the display duration.
// The effect is accepted but not animated.
package com.gitonway.lee.niftynotification.lib;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class NiftyNotificationView {

	private final Activity activity;
	private final int viewGroupResId;
	private final Configuration cfg;
	private final TextView bar;

	private NiftyNotificationView(Activity activity, CharSequence text, int viewGroupResId,
			Configuration cfg) {
		this.activity = activity;
		this.viewGroupResId = viewGroupResId;
		this.cfg = cfg;
		float density = activity.getResources().getDisplayMetrics().density;
		int padding = (int) (cfg.textPadding * density);
		bar = new TextView(activity);
		bar.setText(text);
		bar.setGravity(cfg.textGravity);
		bar.setMaxLines(cfg.textLines);
		bar.setEllipsize(TextUtils.TruncateAt.END);
		bar.setPadding(padding, padding, padding, padding);
		if (cfg.backgroundColor != null) {
			bar.setBackgroundColor(Color.parseColor(cfg.backgroundColor));
		}
		if (cfg.textColor != null) {
			bar.setTextColor(Color.parseColor(cfg.textColor));
		}
	}

	public static NiftyNotificationView build(Activity activity, CharSequence text, Effects effect,
			int viewGroupResId, Configuration cfg) {
		return new NiftyNotificationView(activity, text, viewGroupResId, cfg);
	}

	/** Shows the drawable at the start of the bar. */
	public NiftyNotificationView setIcon(int iconResId) {
		bar.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		return this;
	}

	public void show() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final ViewGroup parent = (ViewGroup) activity.findViewById(viewGroupResId);
				float density = activity.getResources().getDisplayMetrics().density;
				parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						(int) (cfg.viewHeight * density)));
				bar.postDelayed(new Runnable() {
					@Override
					public void run() {
						parent.removeView(bar);
					}
				}, cfg.dispalyDuration);
			}
		});
	}
}
