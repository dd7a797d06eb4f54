/*
 * Binds the list it was given by reference, so changes to that list show only after the caller
 * notifies the adapter. Row ids come from each message's getId rather than its position.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.vo.MessageBean;

import java.util.List;

/** The stored messages: each row shows the title and, while unread, a dot. */
public class MyMessageAdapter extends BaseAdapter {

	private final Context context;
	private final List<MessageBean> list;

	public MyMessageAdapter(Context context, List<MessageBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list.get(position).getId();
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.my_main_message_item, parent, false);
		}
		// The title and the dot are set on every call, recycled or not, so a reused row never
		// keeps another message's state.
		MessageBean message = list.get(position);
		((TextView) v.findViewById(R.id.my_main_message_item_text)).setText(message.getTitle());
		// INVISIBLE, unlike GONE, keeps the dot's space in the layout when it is hidden.
		v.findViewById(R.id.my_main_message_item_dian).setVisibility(message.isStatue() ? View.VISIBLE : View.INVISIBLE);
		return v;
	}
}
