/*
 * On each broadcast it is registered for, inflates the activity_main layout, moves its vPager to
 * the third page and checks its main_select radio button. It then attaches a page listener whose
 * callbacks only write log lines.
 */
package com.pellatec.smallcredit.vo;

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

        // The casts below assume the layout has a ViewPager with id vPager and a RadioButton with
        // id main_select; otherwise a ClassCastException or NullPointerException follows.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        ViewPager vp = (ViewPager) view.findViewById(R.id.vPager);
        RadioButton btn = (RadioButton) view.findViewById(R.id.main_select);
        // Index 2 is the third page, counting from 0.
        vp.setCurrentItem(2);
        btn.setChecked(true);


        // setOnPageChangeListener replaces any listener set earlier on this pager; only the
        // selection and scroll-state callbacks log.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("mytag", "============执行了吗？？");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("mytag", "==id====" + state);
            }
        });
        Log.i("mytag", "==id====" + R.id.main_select);

    }
}
