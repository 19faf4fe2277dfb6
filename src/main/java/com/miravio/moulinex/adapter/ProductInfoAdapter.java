/*
 * Shows ProductCat titles in a list whose rows alternate between two layouts and slide in from the
 * matching side. Even positions use the left layout and enter from the left. Odd positions use the
 * right layout and enter from the right. Both layouts must contain the same title and icon ids,
 * since one lookup serves either layout.
 */
package com.miravio.moulinex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.model.ProductCat;

import java.util.List;

public class ProductInfoAdapter extends ArrayAdapter<ProductCat> {

	Context context;

	int layoutResourceIdLeft;

	int layoutResourceIdRight;

	List<ProductCat> data = null;

	boolean bg = true;
	private int[] layouts = null;
	
	Typeface byekan,tahoma;
	public ProductInfoAdapter(Context context, int layoutResourceIdLeft,
			int layoutResourceIdRight, List<ProductCat> objects) {
		// The left layout is the one handed to the base adapter, but getView does not use it
		// directly; it picks each row's layout from the layouts array instead.
		super(context, layoutResourceIdLeft, objects);
		this.layoutResourceIdLeft = layoutResourceIdLeft;
		this.layoutResourceIdRight = layoutResourceIdRight;
		this.context = context;
		this.data = objects;
		bg = true;
		// index 0 is the left layout and index 1 is the right
		layouts = new int[] { layoutResourceIdLeft, layoutResourceIdRight };
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ProductCat pCat = getItem(position);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// rows alternate between the left and right layouts
		int idresorce = position % layouts.length;
		View rowView = inflater.inflate(layouts[idresorce], parent, false);

		TextView title = (TextView) rowView
				.findViewById(R.id.arch_product_list_info_textView_title);

		ImageView icon = (ImageView) rowView
				.findViewById(R.id.arch_product_list_info_imageView_icon);

		title.setText(pCat.getTitle());
		
		// Position 4 gives index 0, so its title and icon start 450 pixels to the left and move
		// into place. Position 3 gives index 1, so they start 450 pixels to the right instead.
		if (idresorce == 0) {
			Animation animation = new TranslateAnimation(-450, 0, 0, 0);
			animation.setDuration(500);
			animation.setFillAfter(true);
			title.startAnimation(animation);
			title.setVisibility(View.VISIBLE);
			
			Animation animation2 = new TranslateAnimation(-450, 0, 0, 0);
			// The icon runs 50 ms longer than the title, so it settles just after it. Fill-after
			// keeps both views at their end position once the animation stops.
			animation2.setDuration(550);
			animation2.setFillAfter(true);
			icon.startAnimation(animation2);
			icon.setVisibility(View.VISIBLE);
			
		} else {
			Animation animation = new TranslateAnimation(450, 0, 0, 0);
			animation.setDuration(500);
			animation.setFillAfter(true);
			title.startAnimation(animation);
			title.setVisibility(View.VISIBLE);
			
			
			Animation animation2 = new TranslateAnimation(450, 0, 0, 0);
			animation2.setDuration(550);
			animation2.setFillAfter(true);
			icon.startAnimation(animation2);
			icon.setVisibility(View.VISIBLE);
		}

		return rowView;
	}
}
