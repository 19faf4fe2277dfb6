/*
 * Lists the products stored locally through ProductsSql and greets the logged-in user by the name
 * saved in shared preferences. It offers two buttons: one opens the first barcode registration
 * step, the other logs out. Each button first plays a press animation and acts only when that
 * animation ends. The list is rebuilt on every resume, so products saved while another screen was
 * open appear on return.
 */
package com.miravio.moulinex.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miravio.moulinex.MainActivity;
import com.miravio.moulinex.R;
import com.miravio.moulinex.Splash;
import com.miravio.moulinex.adapter.BarcodeAdapter;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.Products;
import com.miravio.moulinex.model.ProductsSql;

import java.util.ArrayList;
import java.util.List;

public class BarcodeList extends Activity {
	Context context;
	ListView list;
	ImageView imgNewProducts, imgLogout;
	List<Products> pls;
	/**
	 * Public static flag, read only in onCreate. Nothing here clears it, so the toast shows on
	 * every creation of this screen while the flag stays true.
	 */
	public static boolean showWelcome = false;
	ProductsSql psql;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode_list);
		context = this;
		list = (ListView) findViewById(R.id.barcode_listView);
		imgLogout = (ImageView) findViewById(R.id.barcode_list_img_btn_logout);
		
		pls = new ArrayList<Products>();

		psql = new ProductsSql(context);
		pls = psql.productsGetAll();
		BarcodeAdapter ba = new BarcodeAdapter(context,
				R.layout.arch_node_barcode_list, pls);
		list.setAdapter(ba);
		
		
		imgNewProducts = (ImageView) findViewById(R.id.barcode_list_img_btn_new_products);

		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		// One animation instance drives both buttons, so they rise and rotate in together.
		imgNewProducts.startAnimation(animBtn);
		imgLogout.startAnimation(animBtn);
		
		
		imgNewProducts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Animation animationout = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgNewProducts.startAnimation(animationout);

				animationout.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						// The next screen is started here rather than in onClick, so it opens only
						// after the press animation has finished.
						Intent intent = new Intent(context,
								BarcodeRegisterStep1.class);
						startActivity(intent);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
			}
		});

		if (showWelcome) {
			Validation.toast("حساب کاربری با موفقیت ایجاد شد، به خانواده آکمه خوش آمدید.", context);
		}
		
		TextView textView = (TextView) findViewById(R.id.textView31);
		
		final String NAME = "NAME";
		final String FAMILY = "FAMILY";
		final String PACKAGE_NAME = context.getPackageName();
		// The preferences file is named after the package.
		final String MyPREFERENCES = PACKAGE_NAME;
		SharedPreferences sp = context
				.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

		// The sentinel "usernotlogin" stands for a missing key. The greeting is set only when a
		// real name is stored, and the comparison ignores case.
		String name = sp.getString(NAME, "usernotlogin");

		String family = sp.getString(FAMILY, "usernotlogin");
		String str = "";

		if (!name.equalsIgnoreCase("usernotlogin")) {
			str = "سلام، "+name+" "+family + "\n";
			textView.setText(str);
			
		}
		
		imgLogout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Animation animationout = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgLogout.startAnimation(animationout);

				animationout.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						
						// Clears the login state, then closes the main screen through its static
						// reference, which must be non-null at this point. It then opens Splash
						// and finishes this list, so neither of these two screens stays behind
						// Splash.
						Validation.logout(context);
						MainActivity.main.finish();
						
						Intent intent = new Intent(context,
								Splash.class);
						startActivity(intent);
						BarcodeList.this.finish();
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
				});
			}
			
		});

	}
	/**
	 * Reloads all products and replaces the adapter with a new one built over the fresh list. psql
	 * must already be set, which onCreate does before the first onResume.
	 */
	public void refresh(){
		
		pls = psql.productsGetAll();
		BarcodeAdapter ba = new BarcodeAdapter(context,
				R.layout.arch_node_barcode_list, pls);
		list.setAdapter(ba);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}
}
