/*
 * Delays a fragment's work until it is both inflated and visible. onCreateView and
 * setUserVisibleHint both go through loadIfVisible. That method calls onVisible when the view
 * exists and the hint is true, and calls onInvisible on hiding only after onVisible has run.
 * onDestroyView clears both flags, so the cycle starts again with the next view.
 */
package com.letv.bbs.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.utils.ToastUtils;

public abstract class LazyLoadFragment extends BaseFragment {

	private View contentView;
	protected boolean viewCreated = false;
	protected boolean dataLoaded = false;

	protected final String TAG = "LazyLoadFragment";

	protected abstract int getLayoutId();

	protected abstract void onVisible();

	protected void onInvisible() {

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		contentView = inflater.inflate(getLayoutId(), container, false);
		viewCreated = true;
		loadIfVisible();
		return contentView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		loadIfVisible();
	}

	private void loadIfVisible() {
		// setUserVisibleHint can arrive before onCreateView; this check skips that call, and
		// onCreateView checks again once the view exists.
		if (viewCreated) {
			if (getUserVisibleHint()) {
				onVisible();
				dataLoaded = true;
			} else if (dataLoaded) {
				onInvisible();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewCreated = false;
		dataLoaded = false;
	}

	protected View getContentView() {
		return contentView;
	}

	protected <T extends View> T findViewById(int id) {
		return (T) getContentView().findViewById(id);
	}

	/**
	 * An empty or null key shows nothing; any other key is shown as a toast.
	 */
	protected void startPage(String key) {
		if (!TextUtils.isEmpty(key)) {
			ToastUtils.showToast(getContext(), key);
		}
	}

}
