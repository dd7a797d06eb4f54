/*
 * Handles a broadcast by inflating a new copy of the activity_main layout, moving its ViewPager to
 * page index 2 and checking main_select, then logging page events. These views belong to a new
 * hierarchy that is not attached to any window, not to a running activity.
 */
package com.pellatec.smallcredit.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.pellatec.smallcredit.R;

public class Receiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
		ViewPager vPager=(ViewPager) inflate.findViewById(R.id.vPager);
		RadioButton rBtn=(RadioButton)inflate.findViewById(R.id.main_select);
		
		// Index 2 is the third page of the pager.
		vPager.setCurrentItem(2);
		rBtn.setChecked(true);
		vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int arg0) {
				Log.i("mytag","============执行了吗？？");
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				// The state follows the ViewPager constants, where 0 is idle, 1 is dragging and 2
				// is settling.
				Log.i("mytag","==id===="+arg0);
			}

			

		});
		// Logs the numeric resource id of main_apply.
		Log.i("mytag", "==id====" + R.id.main_apply);

	}

}
