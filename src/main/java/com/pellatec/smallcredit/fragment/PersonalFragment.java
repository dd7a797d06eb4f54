/*
 * Builds the personal page from the personal_fragment layout and makes the fragment itself the
 * click listener of every entry listed in ENTRIES. initViews looks the entries up through getView,
 * so it must run after onCreateView has returned the view. onClick maps each entry's id to the
 * activity it starts; the gesture-lock entry also passes a boolean extra marking that the screen
 * was opened from here. inject and initData are empty, so the page needs no injected objects and
 * loads no data.
 */
package com.pellatec.smallcredit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.bank.MyBankActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterActivity;
import com.pellatec.smallcredit.ui.activities.setGestureLock.SetGestureLockActivity;
import com.pellatec.smallcredit.ui.activities.setting.SettingActivity;
import com.pellatec.smallcredit.ui.activities.user.MyInfoActivity;
import com.pellatec.smallcredit.ui.fragments.BaseFragment;

import unnamed.ActivityComponent;

/**
 * 我的: the personal page, the entries to the user's info, bank cards, gesture password, help
 * centre and settings.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These ids and the cases in onClick must be kept in step: an id left out here is never wired,
     * and an id with no case does nothing when tapped.
     */
    private static final int[] ENTRIES = {R.id.personal_my_info, R.id.personal_my_bank,
            R.id.personal_gesture_lock, R.id.personal_help_center, R.id.personal_setting};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.personal_fragment, container, false);
    }

    @Override
    public void inject(ActivityComponent component) {
    }

    @Override
    public void initViews() {
        for (int id : ENTRIES) {
            // Each id in ENTRIES must exist in personal_fragment, since findViewById gives null
            // for an absent id and setOnClickListener would then throw.
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_my_info:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.personal_my_bank:
                startActivity(new Intent(getActivity(), MyBankActivity.class));
                break;
            case R.id.personal_gesture_lock:
                startActivity(new Intent(getActivity(), SetGestureLockActivity.class)
                        .putExtra("by_main_to_gesture_lock", true));
                break;
            case R.id.personal_help_center:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.personal_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // Clicks from any view not wired through ENTRIES fall here and are ignored.
            default:
                break;
        }
    }
}
