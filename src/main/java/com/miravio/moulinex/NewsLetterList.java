/*
 * Lists user manuals on every refresh, and refresh runs from onCreate and again on each onResume.
 * If the app's files directory is empty, it shows six fixed online manual links and sets
 * NewsLetter.defult to true; otherwise it shows one entry per file and sets defult to false. A tap
 * on an online entry opens its link with ACTION_VIEW. When files exist, a tap instead opens
 * NewsLetter with the chosen entry, passed both as its static pc and as the "pc" extra.
 */
package com.miravio.moulinex;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miravio.moulinex.adapter.ProductInfoAdapter;
import com.miravio.moulinex.model.ProductCat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.matshofman.saxrssreader.RssFeed;

public class NewsLetterList extends ListActivity {

	
	ImageView imgHeader,imgFooter,imgLogo;
	Context context;
	List<ProductCat> pcl ;
	RssFeed feed = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_letter_list);
		context = this;
		
		imgHeader = (ImageView) findViewById(R.id.product_info_list_imageView_header);
		imgFooter = (ImageView) findViewById(R.id.product_info_list_imageView_footer);
		imgLogo = (ImageView) findViewById(R.id.product_info_list_imageView_pagelogoo);

		DisplayMetrics screenDisplaySize = getResources().getDisplayMetrics();
		int screenDisplayHeight = screenDisplaySize.heightPixels;
		
		// Header Size :
		ViewGroup.LayoutParams imgHeaderParams = imgHeader.getLayoutParams();
		// Same screen-height proportions as the product screens: a 41% header, a logo of 0.52 ×
		// header + 25 px, and a 9% footer.
		int temp = (int) (screenDisplayHeight * 0.41);
		ViewGroup.LayoutParams imgLgoParams = imgLogo.getLayoutParams();
		imgLgoParams.height = (int) (temp * 0.52 + 25);
		imgLogo.setLayoutParams(imgLgoParams);
		imgHeaderParams.height = temp;
		imgHeader.setLayoutParams(imgHeaderParams);
		
		// Footer Size :
		ViewGroup.LayoutParams imgFooterParams = imgFooter.getLayoutParams();
		imgFooterParams.height = (int) (screenDisplayHeight * 0.09);
		imgFooter.setLayoutParams(imgFooterParams);
		
		

				TextView breadcrumb = (TextView) findViewById(R.id.product_info_list_textView_breadcrumb);
				breadcrumb.setText("دفترچه راهنما");


		

				 // onResume calls refresh as well, so on first display the directory is scanned
				 // twice.
				 refresh();
	  

	}

	public void refresh() {

		// animation
		Animation animationout = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.logo_top);
		imgLogo.startAnimation(animationout);
		
		// A new list is built on every refresh, so entries from earlier scans do not pile up.
		pcl = new ArrayList<ProductCat>();
		
		File internalFile = new File(this.getFilesDir().getPath());
		File[] files = internalFile.listFiles();

    		// no downloaded files: offer the online manuals instead
    		if(files.length == 0){
    			pcl.add(new ProductCat("دفترچه راهنمای زودپز", "http://shop.example/fa/catalog/download/id/43", 0, "", ""));
    			pcl.add(new ProductCat("دفترچه راهنمای ساندویچ ساز", "http://shop.example/fa/catalog/download/id/41", 0, "", ""));
    			pcl.add(new ProductCat("دفترچه راهنمای سرخ کن", "http://shop.example/fa/catalog/download/id/42", 0, "", ""));
    			pcl.add(new ProductCat("دفترچه راهنمای مخلوط کن", "http://shop.example/fa/catalog/download/id/39", 0, "", ""));
    			pcl.add(new ProductCat("دفترچه راهنمای ماشین آشپزخانه", "http://shop.example/fa/catalog/download/id/40", 0, "", ""));
    			pcl.add(new ProductCat("دفترچه راهنمای همزن قلمی", "http://shop.example/fa/catalog/download/id/38", 0, "", ""));
    		
    			// Static flag shared with NewsLetter. It decides whether that screen shows the
    			// bundled asset, and whether a tap here opens a browser.
    			NewsLetter.defult = true; 
    		}
    		// When files is empty this loop does not run and defult stays true; otherwise every
    		// pass sets it to false.
    		for(File file : files){
		  		// The title is the bare file name and the link is the full path. NewsLetter
		  		// reopens the file by joining this title with the same files directory.
		  		ProductCat pc = new ProductCat(file.getName().toString(), file.getPath().toString(), 0, "", "");
				pcl.add(pc);
				NewsLetter.defult = false;
		    }

		
		ProductInfoAdapter adapter = new ProductInfoAdapter(this, R.layout.arch_product_info_list_left, R.layout.arch_product_info_list_right, pcl);
		setListAdapter(adapter);
		ListView listView = getListView();

		listView.setTextFilterEnabled(true);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				ProductCat p = pcl.get(position);
			 
				int column = position % 2;	
				
				TextView tvSubject = (TextView) view.findViewById(R.id.arch_product_list_info_textView_title);
				ImageView imgIcon = (ImageView) view.findViewById(R.id.arch_product_list_info_imageView_icon);
				// if you touch the item, the icon change
				imgIcon.setImageResource(R.drawable.icon_mines);
				if(column == 0)tvSubject.setBackgroundResource(R.drawable.red_shape_arch_list_product_info_left);
				else tvSubject.setBackgroundResource(R.drawable.red_shape_arch_list_product_info_right);
				
				// The view intent is built from the link first and replaced when files exist. In
				// that case the link is only a local path and is never viewed.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(p.getLink()));
				// a downloaded file opens in NewsLetter, which reads it from pc
				if (!NewsLetter.defult) {
					NewsLetter.pc = p;
					browserIntent = new Intent(context, NewsLetter.class).putExtra("pc", p);
				}
				
				startActivity(browserIntent);
				
			}
		});
	}
	/**
	 * Rescans the files directory on return, so a newsletter downloaded in the meantime shows up
	 * in the list.
	 */
	protected void onResume() {
		super.onResume();
		refresh();
	}
}
