package com.pellatec.smallcredit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.fragment.Credit_descriptionFragment;
import com.pellatec.smallcredit.fragment.Jiaoyi_descriptionFragment;
import com.pellatec.smallcredit.fragment.Livyue_descriptionFragment;
import com.pellatec.smallcredit.fragment.Shejiao_descriptionFragment;
import com.pellatec.smallcredit.fragment.Shenfen_descriptionFragment;
import com.pellatec.smallcredit.vo.Home_score_DetailVo;

/**
 * Five-page description screen: each page's radio button is checked when the pager settles on it,
 * and the close label finishes the activity.
 */
public class DescriptionActivity extends FragmentActivity implements
		OnClickListener {

	private ViewPager vp;
	private RadioButton one, two, three, four, firv;
	private TextView close_dialog;

	/**
	 * Page indices 0 to 4; the pager listener and the adapter both switch on them, so they must
	 * stay in step with vpAdapter.TAB_COUNT.
	 */
	public static final int TAB_ONE = 0;
	public static final int TAB_TWO = 1;
	public static final int TAB_THREE = 2;
	public static final int TAB_FOUR = 3;
	public static final int TAB_FIRVE = 4;

	private Intent intent;
	private Home_score_DetailVo hd;
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so MainApplication.removeActivity can finish this screen too.
		MainApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题

		setContentView(R.layout.description_activity);

		intent = getIntent();
		// hd is null when the extra is absent; it is handed to every page as "mec" as it stands.
		hd = (Home_score_DetailVo) intent.getSerializableExtra("hmdesc");
		// Defaults to 0; it is forwarded to every page, not used to pick the starting page.
		position = intent.getIntExtra("position", 0);

		initview();
		initclick();

		// Set after initview so vp exists; the adapter is an inner class so it can read position
		// and hd.
		vpAdapter adapter = new vpAdapter(getSupportFragmentManager());
		vp.setAdapter(adapter);
		addListener();
	}

	public void initview() {
		vp = (ViewPager) findViewById(R.id.description_activity);
		one = (RadioButton) findViewById(R.id.description_activity_one);
		two = (RadioButton) findViewById(R.id.description_activity_two);
		three = (RadioButton) findViewById(R.id.description_activity_three);
		four = (RadioButton) findViewById(R.id.description_activity_four);
		firv = (RadioButton) findViewById(R.id.description_activity_firve);
		close_dialog = (TextView) findViewById(R.id.description_activity_close);
	}

	public void initclick() {
		close_dialog.setOnClickListener(this);
	}

	private void addListener() {
		// Only keeps the radio buttons in step with swipes; nothing here moves the pager when a
		// button is tapped.
		vp.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case TAB_ONE:
					one.setChecked(true);
					break;
				case TAB_TWO:
					two.setChecked(true);
					break;
				case TAB_THREE:
					three.setChecked(true);
					break;
				case TAB_FOUR:
					four.setChecked(true);
					break;
				case TAB_FIRVE:
					firv.setChecked(true);
					break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.description_activity_close:
			// 关闭
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * FragmentPagerAdapter calls getItem once per page and keeps the fragment, so each page's
	 * arguments are fixed when it is first built.
	 */
	public class vpAdapter extends FragmentPagerAdapter {

		/**
		 * Must equal the number of TAB_ constants; a larger count would make getItem return null.
		 */
		public static final int TAB_COUNT = 5;

		public vpAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case TAB_ONE:
				fragment = new Credit_descriptionFragment();
				Bundle bu = new Bundle();
				// Qualified because getItem's parameter shadows the field: the parameter is the
				// page index, the field is the value from the intent.
				bu.putInt("position", DescriptionActivity.this.position);
				bu.putSerializable("mec", hd);
				fragment.setArguments(bu);
				break;
			case TAB_TWO:
				fragment = new Jiaoyi_descriptionFragment();
				Bundle bun = new Bundle();
				bun.putInt("position", DescriptionActivity.this.position);
				bun.putSerializable("mec", hd);
				fragment.setArguments(bun);
				break;
			case TAB_THREE:
				fragment = new Shenfen_descriptionFragment();
				Bundle buns = new Bundle();
				buns.putInt("position", DescriptionActivity.this.position);
				buns.putSerializable("mec", hd);
				fragment.setArguments(buns);
				break;
			case TAB_FOUR:
				fragment = new Livyue_descriptionFragment();
				Bundle buni = new Bundle();
				buni.putInt("position", DescriptionActivity.this.position);
				buni.putSerializable("mec", hd);
				fragment.setArguments(buni);
				break;
			case TAB_FIRVE:
				fragment = new Shejiao_descriptionFragment();
				Bundle buniq = new Bundle();
				buniq.putInt("position", DescriptionActivity.this.position);
				buniq.putSerializable("mec", hd);
				fragment.setArguments(buniq);
				break;
			}
			// Null for any index outside 0 to 4.
			return fragment;
		}

		@Override
		public int getCount() {
			return TAB_COUNT;
		}
	}

}
