/*
 * Binds a list of Products records to rows. Each row shows five text fields: the record's code,
 * serial number, card number, buy date and add date. The normal view and the drop-down view are
 * built by the same method, so a drop-down list shows the same row layout as the closed view.
 */
package com.miravio.moulinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.model.Products;

import java.util.List;

public class BarcodeAdapter extends ArrayAdapter<Products> {
	private int resource;
	private List<Products> data;
	private Context context;
	Animation scale;

	/**
	 * The resource id is used as the whole row layout, not just a text view, so that layout must
	 * contain all five arch_node_tv ids looked up below.
	 */
	public BarcodeAdapter(Context context, int textViewResourceId, List<Products> objects) {
		super(context, textViewResourceId, objects);
		this.resource = textViewResourceId;
		this.context = context;
		this.data = objects;
		scale =  AnimationUtils.loadAnimation(context, R.anim.anim_bullet_max);
	}
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	/**
	 * A new row is inflated from the stored resource on each call. Every getter read below must
	 * return non-null, because toString is called on each result.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {

		Products m = getItem(position);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(resource, parent, false);
		
		TextView txt1 = (TextView) rowView.findViewById(R.id.arch_node_tv_1);
		TextView txt2 = (TextView) rowView.findViewById(R.id.arch_node_tv_2);
		TextView txt3 = (TextView) rowView.findViewById(R.id.arch_node_tv_3);
		TextView txt4 = (TextView) rowView.findViewById(R.id.arch_node_tv_4);
		TextView txt5 = (TextView) rowView.findViewById(R.id.arch_node_tv_5);
		
		
		txt1.setText(m.getGoodCode().toString());
		txt2.setText(m.getGoodSerialNo().toString());
		txt3.setText(m.getCardNo().toString());
		txt4.setText(m.getBuyDate().toString());
		txt5.setText(m.getAddDate().toString());
		
		return rowView;
	}

}
