package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the newsletter that NewsLetter found on the server into the files folder, where
 * NewsLetterList lists it. On success its version is stored as "var" in the "moulinex"
 * preferences, so NewsLetter no longer offers it.
 */
public class MyDownloader extends Activity {

	/** Set by NewsLetter before this screen opens. */
	public static String fileURL;
	public static String fileName;
	public static int fileVar;
	public static String fileSize;

	ProgressBar progressBar;
	TextView tvStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_downloader);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		tvStatus = (TextView) findViewById(R.id.tv_status);
		tvStatus.setText("در حال دریافت " + fileName + " (" + fileSize + ")");

		new DownloadFile().execute();
	}

	private class DownloadFile extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			File f = new File(getFilesDir(), fileName);
			try {
				InputStream in = new URL(fileURL).openStream();
				OutputStream out = new FileOutputStream(f);
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.close();
				in.close();

				SharedPreferences.Editor editor = getSharedPreferences(
						"moulinex", Context.MODE_PRIVATE).edit();
				editor.putInt("var", fileVar);
				editor.commit();
				return true;
			} catch (Exception e) {
				System.err.println(e.getMessage());
				// a half-written file would show up in NewsLetterList
				f.delete();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean done) {
			progressBar.setVisibility(View.GONE);
			if (done) {
				tvStatus.setText("خبرنامه دریافت شد");
			} else {
				tvStatus.setText("دریافت انجام نشد، دوباره تلاش کنید");
			}
		}
	}
}
