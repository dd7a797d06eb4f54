/*
 * Supplies the three top-level tab fragments to a ViewPager, creating each one on demand from its
 * position.
 */
package com.pellatec.smallcredit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellatec.smallcredit.fragment.PersonalFragment;
import com.pellatec.smallcredit.ui.fragments.credit.CreditScoresFragment;
import com.pellatec.smallcredit.ui.fragments.discovery.DiscoveryFragment;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Returned by getCount, so it must match the number of cases in getItem; a larger value would
	 * let the pager ask for a position that yields null.
	 */
	public static final int TAB_COUNT=3;
	
	public MainViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	/**
	 * Positions 0 to TAB_COUNT-1 map to the scores, discovery and personal tabs; any other id
	 * returns null.
	 */
	@Override
	public Fragment getItem(int id) {
		Fragment f=null;
		switch(id){
		case 0:
			f=CreditScoresFragment.newInstance();
			break;
		case 1:
			f=DiscoveryFragment.newInstance();
			break;
		case 2:
			f=new PersonalFragment();
			break;
		}
		return f;
	}

	@Override
	public int getCount() {
		return TAB_COUNT;
	}

}
