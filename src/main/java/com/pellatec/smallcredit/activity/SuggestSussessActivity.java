package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;

/**
 * 提交意见成功界面
 * @类名 SuggestSussessActivity
 */
public class SuggestSussessActivity extends Activity implements View.OnClickListener{
	private Button backbtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().addActivity(this);
// requestWindowFeature must run before setContentView below, or Android throws when the window
// feature is requested.
requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.suggestsussess);
		initView();
		initClick();
		
		
	}
	private void initClick() {
		backbtn.setOnClickListener(this);
	}
	private void initView() {
		backbtn=(Button) findViewById(R.id.suggestsusses_backbtn);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.suggestsusses_backbtn:
			// 同时关闭意见反馈界面
			this.finish();
			// Also finishes the feedback screen through the static reference that
			// SuggestionActivity sets in its onCreate; null when that screen is gone, for
			// example after the process was restarted on this one.
			if (SuggestionActivity.instance != null) {
				SuggestionActivity.instance.finish();
			}
			break;
		}
		
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
