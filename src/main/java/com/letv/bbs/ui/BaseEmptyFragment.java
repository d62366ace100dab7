/*
 * Base fragment that wraps a subclass's content view in a frame with an EmptyLayout showing
 * loading, error or failure states. onCreateView inflates the shell and adds the view from
 * createContentView. onViewCreated wires the retry click, calls onContentViewCreated and starts
 * loadData. loadData calls onShow only when the network is available, and the subclass then
 * reports back with showContent or showError.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.listeners.ViewActionListener;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.widget.EmptyLayout;

public abstract class BaseEmptyFragment extends BaseFragment implements ViewActionListener {
	/**
	 * Used as the child index when the content view is added to container.
	 */
	public static final int STATE_CONTENT = 0x00;
	public static final int STATE_ERROR = 0x01;
	public static final int STATE_EMPTY = 0x03;

	protected LayoutInflater inflater;
	protected FrameLayout container;
	protected EmptyLayout emptyLayout;
	protected Fragment parentFragment;
	/**
	 * True from a networked loadData until the first showContent or showError. It makes only the
	 * first of those calls change the EmptyLayout state.
	 */
	private boolean loading;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		parentFragment = getParentFragment();
	}

	/**
	 * 创建主显示区域的布局
	 */
	protected abstract View createContentView(LayoutInflater inflater);

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		this.inflater = inflater;
		View baseView = inflater.inflate(ResourceIds.layout.fragment_base_empty, container, false);
		this.container = (FrameLayout) baseView.findViewById(ResourceIds.id.container_empty);
		emptyLayout = (EmptyLayout) baseView.findViewById(ResourceIds.id.el_empty_base);
		// Index 0 places the content first among the container's children, so any later children
		// draw over it.
		this.container.addView(createContentView(inflater), STATE_CONTENT);
		return baseView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		emptyLayout.setOnLayoutClickListener(new RetryClickListener(this));
		onContentViewCreated(view);
		loadData();
	}

	protected void loadData() {
		// Offline case: shows a toast and the error state and leaves loading false, so a later
		// showContent or showError does nothing.
		if (NetworkUtils.isNetworkAvailable(context)) {
			loading = true;
			emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
			onShow();
		} else {
			ToastUtils.show(context, ResourceIds.string.net_token_err);
			emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
		}
	}

	public void showContent() {
		// Hides the overlay only during a load. Later calls have no effect until the next
		// loadData.
		if (loading) {
			emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
			loading = false;
		}
	}

	public void showError() {
		if (loading) {
			emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
			loading = false;
		}
	}
	
	
}
