/*
 * Builds every spinner row, closed or dropped down, through getCustomView. getCustomView inflates
 * the given row layout and writes the item's name into it.
 */
package com.miravio.moulinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.model.City;

import java.util.List;

/**
 * Spinner adapter for states and cities. The closed spinner and the drop-down use the same row
 * layout, whose arch_spinner_layout_txt_1 shows the name.
 */
public class CityAdapter extends ArrayAdapter<City> {

	Context context;
	int resource;

	public CityAdapter(Context context, int resource, List<City> objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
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

	public View getCustomView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused, so each call inflates a new row; attachToRoot false lets
		// parent supply layout params without adding the row to it.
		View rowView = inflater.inflate(resource, parent, false);
		TextView txt = (TextView) rowView
				.findViewById(R.id.arch_spinner_layout_txt_1);
		txt.setText(getItem(position).getName());
		return rowView;
	}
}
