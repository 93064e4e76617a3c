/*
 * Binds each list row: the ArrayAdapter base inflates R.layout.list_row and writes the name into
 * R.id.row_name, then getView sets R.id.row_image from the image array at the same position.
 */
package com.caltatec.hotgirlskins;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/** Rows of a name and its image; names[i] and imageResIds[i] make row i. */
public class FavouriteListAdapter extends ArrayAdapter<String> {
	/**
	 * Needs at least as many entries as names, or getView throws ArrayIndexOutOfBoundsException.
	 */
	private final int[] imageResIds;

	public FavouriteListAdapter(Context context, String[] names, int[] imageResIds) {
		super(context, R.layout.list_row, R.id.row_name, names);
		this.imageResIds = imageResIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		((ImageView) row.findViewById(R.id.row_image)).setImageResource(imageResIds[position]);
		return row;
	}
}
