/*
 * Shows an about screen. It sizes the header, logo and footer images as fractions of the screen
 * height, then renders a fixed right-to-left HTML text in a WebView. Tapping the logo opens the
 * vendor website in an external app. The layout must be inflated before the image views are looked
 * up, because findViewById searches the content view set just before.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class About extends Activity {

	/**
	 * These are assigned in onCreate after setContentView, and resized there before the listener
	 * is attached.
	 */
	ImageView imgHeader,imgFooter,imgLogo;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		context = this;

		imgHeader = (ImageView) findViewById(R.id.product_info_list_imageView_header);
		imgFooter = (ImageView) findViewById(R.id.product_info_list_imageView_footer);
		imgLogo = (ImageView) findViewById(R.id.product_info_list_imageView_pagelogoo);

		// get screen size
		DisplayMetrics screenDisplaySize = this.getResources().getDisplayMetrics();
		// This is the current display height in pixels, so the computed sizes follow the
		// orientation the activity is created in.
		int screenDisplayHeight = screenDisplaySize.heightPixels;

		// set header size dinamically based on screen size
		ViewGroup.LayoutParams imgHeaderParams = imgHeader.getLayoutParams();
		// The header takes 41% of the height. For example, a 1920 px screen gives (int) 787.2 =
		// 787.
		int temp = (int) (screenDisplayHeight * 0.41);

		ViewGroup.LayoutParams imgLgoParams = imgLogo.getLayoutParams();
		// The logo height is derived from the header height rather than the screen: 787 * 0.52 +
		// 25 = 434.24, which is truncated to 434 by the cast.
		imgLgoParams.height= (int) (temp*0.52 +25);
		imgLogo.setLayoutParams(imgLgoParams);


		imgHeaderParams.height = temp;
		imgHeader.setLayoutParams(imgHeaderParams);

		ViewGroup.LayoutParams imgFooterParams = imgFooter.getLayoutParams();
		// The footer takes 9% of the height. For example, 1920 * 0.09 = 172.8 is truncated to 172.
		imgFooterParams.height = (int) (screenDisplayHeight * 0.09);
		imgFooter.setLayoutParams(imgFooterParams);

		WebView wv = (WebView) findViewById(R.id.webView1);
		// The template has exactly one %s, where the body is inserted by String.format. Any
		// literal percent sign added to this CSS must be written as %% or format will fail. The
		// relative background image is resolved against the base URL passed on load.
		String text = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"> <style> body,*{ text-align: center !important; direction: rtl !important;line-height:1.4 ; color:#FFF;  } body { background: url(\"img_wood.jpg\");"+" font-size: 15px !important; } p { font-size: 15px !important; } img{ width: 150px; height:150px; margin:0 auto;" +
			 "border-radius: 80px ; background-color: #ffffff; -webkit-border-radius: 80px;\t-moz-border-radius: 80px; box-shadow: 0 0 8px rgba(0, 0, 0, .8); \t-webkit-box-shadow: 0 0 8px rgba(0, 0, 0, .8);\t-moz-box-shadow: 0 0 8px rgba(0, 0, 0, .8);} ul { list-style-type: none; list-style: none; } h1{font-size: 18px !important ;} </style>  <body><div> %s </div></body> </Html>";
		 String body = 
		 "<p>" +
		  "شرکت نمونه، از جمله شرکت های تابعه گروه سرمایه گذاری آلفا می باشد که سابقه فعالیت اقتصادی موسسین آن در عرصه صنعت و تجارت به بیش از نیم قرن بالغ می گردد. مرحوم حاج فلانی از فعالان اقتصادی و کارآفرینان ایرانی بوده که فعالیت خود را از سال 1321 آغاز کرده و به اعتقاد صاحب نظران این عرصه، بخش عمده ای از رشد و پویایی صنعت لوازم خانگی و ظهور سبک زندگی مدرن در ایران، مرهون زحمات و خدمات شایسته ایشان می باشد. شرکت نمونه به عنوان نماینده انحصاری و تنها ضمانت معتبر محصولات مولینکس، کروپس، تک الکتریک و توشیبا در ایران به خود می بالد که توانسته است با ارائه جدیدترین محصولات و دستاوردهای کاربردی خدمات و ایجاد ارتباط متقابل و مستقیم با مشتریان خود، سهم قابل توجهی در رشد و توسعه صنعت لوازم خانگی ایران داشته باشد. باشگاه بزرگ مشتريان نمونه، محلی صمیمی برای گرد هم آمدن ميليونها مصرف كننده محصولات مولینکس، کروپس، تک الکتریک و توشیبا جهت برخورداري از تسهيلات متنوع و جذابي است كه اين شركت براي مصرف كنندگان محصولاتش فراهم نموده است."+
		 "شما مي توانيد از مزاياي عضويت در اين باشگاه شامل شركت در قرعه كشي\u200cهاي دوره اي و اخذ تخفيفات مختلف، اطلاع از اخبار مختلف شرکت و .... بهره مند شوید."+
		 	 "امكانات و مزايای باشگاه مشتریان نمونه"+
		 	 	 "اعضاي باشگاه از مزاياي زير برخوردارند:"+
		 	 	 "<br/>اطمینان از خرید محصولات با کیفیت و با گارانتی آلفا"+
		 	 	 "<br/>شركت در قرعه كشي هاي دوره اي"+
		 	 	 "<br/>اخذ تخفيفات مختلف درمناسبت های گوناگون"+
		 	 	 "<br/>برخورداري از هداياي ويژه اعضاي وفادار باشگاه"+
		 	 	 "<br/>شركت در مسابقات و بازي هاي باشگاه"+
		 	 	 "<br/>برخورداري از مطالب متنوع و مفيد آشپزي ، سلامت"+
		 	 	 "<br/>بهره مندی از خدمات پس از فروش محصولات"+
		 	 	 "<br/> جهت ثبت نام و عضویت در باشگاه مشتریان به وب سایت <a href=\"http://www.vendor.example\">www.vendor.example</a>  مراجعه فرمائید. اینجا هدایای ارزنده ای در انتظارتان است."+
		 	 "</p>";
		// A second paragraph naming the information source is appended after the main paragraph,
		// inside the same %s slot.
		body +=
		"<p>" +
		"منبع اصلی اطلاعات برنامه سایت نمونه به نشانی <br/>"+
		"www.vendor.example <br/>می باشد. <br/>"+ "</p>";

		String mydata = String.format(text, body);
		// With the asset folder as base URL, relative references such as the background image load
		// from the app's bundled assets.
		wv.loadDataWithBaseURL("file:///android_asset/", mydata, "text/html",
				"utf-8", null);
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		wv.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		// The logo acts as a link to the vendor website.
		imgLogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// ACTION_VIEW with an http Uri lets the system choose a browser. If no app can
				// handle it, startActivity throws ActivityNotFoundException.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
				startActivity(browserIntent);
				
			}
		});
	}

}
