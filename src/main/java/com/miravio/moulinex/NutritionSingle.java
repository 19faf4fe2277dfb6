/*
 * Shows one nutrition item in a WebView, built from the first tag of its description followed by
 * its content inside a fixed right-to-left HTML template, with the title as breadcrumb. Header,
 * logo and footer are sized from screen height. The item comes from the static pc set by
 * NutritionSubCatList, or from the intent extra when that static is null.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravio.moulinex.model.ProductCat;

public class NutritionSingle  extends Activity{

	Context context;
	
	ImageView imgHeader,imgFooter,imgLogo;
	/**
	 * Item shown; NutritionSubCatList assigns it before starting this screen.
	 */
	public static ProductCat pc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nutition_single);
		context = this;
		// a screen restored after the process was killed has lost the static, but not its intent
		if (pc == null) pc = (ProductCat) getIntent().getSerializableExtra("pc");
		imgHeader = (ImageView) findViewById(R.id.product_info_list_imageView_header);
		imgFooter = (ImageView) findViewById(R.id.product_info_list_imageView_footer);
		imgLogo = (ImageView) findViewById(R.id.product_info_list_imageView_pagelogoo);

		DisplayMetrics screenDisplaySize = getResources().getDisplayMetrics();
		int screenDisplayHeight = screenDisplaySize.heightPixels;
		
		//set header size
		ViewGroup.LayoutParams imgHeaderParams =imgHeader.getLayoutParams();
		// Header is 41% of height; e.g. 800 px gives 328, the logo (int)(25 + 170.56) = 195 and
		// the footer 72.
		int temp = (int) (screenDisplayHeight * (0.41)); 
		
		//parts of the header 
		ViewGroup.LayoutParams imgLgoParams =imgLogo.getLayoutParams();
		imgLgoParams.height=(int) (25+(temp*0.52));

		imgLogo.setLayoutParams(imgLgoParams);
		
		imgHeaderParams.height = temp;
		imgHeader.setLayoutParams(imgHeaderParams);
		//set footer
		ViewGroup.LayoutParams imgFooterParams =imgFooter.getLayoutParams();
		imgFooterParams.height=(int) (screenDisplayHeight*(0.09)); 
		imgFooter.setLayoutParams(imgFooterParams);
		
		//breadcrumb
		TextView breadcrumb = (TextView)findViewById(R.id.product_info_list_textView_breadcrumb);
		// pc is read from here on, so it must already be set from the static or the extra.
		breadcrumb.setText(pc.getTitle());

		WebView wv = (WebView) findViewById(R.id.webView1);
 
        // Template with a single %s slot and no other percent sign, so String.format fills only
        // the body.
        String text = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"> <style> body,*{ text-align: center !important; direction: rtl !important;line-height:1.4 ; color:#FFF;  } body { background: url(\"img_wood.jpg\"); font-size: 15px !important; } p { font-size: 15px !important; } img{ width: 150px; height:150px; margin:0 auto;border-radius: 80px ; background-color: #ffffff; -webkit-border-radius: 80px;\t-moz-border-radius: 80px; box-shadow: 0 0 8px rgba(0, 0, 0, .8); \t-webkit-box-shadow: 0 0 8px rgba(0, 0, 0, .8);\t-moz-box-shadow: 0 0 8px rgba(0, 0, 0, .8);} ul { list-style-type: none; list-style: none; } h1{font-size: 18px !important ;} </style>  <body><div> %s </div></body> </Html>";
        String description = pc.getDescription();
        // Keeps the description up to and including its first '>', e.g. <h1>Title</h1> gives <h1>;
        // without any '>' the whole text is kept and '>' is appended.
        String[] parts = description.split(">");
        String part1 = parts[0]+">";
        String data = part1+pc.getContent();

        String mydata = String.format(text,data);

		// Matches only an image tag whose empty alt attribute directly precedes a root-relative
		// upload src; it drops that alt and points src at the news host, while other upload paths
		// stay as they are.
		mydata=mydata.replaceAll("img alt=\"\" src=\"/_upload/","img src=\"http://www.news-host.example/_upload/");

 
        // The asset base URL lets the template's relative img_wood.jpg background load from the
        // app's assets.
        wv.loadDataWithBaseURL("file:///android_asset/", mydata, "text/html","utf-8", null);
        // the feed's HTML runs under a file base URL, so its scripts stay off
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDomStorageEnabled(true);
        
        wv.getSettings().setJavaScriptEnabled(false);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
		
	}
	
}
