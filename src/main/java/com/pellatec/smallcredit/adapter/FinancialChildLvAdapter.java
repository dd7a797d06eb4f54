/*
 * Renders FinancialChildLv_list entries in the financialchild_item layout, with title and content
 * text per row. Each image is loaded over the network through afinal's FinalBitmap from
 * ImageURL.IMG_URL plus the entry's image path, and views are cached in a holder kept as each
 * row's tag.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.utils.net.ImageURL;
import com.pellatec.smallcredit.vo.FinancialChildLvVo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class FinancialChildLvAdapter extends BaseAdapter{
	
	private Context context;
	private List<FinancialChildLvVo.FinancialChildLv_list> list;
	/**
	 * Shared across rows and refreshed from each row's tag, so it only ever refers to the row
	 * being bound.
	 */
	viewHolder vh;
	public FinancialChildLvAdapter(Context context, List<FinancialChildLvVo.FinancialChildLv_list> list) {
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
		
		// The URL is built by plain concatenation, so getImage must hold a path relative to
		// IMG_URL; a FinalBitmap instance is created on every bind.
		FinalBitmap.create(context).display(vh.img, ImageURL.IMG_URL+list.get(pos).getImage());
		vh.title.setText(list.get(pos).getTitle());
		vh.desc.setText(list.get(pos).getContent());

		return v;
	}
	
	class viewHolder{
		ImageView img;
		TextView title;
		TextView desc;
	}

}
