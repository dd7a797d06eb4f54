/*
 * Backs a banner of FinancialBanner_data images inflated from image_item, using a LayoutInflater
 * fetched once in the constructor. Each bind checks the saved userid and token. If either is
 * missing or empty, the bundled drawable named by the entry's image field is shown. Otherwise
 * FinalBitmap fetches ImageURL.IMG_URL plus that field.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.utils.net.ImageURL;
import com.pellatec.smallcredit.vo.FinancialBannerVo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class Second_ImageAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<FinancialBannerVo.FinancialBanner_data> list;
	viewholder vh;
	public Second_ImageAdapter(Context context,List<FinancialBannerVo.FinancialBanner_data> list) {
		this.list = list;
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return this.list.size();
	}

	/**
	 * Returns the position itself, boxed, rather than the list element; getItemId likewise echoes
	 * the position.
	 */
	public Object getItem(int item) {
		return item;
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View v, ViewGroup arg2) {
		if (v == null) {
			vh = new viewholder();
			v = mInflater.inflate(R.layout.image_item, null);
			vh.img = (ImageView) v.findViewById(R.id.imgView);
			v.setTag(vh);
		}
		// The holder comes from the tag for both new and recycled rows, so vh only mirrors the row
		// currently being bound.
		vh = (viewholder) v.getTag();

		String userid=SharedPreferencesUtils.getString(mContext, "userid", null);
		String token=SharedPreferencesUtils.getString(mContext, "token", null);
		SharedPreferencesUtils.getString(mContext, "isbank", null);
		SharedPreferencesUtils.getString(mContext, "isbinding", null);
		
		// without a login, load the image from the bundled drawables
		if(userid==null||"".equals(userid)||token==null||"".equals(token)){
			ApplicationInfo appinfo = mContext.getApplicationInfo();
			// A name with no matching drawable gives id 0 from getIdentifier.
			int resId = mContext.getResources().getIdentifier(list.get(position).getImage(),
					"drawable", appinfo.packageName);// 获取到要加载内容的ID号
			vh.img.setImageResource(resId);
		}else{
					FinalBitmap.create(mContext).display(vh.img,ImageURL.IMG_URL+list.get(position).getImage());
		}

		return v;
	}

	class viewholder {
		public ImageView img;
	}

}
