/*
 * Renders Message items as rows with a title, a date, a body text and an animated bullet image.
 * The plain view and the drop-down view both go through one builder, so they look the same.
 */
package com.miravio.moulinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.model.Message;

import java.util.List;

public class MessageAdapter extends ArrayAdapter<Message> {

	Context context;
	int resource;
	List<Message> data;

	public MessageAdapter(Context context, int resource, List<Message> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.data = objects;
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
	 * A new row is inflated from the stored resource for every position. getTitle must return
	 * non-null because toString is called on it; the date and message are passed to setText
	 * directly.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		
		Message m = getItem(position);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(resource, parent, false);
		TextView txt = (TextView) rowView.findViewById(R.id.arch_inbox_tv_title);
		TextView txtdate = (TextView) rowView.findViewById(R.id.arch_inbox_tv_date);
		TextView txtMessage = (TextView) rowView.findViewById(R.id.arch_inbox_tv_message);
		
		ImageView imgbullet = (ImageView) rowView.findViewById(R.id.arch_inbox_img_bullet);
		
		txt.setText(m.getTitle().toString());
		txtdate.setText(m.getDate());
		txtMessage.setText(m.getMessage());
		
		// The bullet animation is loaded fresh for each row, so every row's bullet plays its own
		// copy when the row is built.
		Animation scale =  AnimationUtils.loadAnimation(context, R.anim.anim_bullet_max);
		imgbullet.startAnimation(scale);
		
		return rowView;
	}

	
}
