package com.lanmenix.generallibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of text in layouts[0] (text in the view ids[0]) that can be moved and removed; the list
 * given is reordered in place.
 */
public class DragNDropAdapter extends BaseAdapter implements DropListener, DragNDropRemoveListener {
	private final LayoutInflater inflater;
	private final int layout;
	private final int textId;
	private final ArrayList<String> content;

	public DragNDropAdapter(Context context, int[] layouts, int[] ids, ArrayList<String> content) {
		this.inflater = LayoutInflater.from(context);
		this.layout = layouts[0];
		this.textId = ids[0];
		this.content = content;
	}

	@Override
	public int getCount() {
		return content.size();
	}

	@Override
	public Object getItem(int position) {
		return content.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View v = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		((TextView) v.findViewById(textId)).setText(content.get(position));
		return v;
	}

	@Override
	public void onDrop(int from, int to) {
		content.add(to, content.remove(from));
		notifyDataSetChanged();
	}

	@Override
	public void onRemove(int which) {
		if (which >= 0 && which < content.size()) {
			content.remove(which);
			notifyDataSetChanged();
		}
	}
}
