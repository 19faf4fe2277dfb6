// Stand-in for the NiftyNotification library (not served by any registry): how a notification
// bar looks and how long it stays. Colours are "#AARRGGBB"/"#RRGGBB" strings (null = not set),
// sizes are dp, durations ms. The animation duration and icon background are accepted, not used.
package com.gitonway.lee.niftynotification.lib;

import android.view.Gravity;

public class Configuration {

	final long dispalyDuration;
	final String backgroundColor;
	final String textColor;
	final int textPadding;
	final int viewHeight;
	final int textLines;
	final int textGravity;

	private Configuration(Builder b) {
		dispalyDuration = b.dispalyDuration;
		backgroundColor = b.backgroundColor;
		textColor = b.textColor;
		textPadding = b.textPadding;
		viewHeight = b.viewHeight;
		textLines = b.textLines;
		textGravity = b.textGravity;
	}

	public static class Builder {

		private long dispalyDuration = 1500;
		private String backgroundColor;
		private String textColor;
		private int textPadding = 5;
		private int viewHeight = 48;
		private int textLines = 2;
		private int textGravity = Gravity.CENTER;

		public Builder setAnimDuration(long duration) {
			return this;
		}

		public Builder setDispalyDuration(long duration) {
			dispalyDuration = duration;
			return this;
		}

		public Builder setBackgroundColor(String color) {
			backgroundColor = color;
			return this;
		}

		public Builder setTextColor(String color) {
			textColor = color;
			return this;
		}

		public Builder setIconBackgroundColor(String color) {
			return this;
		}

		public Builder setTextPadding(int padding) {
			textPadding = padding;
			return this;
		}

		public Builder setViewHeight(int height) {
			viewHeight = height;
			return this;
		}

		public Builder setTextLines(int lines) {
			textLines = lines;
			return this;
		}

		public Builder setTextGravity(int gravity) {
			textGravity = gravity;
			return this;
		}

		public Configuration build() {
			return new Configuration(this);
		}
	}
}
