package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.util.AppConfig;

public class DescXxyActivity extends Activity implements OnClickListener {

	TextView version;
	Button back_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView; Android rejects window features requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题

		setContentView(R.layout.descxxy_activity);
		
		// Views are looked up here, so the click wiring and version text below depend on this
		// running first.
		initview();
		initClick();
		
		String v = AppConfig.getVersion(this);
		// Prefixed label, e.g. a version of 2.0 shows as V2.0.
		version.setText("V"+v);
		
	}
	
	
	public void initview(){
		version = (TextView) findViewById(R.id.version);
		back_btn = (Button) findViewById(R.id.my_version_backbtn);
	}
	public void initClick(){
		back_btn.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.my_version_backbtn:
				finish();
				break;
			default:
				break;
			
		}
	}
	
}
