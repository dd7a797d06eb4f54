/*
 * Supplies image-only cells from second_main_item_img for HomeImgVo.HomeImg_data entries. Each
 * bind reads the stored userid and token through SharedPreferencesUtils. When either is null or
 * empty, the entry's image string is taken as the name of a bundled drawable. Otherwise it is
 * taken as a path under ImageURL.IMG_URL and loaded with FinalBitmap.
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
import com.pellatec.smallcredit.vo.HomeImgVo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class SecondItemImgAdapter extends BaseAdapter{
	
	ViewHoler vh;
	private Context context;
	private List<HomeImgVo.HomeImg_data> list;
	private FinalBitmap mFinalBitmap;
	
	public SecondItemImgAdapter(Context context, List<HomeImgVo.HomeImg_data> list) {
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View v, ViewGroup arg2) {
		if(v==null){
			vh=new ViewHoler();
			v=LayoutInflater.from(context).inflate(R.layout.second_main_item_img, null);
			vh.img=(ImageView) v.findViewById(R.id.second_main_item_img);
			v.setTag(vh);
		}
	
		vh=(ViewHoler) v.getTag();
		
		// The login check runs on every bind, so a change in stored credentials shows up the next
		// time a row is drawn.
		String userId=SharedPreferencesUtils.getString(context, "userid", null);
		String token=SharedPreferencesUtils.getString(context, "token", null);
		SharedPreferencesUtils.getString(context,"isbank",null);
		SharedPreferencesUtils.getString(context, "isbinding", null);
		// without a login, load the image from the bundled drawables
		if(userId==null||"".equals(userId)||token==null||"".equals(token)){
			ApplicationInfo appinfo = context.getApplicationInfo();
			// getIdentifier returns 0 when no drawable has that name, so the image field has to
			// carry a drawable name here and a server path in the other branch.
			int resId = context.getResources().getIdentifier(list.get(pos).getImage(),
					"drawable", appinfo.packageName);// 获取到要加载内容的ID号
			vh.img.setImageResource(resId);
		}else{
			mFinalBitmap=FinalBitmap.create(context);
			mFinalBitmap.display(vh.img, ImageURL.IMG_URL+list.get(pos).getImage());
		}
		
		return v;
	}

	class ViewHoler{
		ImageView img;
	}
	
}
