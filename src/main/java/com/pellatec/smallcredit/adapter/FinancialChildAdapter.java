/*
 * Feeds a list view from FinancialChildVo items, filling each financialchild_item row's image,
 * title and description from the item at that position. getView builds a viewHolder only when it
 * has to inflate a new row and stores it as the row's tag, so recycled rows skip the findViewById
 * lookups.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.vo.FinancialChildVo;

import java.util.List;

public class FinancialChildAdapter extends BaseAdapter{
	
	private Context context;
	private List<FinancialChildVo> list;
	/**
	 * Reassigned on every getView call; the row's tag, not this field, carries each row's holder.
	 */
	viewHolder vh;
	public FinancialChildAdapter(Context context, List<FinancialChildVo> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		if(v==null){
			vh=new viewHolder();
			v=LayoutInflater.from(context).inflate(R.layout.financialchild_item, null);
			vh.img=(ImageView) v.findViewById(R.id.financial_child_item_img);
			vh.title=(TextView) v.findViewById(R.id.financial_child_item_title);
			vh.desc=(TextView) v.findViewById(R.id.financial_child_item_desc);
			
			v.setTag(vh);
		
		}
		vh=(viewHolder) v.getTag();
		
		// getImg supplies a resource id, so these items point at bundled drawables rather than
		// URLs.
		vh.img.setImageResource(list.get(pos).getImg());
		vh.title.setText(list.get(pos).getTitle());
		vh.desc.setText(list.get(pos).getDesc());
		
		Log.i("mytag", "FinancialChildAdapter==="+list.get(pos).getTitle());
		return v;
	}
	
	class viewHolder{
		ImageView img;
		TextView title;
		TextView desc;
	}

}
