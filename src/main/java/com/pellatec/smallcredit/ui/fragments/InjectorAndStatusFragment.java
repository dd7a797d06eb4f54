/*
 * On attach, fetches the activity component from the application object and passes it to the
 * subclass's `inject`, so injected fields are set before `onCreate`. The application must be a
 * `SmallCreditApp`, or the cast throws.
 */
package com.pellatec.smallcredit.ui.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.pellatec.smallcredit.SmallCreditApp;

import unnamed.ActivityComponent;

public abstract class InjectorAndStatusFragment extends Fragment {

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ActivityComponent activityComponent = getComponent();
		inject(activityComponent);
	}

	private ActivityComponent getComponent() {
		return ((SmallCreditApp) getActivity().getApplication()).getActivityComponent();
	}

	public abstract void inject(ActivityComponent component);

}
