/*
 * Shows a newsletter PDF and checks a server for a newer edition. Which PDF is shown depends on
 * the static defult, which NewsLetterList sets: either the bundled asset, or a file in the app's
 * files directory named by pc's title. onCreate starts getUpdateNewsLetter in the background. That
 * task posts to serverURL, reads the "var" of the last JSON file entry, compares it with the
 * stored "var", and on a newer version fills MyDownloader's static download fields. The task
 * reports back only through available and serverStatus. A one-second Timer polls those fields on
 * the UI thread and, when an update exists, slides in a button that opens MyDownloader.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.miravio.moulinex.model.ProductCat;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsLetter extends Activity {
	
	public final static String SAMPLE_FILE = "newsleter_01.pdf";
	public final static String SAMPLE_FILE_06 = "newsleter_01_06.pdf";
	
	/**
	 * Static field set to "ok" by the task when it finishes, whether it succeeded or failed. A
	 * later instance may therefore find it already set, which is why onCreate resets available to
	 * keep the timer waiting.
	 */
	public static String serverStatus = null;
	static ProductCat pc;
	Context context;
	Animation animation_on, animation_off;
	ImageView imageView1, imageView2, imageView3,imageView4,imageView5;
	/**
	 * True when NewsLetterList found no downloaded files, so the bundled asset is shown instead of
	 * a file.
	 */
	static boolean defult = false;
	Button btnDownloadAb;
	
	String serverURL = "http://shop.example/khabarnameh/pdf/newsletter.php";
	
	SharedPreferences pref;
	SharedPreferences sp;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_news_letter);
	    
	    context = this;
	    // a screen restored after the process was killed has lost the static, but not its intent
	    if (pc == null) pc = (ProductCat) getIntent().getSerializableExtra("pc");

	    PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
	    
		// The "var" entry in this file, defaulting to 0, is the local version that the server's
		// "var" is compared against.
		pref = getApplicationContext().getSharedPreferences("moulinex",
				Context.MODE_PRIVATE);
		
		
		// Both branches open the PDF at page 1 with swipe enabled and no minimap.
		if(defult){	
			pdfView.fromAsset(SAMPLE_FILE)
				.defaultPage(1)
				.showMinimap(false)
				.enableSwipe(true)
				.load();
		}
		else{
			// NewsLetterList builds pc from a file's name, so this title names a file in the same
			// files directory.
			String fileName = pc.getTitle();
			File filesDir = getFilesDir();
			File f = new File(filesDir, fileName);
			
			pdfView.fromFile(f)
			.defaultPage(1)
			.showMinimap(false)
			.enableSwipe(true)
			.load();
		}
		
		btnDownloadAb = (Button) findViewById(R.id.button1);
		// The button stays hidden until the timer learns that a newer newsletter exists.
		btnDownloadAb.setVisibility(Button.INVISIBLE);
		
		// Resetting to "" makes the timer keep waiting, because "" matches neither "true" nor
		// "false".
		available = "";
		new getUpdateNewsLetter().execute();
		getUpdateLogo();
	  
	}

	/**
	 * Holds "true", "false", or "" while the check is pending. The task writes it on a background
	 * thread and the timer reads it on the UI thread.
	 */
	String available = null;
	/** Waits for the newsletter check; it stops once the check answers or the screen is destroyed. */
	Timer tm;
	
	private void getUpdateLogo(){
	
		
		tm = new Timer();
		
		// poll every second until the server check answers; a newer newsletter shows the download button
		tm.schedule(new TimerTask() {
			
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
						if (serverStatus != null) {
							if (available.equalsIgnoreCase("true")) {
								
								btnDownloadAb.setVisibility(Button.VISIBLE);
								
								// Slides the button 450 px in from the right over 500 ms, and
								// fillAfter keeps it at its final position.
								TranslateAnimation animate = new TranslateAnimation(450,0,0,0);
								animate.setDuration(500);
								animate.setFillAfter(true);
								btnDownloadAb.startAnimation(animate);
								
								btnDownloadAb.setVisibility(Button.VISIBLE);
								btnDownloadAb.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										btnDownloadAb.setBackgroundResource(R.drawable.red_shape_arch_list_product_info_right);
										Intent intent = new Intent(context, MyDownloader.class);
										startActivity(intent);
									}
								});
								
								// Cancelling after the first positive answer means the animation
								// and click listener are set only once.
								tm.cancel();
							} else if (available.equalsIgnoreCase("false")) {
								// nothing newer, or the check failed: there is nothing more to wait for
								tm.cancel();
							}
						}
					}
				});

			}
		}, 1, 1000);

	}
	
	/**
	 * Raw AsyncTask with no onPostExecute. Its results reach the UI only through available,
	 * serverStatus and MyDownloader's static fields.
	 */
	private class getUpdateNewsLetter extends AsyncTask {
		
		
		
	String name="",size="",date="",url="";	
	int var;
	
	
		@Override
		protected Object doInBackground(Object... arg0) {
			try {
				String data = "";
				
				URL mylink = new URL(serverURL);
				URLConnection connect = mylink.openConnection();
				
				// Enabling output turns the HTTP request into a POST, here with an empty body.
				connect.setDoOutput(true);
	
				OutputStreamWriter wr = new OutputStreamWriter(
						connect.getOutputStream());
				wr.write(data);
				wr.flush();
	
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(connect.getInputStream()));
	
				StringBuilder sb = new StringBuilder();
				String line = null;
				
				// Read Server Response
				while ((line = reader.readLine()) != null) {
					// Append server response in string
					sb.append(line);
				}
				wr.close();
				reader.close();
				String x = sb.toString();
				// A plain "ok" reply sets neither available nor serverStatus, so the timer keeps
				// polling until onDestroy cancels it.
				if(x.equalsIgnoreCase("ok")){
					
				}
				else{
					String n = sb.toString();
					// Removes a byte-order mark in front of the opening brace so that JSONObject
					// can parse the text.
					n = n.replace("\uFEFF{", "{");
					JSONObject json = new JSONObject(n);
					// get the array of files
					JSONArray myJsonArray = json.getJSONArray("file");
					
					// loop through each object
					for (int i = 0; i < myJsonArray.length(); i++) {
						JSONObject cObj = myJsonArray.getJSONObject(i);

						name = cObj.getString("name");
						size = cObj.getString("size");
						date = cObj.getString("date");
						url = cObj.getString("url");
						var = cObj.getInt("var");
						
					}

					int myapp = pref.getInt("var", 0);
					// For example, a stored 4 and a server value of 5 give an update; equal or
					// lower values give "false".
					if (myapp < var) {
						serverStatus = "ok";
						
						MyDownloader.fileURL = url;
						MyDownloader.fileName = name;
						MyDownloader.fileVar = var;
						MyDownloader.fileSize = size;
						
						available = "true" ;
					}
					else{
						available = "false" ;
					}
					serverStatus = "ok";
				}
			}
			catch (Exception e) {
				
				// Any failure, such as a network error, bad JSON or a missing key, is treated as
				// "no update", so the timer stops.
				System.err.println(e.getMessage());
					available = "false" ;
					serverStatus = "ok";

			}
			return null;
		}
	}
	/**
	 * Builds a dialog listing each file in the app's files directory with its size in bytes, or
	 * "No Files Found" when the directory is empty.
	 */
	private void showInternalFilesDir()
	{
		File internalFile = new File(this.getFilesDir().getPath());
		File[] test = internalFile.listFiles();

		String message = "";

		if(test.length == 0)
			message = "No Files Found";

		for (File f:test)
		{
			message = message + f.getName() + " " + f.length() + " \n\n ";
		}


		AlertDialog.Builder b = new AlertDialog.Builder(this);
		AlertDialog internalCacheDialog = b.create();
		LayoutInflater li = internalCacheDialog.getLayoutInflater();

		View myView = li.inflate(R.layout.layout_files, null);
		TextView myTextView = (TextView) myView.findViewById(R.id.filesList);

		myTextView.setText(message);

		b.setView(myView);

		b.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so it no longer posts UI work for a destroyed screen. tm is always
		// assigned in onCreate through getUpdateLogo.
		tm.cancel();
	}

	
}
