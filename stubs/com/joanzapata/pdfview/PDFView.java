// Stand-in for the PDF viewer library (not served by any registry): a TextView that renders no
// PDF. fromFile/fromAsset(...).load() checks that the document exists and shows its name, or
// clears the text when it does not. Page, minimap and swipe settings are accepted, not used.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends TextView {

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Configurator fromFile(File file) {
		return new Configurator(file, null);
	}

	public Configurator fromAsset(String assetName) {
		return new Configurator(null, assetName);
	}

	// Exactly one of file and assetName is set.
	public class Configurator {

		private final File file;
		private final String assetName;

		private Configurator(File file, String assetName) {
			this.file = file;
			this.assetName = assetName;
		}

		public Configurator defaultPage(int page) {
			return this;
		}

		public Configurator showMinimap(boolean show) {
			return this;
		}

		public Configurator enableSwipe(boolean enable) {
			return this;
		}

		public void load() {
			if (file != null) {
				setText(file.isFile() ? file.getName() : "");
			} else {
				setText(assetExists() ? assetName : "");
			}
		}

		private boolean assetExists() {
			try {
				InputStream in = getContext().getAssets().open(assetName);
				in.close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
	}
}
