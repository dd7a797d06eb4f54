/*
 * Shows a user's profile (avatar, name, phone, masked ID number) from the MyInfo passed in the
 * launching Intent under "msg", and links to the bank card and login password screens and to
 * logout. onCreate binds the views, fills them, then attaches click listeners, which all route to
 * onClick. Logout clears shared preferences, sets the HomeStartUp flag, removes five cache
 * entries, opens MainActivity and finishes. onPause and onResume report this screen to Umeng
 * analytics.
 */
package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppConfig;
import com.pellatec.smallcredit.util.CircularImage;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.util.UmengUtil;
import com.pellatec.smallcredit.utils.net.ImageURL;
import com.pellatec.smallcredit.vo.MyInfo;
import com.umeng.analytics.MobclickAgent;

import net.tsz.afinal.FinalBitmap;

import org.afinal.simplecache.ACache;

/**
 * 个人信息详情
 */
public class My_MyInformationActivity extends Activity implements View.OnClickListener{

	private Button backBtn;//返回按钮
	private TextView name;//姓名
	private TextView mobile;//电话号码
	private TextView shenfenNum;//身份证号
	private CircularImage img;//头像
	
	private RelativeLayout bank;//银行卡
	private RelativeLayout paw;//修改登录密码
	private RelativeLayout outLogin;//注销按钮
	
	private ACache mCache;
	private Intent it;
	private MyInfo myInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().addActivity(this);
		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_myinformation);
		
		// Binds the view fields; they stay null until this runs, so it must precede filling them
		// and initClick.
		initView();
		
		mCache = ACache.get(this);
		it = getIntent();
		myInfo = (MyInfo) it.getSerializableExtra("msg");//从Intent获取个人信息
		// With no info, the views keep their layout defaults, but the click listeners are still
		// attached below.
		if("".equals(myInfo) || myInfo == null){
			
		}else if(myInfo.getCode() == 200){//表示返回的数据是正确的
			String myImg = myInfo.getData().getHeadimg();
			String id_number = myInfo.getData().getIdnumber();
			// The avatar URL is the ImageURL.IMG_URL prefix joined directly to the headimg path.
			FinalBitmap.create(this).display(img,ImageURL.IMG_URL+myImg);//获取个人头像
			String naums = myInfo.getData().getName();//姓名
			mobile.setText(myInfo.getData().getPhone());
			// A null or empty ID number, or an empty name, shows 未实名 in both the name and ID
			// fields.
			if(id_number==null||"".equals(id_number)||"".equals(naums)){
				shenfenNum.setText("未实名");
				name.setText("未实名");
			}else{
				name.setText(naums);
				// Expects an 18-character ID: it keeps characters 0–9 and 14–17 and puts **** in
				// place of characters 10–13.
				shenfenNum.setText(id_number.substring(0, 10)+"****"+id_number.substring(14, 18));
			}
		}
		initClick();
		
	}
	
	private void initClick(){
		backBtn.setOnClickListener(this);
		bank.setOnClickListener(this);
		paw.setOnClickListener(this);
		outLogin.setOnClickListener(this);
	}
	
	private void initView(){
		name = (TextView) findViewById(R.id.my_myinformation_name);
		mobile = (TextView) findViewById(R.id.my_myinformation_mobile);
		shenfenNum = (TextView) findViewById(R.id.my_myinformation_shenfennum);
		backBtn = (Button) findViewById(R.id.my_myinformation_backbtn);
		
		bank = (RelativeLayout) findViewById(R.id.my_myinformation_bank);
		paw = (RelativeLayout) findViewById(R.id.my_myinformation_paw);
		outLogin = (RelativeLayout) findViewById(R.id.my_myinformation_outlogin);
		
		img = (CircularImage) findViewById(R.id.my_myinformation_img);
	}

	@Override
	public void onClick(View v) {
		
		// These ids are the ones bound in initView and given this listener in initClick.
		switch(v.getId()){
			case R.id.my_myinformation_backbtn:
				finish();
				break;
			case R.id.my_myinformation_bank://银行卡信息
				Intent bank = new Intent(this,MyBankActivity.class);
				startActivity(bank);
				break;
			case R.id.my_myinformation_paw://修改登录密码
				Intent to_setpaw = new Intent(this,ReviseLoginPaw.class);
				startActivity(to_setpaw);
				break;
			case R.id.my_myinformation_outlogin://退出登录
				UmengUtil.add_mine(My_MyInformationActivity.this, "login", "logout");
				// Preferences are cleared before HomeStartUp is saved, so that flag is the one
				// value left after logout.
				SharedPreferencesUtils.clearSharePrefere(My_MyInformationActivity.this);
				SharedPreferencesUtils.saveBoolean(My_MyInformationActivity.this, "HomeStartUp", true);//记录下是第一次打开此应用
				mCache.remove(AppConfig.CACHE_FX);//注销清空风险评估缓存
				mCache.remove(AppConfig.CACHE_FXIMAGE);//注销清空风险评估详情缓存
				mCache.remove(AppConfig.CACHE_HOMEIMAGE);//注销清空首页图片缓存
				mCache.remove(AppConfig.CACHE_SCORE);//注销清空积分详情缓存
				mCache.remove(AppConfig.CACHE_MYINFO);//注销清空我的信息缓存
				
				Intent out = new Intent(My_MyInformationActivity.this,MainActivity.class);
				startActivity(out);
				// Finishes so that pressing back from MainActivity does not return to this
				// profile.
				finish();
				break;
		}
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
