/*
 * Drives the app's home screen. It sizes the header, the centre image, the ring and six home
 * buttons from the display metrics, and wires each button and side-menu row to open another
 * screen. The left sliding menu greets the stored user. Tapping the centre image, or the first
 * launch, calls update(), which checks the network, plays a sound, animates the ring and starts
 * five feed download tasks. jobF() then polls once a second on the UI thread until all five static
 * update flags are true, fades the ring out, resets the flags and clears updateIsRun so another
 * refresh can start. spcheck() reads the stored name in onCreate and onResume, and onDestroy stops
 * the poll and frees the player.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.miravio.moulinex.barcode.BarcodeList;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.ProductCatSQL;
import com.miravio.moulinex.server.GetRssAsyncTask;
import com.miravio.moulinex.server.GetRssAsyncTaskNewProduct;
import com.miravio.moulinex.server.GetRssAsyncTaskNews;
import com.miravio.moulinex.server.GetRssAsyncTaskRecipes;
import com.miravio.moulinex.server.GetRssNutritionAsyncTask;
import com.miravio.moulinex.user.ClubStep0;

import java.util.Timer;
import java.util.TimerTask;

import nl.matshofman.saxrssreader.RssFeed;

public class MainActivity extends Activity{

	Context context;
	SharedPreferences sp;
	SlidingMenu menu;
	MediaPlayer mediaPlayer;
	/** The running refresh's poll; it stops when the refresh is done or the screen is destroyed. */
	Timer tm;
	ProductCatSQL psql;
	ImageView imgMouli, imgCenter, imgHeader, imgMouliRing1, imgMouliRing2;
	ImageView btnNewsletter, btnNews, btnProductInfo, btnProductNew, btnRecipe, btnNutritionalTips;
	/**
	 * When set, onCreate opens the Inbox screen at once, but the home screen still finishes
	 * building itself underneath, so leaving the Inbox lands back here.
	 */
	public static boolean gotoInbox = false;
	/**
	 * Static handle to the most recently created home screen, assigned in onCreate.
	 */
	public static Activity main; 
	RssFeed feed = null;	
	String name;
	
	// for update
	public static boolean productsUpdated = false;
	/**
	 * Each of the five flags is only ever set to false in this file. jobF treats a refresh as done
	 * once all five read true, and both update() and jobF reset them.
	 */
	public static boolean nutritionUpdated = false;
	public static boolean recipesUpdated = false;
	public static boolean newsUpdated = false;	
	public static boolean newProductsUpdated = false;
	public static String jf2 = "";	
	Animation animMoul;
	/**
	 * Guards update() against overlapping refreshes. It is set on entry and cleared either when
	 * the device is offline or when jobF sees every feed loaded.
	 */
	boolean updateIsRun = false; 
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// context must be assigned first, because the Inbox intent below and every listener build
		// their intents from it.
		context = this;
		if(gotoInbox){
			// Go To Inbox Page Directly
			Intent intent = new Intent(context, Inbox.class);
			startActivity(intent);			
		}
		
		
		
		main = this;
		psql = new ProductCatSQL(context);
		
		imgHeader = (ImageView) findViewById(R.id.main_image_header);
		imgMouli = (ImageView) findViewById(R.id.main_image_mouli);
		imgMouliRing2 = (ImageView) findViewById(R.id.main_image_mouli_ring_2);
		imgCenter = (ImageView) findViewById(R.id.main_image_center);
		
		btnNewsletter = (ImageView) findViewById(R.id.main_imageView_newsletter);
		btnNews = (ImageView) findViewById(R.id.main_imageView_news);
		btnProductInfo = (ImageView) findViewById(R.id.main_imageView_product_info);
		btnProductNew = (ImageView) findViewById(R.id.main_imageView_product_new);		
		btnRecipe = (ImageView) findViewById(R.id.main_imageView_recipe);
		btnNutritionalTips = (ImageView) findViewById(R.id.main_imageView_nutritional_tips);
		
		animMoul = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_mouli);
		
		//Get DisplaySize
		DisplayMetrics screenDisplaySize = getResources().getDisplayMetrics(); 
		int screenDisplayHeight = screenDisplaySize.heightPixels;
		int screenDisplayWidth = screenDisplaySize.widthPixels;
		
		//Set Frame Layout Size
		ViewGroup.LayoutParams imgHeaderParams = imgHeader.getLayoutParams();
		ViewGroup.LayoutParams imgCenterParams = imgCenter.getLayoutParams();
		// Header and centre image each take half the screen height plus one pixel. A 1921-pixel
		// height gives 960 + 1 = 961 each, so together they reach at least the full height even
		// after integer division drops the odd pixel.
		imgHeaderParams.height = (screenDisplayHeight/2) + 1;
		imgCenterParams.height = (screenDisplayHeight/2) + 1;
		imgHeader.setLayoutParams(imgHeaderParams);
		imgCenter.setLayoutParams(imgCenterParams);

		ViewGroup.LayoutParams imgMouliParams = imgMouli.getLayoutParams();
		// The centre image is a square two thirds of that half height, and the division happens
		// first: 1920 pixels gives 961 / 3 = 320, times 2 = 640 pixels a side. The second ring
		// gets the same size.
		imgMouliParams.height = ((screenDisplayHeight/2) + 1) / 3 * 2;
		imgMouliParams.width = ((screenDisplayHeight/2) + 1) / 3 * 2;
		imgMouli.setLayoutParams(imgMouliParams);
		imgMouli.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				update();
			}
		});
		
		ViewGroup.LayoutParams imgMouliRing2Params = imgMouliRing2.getLayoutParams();
		imgMouliRing2Params.height = ((screenDisplayHeight/2) + 1) / 3 * 2;
		imgMouliRing2Params.width = ((screenDisplayHeight/2) + 1) / 3 * 2;
		imgMouliRing2.setLayoutParams(imgMouliRing2Params);
		
		ViewGroup.LayoutParams btnNewsletterParams = btnNewsletter.getLayoutParams();
		// One LayoutParams object is shared by all six home buttons: a third of the screen width
		// wide and a quarter of it high (1080 pixels gives 360 by 270). Changing it later resizes
		// every button at once.
		btnNewsletterParams.width = (screenDisplayWidth/3);
		btnNewsletterParams.height = (screenDisplayWidth/4);
		btnNewsletter.setLayoutParams(btnNewsletterParams);
		btnNews.setLayoutParams(btnNewsletterParams);
		btnProductInfo.setLayoutParams(btnNewsletterParams);
		btnProductNew.setLayoutParams(btnNewsletterParams);
		btnRecipe.setLayoutParams(btnNewsletterParams);
		btnNutritionalTips.setLayoutParams(btnNewsletterParams);
		
		// The same entrance animation instance runs on all six buttons, so they animate in step.
		Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_btn_home_start);
		btnProductInfo.startAnimation(animationout);
		btnNews.startAnimation(animationout);
		btnNewsletter.startAnimation(animationout);
		btnProductNew.startAnimation(animationout);
		btnRecipe.startAnimation(animationout);
		btnNutritionalTips.startAnimation(animationout);
		
		// Each home button plays the press animation first and starts its screen only in
		// onAnimationEnd, so the animation plays in full before the new screen covers it.
		// Attaching the listener after startAnimation still works because the end is reported on a
		// later frame.
		btnNews.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
				btnNews.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Intent intent = new Intent(context, NewsList.class);
						startActivity(intent);							
					}
				});
			}
		});
		
		btnProductInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
				btnProductInfo.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Intent intent = new Intent(context, ProductInfoList.class);
						startActivity(intent);						
					}
				});
				
				
			}
		});
		
		btnNutritionalTips.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
				btnNutritionalTips.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Intent intent = new Intent(context, NutritionCatList.class);
						startActivity(intent);					
					}
				});
				

			}
		});		
		
		btnRecipe.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
				btnRecipe.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Intent intent = new Intent(context, RecipesCatList.class);
						startActivity(intent);			
					}
				});

			}
		});		
		
		btnNewsletter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
				btnNewsletter.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Intent intent = new Intent(context, NewsLetterList.class);
						startActivity(intent);							
					}
				});

			}
		});
		
    	// Preferences live in a private file named after the package. The same sp is read by
    	// spcheck and by the first-run check below.
    	String PACKAGE_NAME = context.getPackageName();
    	String MyPREFERENCES = PACKAGE_NAME;
    	sp = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
     	
    	// On first launch (key missing or 0), a refresh starts at once and the help screen opens
    	// four seconds later. Writing 1 with a synchronous commit stops this from repeating on
    	// later launches.
    	if (sp.getInt("firstrRunAppHelp", 0)==0){
    		update();
    		new Handler().postDelayed(new Runnable() {
    			
    			@Override
    			public void run() {
    				Intent i = new Intent(context, Help_1.class);
    				SharedPreferences.Editor editor = sp.edit();
    				editor.putInt("firstrRunAppHelp", 1);
    				editor.commit();
    				startActivity(i);			
    			}
    		}, 4000L);        		
    	}			
		
		
		
		// The side menu slides in from the left, can be dragged open from anywhere on the screen,
		// and is attached to the whole window.
		menu = new SlidingMenu(context);	
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow);
       
		menu.setShadowWidth(10);
		menu.setFadeDegree(1.0f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);	
		
		
        DisplayMetrics display = this.getResources().getDisplayMetrics();
        int width = display.widthPixels;
        
        // The menu covers two thirds of the width, with a 100-pixel floor. For example, 1080
        // pixels gives 1080 - 360 = 720, while a 120-pixel screen gives 80, which is raised to
        // 100.
        int menu_width = width - (width/3);
        if (menu_width < 100){
        	menu_width = 100;
        }
        
        
        
        
        menu.setBehindWidth(menu_width);
        menu.setMenu(R.layout.activity_side_menu);
        
		// These rows belong to the side-menu layout. They can be found through the activity only
		// because setMenu above has already placed that layout in the window.
		LinearLayout lyTitile = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_title);
		LinearLayout lyInbox = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_inbox);
		LinearLayout lyAbout = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_about);
		LinearLayout lyDeveloper = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_developer);
		LinearLayout lyContact = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_contact);
		LinearLayout lyHelp = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_help);
		LinearLayout lyNewProducts = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_newproducts);		
		
		// The header opens the side menu, and the title row below closes it.
		imgHeader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showMenu();
			}
		});		
		
		lyTitile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
			}
		});
		
		
		// Every menu row closes the menu before starting its screen, so the home content is
		// showing when the user comes back.
		lyAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
				
				Intent intent = new Intent(context, About.class);
				startActivity(intent);
				
			}
		});

		lyDeveloper.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
				
				Intent intent = new Intent(context, Developer.class);
				startActivity(intent);			
			}
		});
		
		lyHelp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
				
				Intent intent = new Intent(context, Help_1.class);
				startActivity(intent);			
			}
		});		
		
		lyContact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
				
				Intent intent = new Intent(context, Contact.class);
				startActivity(intent);				
			}
		});
		
		lyInbox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
				
				Intent intent = new Intent(context, Inbox.class);
				startActivity(intent);					
			}
		});		
		
		lyNewProducts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
				
				Intent intent = new Intent(context, NewProductList.class);
				startActivity(intent);					
			}
		});
		
		LinearLayout lyLogout = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_logout);
		lyLogout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				menu.showContent();
				// Logout clears the stored login through Validation, opens the Splash screen and
				// finishes this activity, so Back no longer returns to this home screen.
				Validation.logout(context);
				Intent intent = new Intent(context, Splash.class);
				startActivity(intent);		
				
				finish();
			}
		});		
		
		// spcheck must run before name is read, since spcheck is what assigns it. The
		// not-logged-in toast shows each time this screen is created.
		spcheck();
		
		if (name.equalsIgnoreCase("usernotlogin")){
			Validation.toast(getString(R.string.txt_not_login), context);
		}
		
		btnProductNew.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Animation animationout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_home);
				btnProductNew.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						// name is read when the animation ends, so it reflects the latest spcheck
						// from onResume. A guest is sent to ClubStep0 and a stored user to
						// BarcodeList.
						if (name.equalsIgnoreCase("usernotlogin")){

							Intent intent = new Intent(context, ClubStep0.class);
							startActivity(intent);
						}else{
							Intent intent = new Intent(context, BarcodeList.class);
							startActivity(intent);									
						}
					}
				});

			}
		});		
	}

	
	/**
	 * Loads NAME and FAMILY with "usernotlogin" as the default, so a missing name counts as not
	 * logged in (compared case-insensitively). A guest gets the logout row and textView222 hidden.
	 * A stored user gets them shown, with the menu title set to a fixed greeting followed by name
	 * and family.
	 */
	private void spcheck(){
		
		String NAME = "NAME";
		String FAMILY = "FAMILY";
		
		
		name = sp.getString(NAME, "usernotlogin");
		String family = sp.getString(FAMILY, "usernotlogin");
			
		LinearLayout lyLogout = (LinearLayout) findViewById(R.id.side_menu_LinearLayout_logout);
		TextView textView222 = (TextView) findViewById(R.id.textView222);

		
		if (name.equalsIgnoreCase("usernotlogin")){
			lyLogout.setVisibility(View.GONE);
			textView222.setVisibility(View.GONE);
		}else{
			TextView side_menu_textView_title = (TextView) findViewById(R.id.side_menu_textView_title);
			side_menu_textView_title.setText("سلام، " + name + " " + family);
			
			
			lyLogout.setVisibility(View.VISIBLE);
			textView222.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Starts a Timer whose task first runs after 1 ms and then every 1000 ms on the timer's own
	 * thread. Each check is therefore posted to the UI thread, where the flags and views are
	 * touched. A new Timer replaces tm on each call, and update() allows only one call per
	 * refresh.
	 */
	public void jobF() {
		// Poll every second until all feeds are loaded
		tm = new Timer();
		tm.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (productsUpdated && nutritionUpdated && recipesUpdated && newsUpdated
								&& newProductsUpdated){
							// On completion, any running ring animation is cleared and the ring
							// fades from opaque to clear over three seconds. The ring is set
							// INVISIBLE when the fade ends because an AlphaAnimation without
							// fillAfter would otherwise snap back to full opacity.
							imgMouliRing2.clearAnimation();
							Animation fadeIn = new AlphaAnimation(1, 0);
							fadeIn.setDuration(3000);

							imgMouliRing2.startAnimation(fadeIn);
							
							fadeIn.setAnimationListener(new Animation.AnimationListener() {
								
								@Override
								public void onAnimationStart(Animation animation) {
									
								}
								
								@Override
								public void onAnimationRepeat(Animation animation) {
									
								}
								
								@Override
								public void onAnimationEnd(Animation animation) {
									imgMouliRing2.setVisibility(View.INVISIBLE);									
								}
							});
							
							// Clearing these lets update() run again; the timer stops here, so a
							// finished screen's timer cannot take the flags of a later refresh.
							tm.cancel();
							updateIsRun = false;
				
							// Reset flags
							productsUpdated = false;
							nutritionUpdated = false;
							recipesUpdated = false;
							newsUpdated = false;
							newProductsUpdated = false;
							// The closing toast appears once per finished refresh, since the timer
							// is cancelled in this same pass.
							String message = context.getResources().getString(R.string.message_enjoy);
							Validation.toast(message, context);
						}
					}
				});
			}
		}, 1, 1000);
	
	}
	
	
	/**
	 * Returns false only when getActiveNetworkInfo gives null, and true for any reported network;
	 * the network's connection state is not read.
	 */
	private boolean isNetworkConnected() {
		  ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		  NetworkInfo ni = cm.getActiveNetworkInfo();
		  if (ni == null) {
		   // There are no active networks.
			   return false;
		  } else
		    return true;
		 }
	/**
	 * Starts a full refresh. The offline message is chosen first and replaced by the loading
	 * message only when a network is present, so the single toast call on each path shows the
	 * right text.
	 */
	private void update(){
		
		// Only one refresh can run at a time. An offline tap clears the flag again, so the next tap checks the network anew.
		if (updateIsRun == false){
			updateIsRun = true;
			String message = context.getResources().getString(R.string.messageoffline);
			
			if(isNetworkConnected()){
				
				message = context.getResources().getString(R.string.message_get_data);
			
				// Flags are cleared before any task starts, so a value left over from an earlier
				// refresh cannot end this one early.
				productsUpdated = false;
				nutritionUpdated = false;
				recipesUpdated = false;
				newsUpdated = false;
				newProductsUpdated = false;
			
				// the last refresh's player is done with before a new one plays
				if (mediaPlayer != null) mediaPlayer.release();
				// MediaPlayer.create returns a prepared player, so start can follow at once.
				mediaPlayer = MediaPlayer.create(context, R.raw.updating);
				mediaPlayer.start();
			
				//Start animation
				Animation fadeIn = new AlphaAnimation(0, 1);
				fadeIn.setDuration(1000);
				imgMouliRing2.startAnimation(fadeIn);
				imgMouliRing2.setVisibility(View.VISIBLE);			
			
				// Get Products
				String linkProduct = "http://www.feedhost.example/product/rss/brandid/17";
				// The five download tasks are launched one after another, and this method does not
				// wait for them. jobF learns that they are done only through the five static
				// flags.
				GetRssAsyncTask grat = new GetRssAsyncTask(context, linkProduct);
				grat.execute();
			
				// Get Nutrition Tips
				String linkNutrition = "http://www.feedhost.example/nutrition/rss";
				GetRssNutritionAsyncTask GRNAY = new GetRssNutritionAsyncTask(context, linkNutrition, 0);
				GRNAY.execute();	
			
				// Get Recipes
				String linkRecipes = "http://www.feedhost.example/recipes/rss";
				GetRssAsyncTaskRecipes GRssRecipes = new GetRssAsyncTaskRecipes(context, linkRecipes, 0);
				GRssRecipes.execute();	
			
				// Get News
				String linkRss = "http://www.feedhost.example/news/rss";
				GetRssAsyncTaskNews GRATN = new GetRssAsyncTaskNews(context, linkRss, 0);
				GRATN.execute();						
			
				// Get New Products
				String linkNewProduct = "http://feedhost.example/news/rss/catid/14";
				GetRssAsyncTaskNewProduct GRATNP = new GetRssAsyncTaskNewProduct(context, linkNewProduct, 0);
				GRATNP.execute();						
			
				Validation.toast(message, context);
			
				// Polling starts after the tasks are launched and continues until all five flags
				// are true or onDestroy cancels it.
				jobF();
			
				fadeIn.setAnimationListener(new Animation.AnimationListener() {
				
					@Override
					public void onAnimationStart(Animation animation) {
					
					}
				
					@Override
					public void onAnimationRepeat(Animation animation) {
					
					}
				
					@Override
					public void onAnimationEnd(Animation animation) {
						imgMouliRing2.startAnimation(animMoul);
					}
				});			
			
			}else{
				// Offline, no tasks, sound or poll are started; the user sees only the offline
				// toast.
				updateIsRun = false;
				Validation.toast(message, context);
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-reading the stored name here updates the menu greeting and the logout row after a
		// login or logout made on another screen.
		spcheck();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// a refresh still waiting for its feeds stops polling, and the sound is let go, with the screen
		if (tm != null) tm.cancel();
		if (mediaPlayer != null) mediaPlayer.release();
	}
	
	
}
