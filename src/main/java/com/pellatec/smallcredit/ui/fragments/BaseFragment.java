/*
 * Base for the app's fragments. Once the view exists it binds the annotated views, then calls the
 * subclass's `initViews` and then `initData`; it unbinds them in `onDestroyView`. When a subclass
 * opts in, resume and pause report page start and end to analytics under the name given to
 * `setPageName`. It also offers a Handler that holds its listener weakly, and it nulls the support
 * Fragment's child manager on detach.
 */
package com.pellatec.smallcredit.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class BaseFragment extends InjectorAndStatusFragment {

	private Unbinder unbinder;

	/**
	 * Subclasses return true to turn on page tracking. They should call `setPageName` before
	 * resume, since the name is read there.
	 */
	protected boolean shouldTrackPage() {
		return false;
	}

	public BaseFragmentActivity getBaseActivity() {
		return (BaseFragmentActivity) getActivity();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before `initViews`, because subclasses use the bound fields there.
		unbinder = ButterKnife.bind(this, view);

		initViews();
		initData();
	}

	public abstract void initViews();

	public abstract void initData();

	@Override
	public void onResume() {
		super.onResume();
		if (shouldTrackPage()) {
			MobclickAgent.onPageStart(getPageName());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (shouldTrackPage()) {
			MobclickAgent.onPageEnd(getPageName());
		}
	}

	private String pageName;

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	private String getPageName() {
		return pageName;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// `unbinder` is set only in `onViewCreated`.
		unbinder.unbind();
	}

	public static class MessageHandler<T extends MessageHandler.MessageListener> extends Handler {
		/**
		 * The weak reference keeps the handler from holding its listener in memory; messages that
		 * arrive after the listener is collected are dropped.
		 */
		private WeakReference<T> listener;

		public MessageHandler(T listener) {
			super();
			this.listener = new WeakReference<>(listener);
		}

		@Override
		public void handleMessage(Message msg) {
			T target = listener.get();
			// the listener may already have been collected
			if (target != null) {
				target.onMessage(msg);
			}
		}

		public interface MessageListener {
			void onMessage(Message msg);
		}
	}

	public MessageHandler getMessageHandler() {
		// Returns null by default; subclasses override it to supply a handler.
		return null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Sets Fragment's field mChildFragmentManager to null by reflection after super.onDetach(). If the field is
			// missing or not accessible, a RuntimeException is thrown.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
