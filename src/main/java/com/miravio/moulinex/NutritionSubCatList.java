/*
 * Lists the nutrition entries under one parent category and opens the detail screen for a tapped
 * entry. The parent id comes from the intent extra, or else from the static set by
 * NutritionCatList, and it selects both the rows and the breadcrumb title read from the store.
 * onCreate loads the rows once, sizes the header, logo and footer, binds the list via refresh()
 * and plays a first-run scroll hint; refresh() only rebinds those rows and runs again on every
 * resume. A tap hands the chosen row to NutritionSingle through its static field and an intent
 * extra.
 */
package com.miravio.moulinex;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.miravio.moulinex.model.NutritionSql;
import com.miravio.moulinex.model.ProductCat;

import java.util.List;

import nl.matshofman.saxrssreader.RssFeed;

public class NutritionSubCatList extends ListActivity {

	Context context;
	
	ImageView imgHeader,imgFooter,imgLogo;
	
	RssFeed feed = null;
	List<ProductCat> pcl;
	/**
	 * Parent category id; it is 0 until NutritionCatList sets it, and onCreate overwrites it from
	 * the intent.
	 */
	public static int parentid=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nutrition_sub_cat_list);
		context = this;
		imgHeader = (ImageView) findViewById(R.id.product_info_list_imageView_header);
		imgFooter = (ImageView) findViewById(R.id.product_info_list_imageView_footer);
		imgLogo = (ImageView) findViewById(R.id.product_info_list_imageView_pagelogoo);

		DisplayMetrics screenDisplaySize = getResources().getDisplayMetrics();
		int screenDisplayHeight = screenDisplaySize.heightPixels;
		
		//set header size
		ViewGroup.LayoutParams imgHeaderParams =imgHeader.getLayoutParams();
		// Header is 41% of height; e.g. 2560 px gives (int)1049.6 = 1049, the logo (int)(25 +
		// 545.48) = 570 and the footer (int)230.4 = 230.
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
		
		NutritionSql pcql = new NutritionSql(context);
		// a restored screen has lost the static, but not its intent
		parentid = getIntent().getIntExtra("parentid", parentid);
		// Rows are loaded once here; refresh() below needs pcl to be set already.
		pcl = pcql.getAllnutritionBynutritionId(parentid);
		
		refresh();
		//breadcrumb
		TextView breadcrumb = (TextView)findViewById(R.id.product_info_list_textView_breadcrumb);
		// The breadcrumb shows the parent's own title, looked up by the same id that selected the
		// rows.
		breadcrumb.setText(pcql.getById(parentid).getTitle().toString());
		//check first run
				String PACKAGE_NAME = context.getPackageName();
				String MyPREFERENCES = PACKAGE_NAME;
			    SharedPreferences sp=context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			    // This key differs from the category screen's, so this hint is shown once, on this
			    // screen's own first visit.
			    final int firstrun = sp.getInt("firstrunnutritioncub", 0);
			    
			    final ImageView scrolldown = (ImageView) findViewById(R.id.product_info_list_imageView_scroll_down);

			    // The first visit animates the hint, hides it when the animation ends and stores 1
			    // synchronously; later visits hide it at once.
			    if(firstrun == 0){
					Animation animation_on = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scroll_down); 
					scrolldown.startAnimation(animation_on);
					
			    	
			    	animation_on.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation arg0) {
							
						}
						
						@Override
						public void onAnimationRepeat(Animation arg0) {
							
						}
						
						@Override
						public void onAnimationEnd(Animation arg0) {
							scrolldown.setVisibility(View.INVISIBLE);
						}
					});
				    SharedPreferences.Editor editor = sp.edit();
				    editor.putInt("firstrunnutritioncub", 1);
				    editor.commit();
			    }else{
					scrolldown.setVisibility(View.INVISIBLE);

			    }
	}
	
	
	
	public void refresh(){
		//animations
		Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logo_top);
		imgLogo.startAnimation(animationout);
		//set adapter
		ProductInfoAdapter adapter = new ProductInfoAdapter(this, R.layout.arch_product_info_list_left,R.layout.arch_product_info_list_right, pcl);
		setListAdapter(adapter);
		
		ListView listView = getListView();
		listView.setTextFilterEnabled(true);

	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	      public void onItemClick(AdapterView<?> parent, View view,
	        int position, long id) {
				 // Row parity picks the red shape: even positions get the left one and odd the
				 // right, e.g. position 1 gives 1 and the right shape.
				 int a=position % 2 ; 

				 TextView tvSubject = (TextView)view.findViewById(R.id.arch_product_list_info_textView_title);
				ImageView img = (ImageView)view.findViewById(R.id.arch_product_list_info_imageView_icon);
				img.setImageResource(R.drawable.icon_mines);
				
				if(a==0){
					tvSubject.setBackgroundResource(R.drawable.red_shape_arch_list_product_info_left);
				}else{
					tvSubject.setBackgroundResource(R.drawable.red_shape_arch_list_product_info_right);
				}

	      
			  
			  Intent intent = new Intent(context,NutritionSingle.class);
			  // The row is passed through both the static and the intent extra; NutritionSingle
			  // uses the extra only when the static is null.
			  NutritionSingle.pc=pcl.get(position);
			  intent.putExtra("pc", pcl.get(position));
			  startActivity(intent);
	        
	      }
	    });
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so the list is bound twice on first display and
		// again on each return.
		refresh();
	}
	
	}
