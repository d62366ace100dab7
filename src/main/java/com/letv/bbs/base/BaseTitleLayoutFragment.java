/*
 * Puts the subclass's content into a shared layout that has a title view, a content frame and an
 * empty layout. onCreateView inflates the shared layout. onViewCreated finds its parts, inserts
 * the result of createContentView at the bottom of the content frame, attaches a
 * FragmentRetryListener to the empty layout and then calls initData and initViews. The remove
 * methods let a subclass drop the title or the empty layout.
 */
package com.letv.bbs.base;

import static com.letv.bbs.ResourceIds.id;
import static com.letv.bbs.ResourceIds.layout;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.letv.bbs.widget.CommonTitleView;
import com.letv.bbs.widget.EmptyLayout;

/**
 * Fragment version of BaseTitleActivity. The shared layout is inflated in onCreateView and filled
 * in onViewCreated.
 */
public abstract class BaseTitleLayoutFragment extends BaseFragment {

	public CommonTitleView titleView;
	public FrameLayout contentLayout;
	public EmptyLayout emptyLayout;
	private LinearLayout rootLayout;
	public Context appContext;
	public LayoutInflater inflater;
	public int defaultLayoutId;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// getActivity is set while onCreateView runs, so the application context is ready for the
		// later hooks.
		appContext = getActivity().getApplicationContext();
		// Kept so onViewCreated can pass the same inflater to createContentView.
		this.inflater = inflater;
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(layout.activity_base_with_title, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// These lookups depend on the ids in the shared layout; an id the layout lacks leaves its
		// field null.
		titleView = (CommonTitleView) view.findViewById(id.title);
		contentLayout = (FrameLayout) view.findViewById(id.content);
		emptyLayout = (EmptyLayout) view.findViewById(id.layout_empty);
		rootLayout = (LinearLayout) view.findViewById(id.layout_root);
		// Index 0 puts the subclass view first in the FrameLayout, so later children draw above
		// it.
		contentLayout.addView(createContentView(inflater),0);
		emptyLayout.setOnLayoutClickListener(new FragmentRetryListener(this));
		// initData runs before initViews. A retry tap reruns initData and then loadData, so
		// initData must be safe to repeat.
		initData();
		initViews();
	}

	/** 是否显示TitleLayout **/
	public void removeTitleView(boolean isRemove) {
		// This only removes: false leaves the title in place, and nothing shown puts it back.
		if (isRemove) rootLayout.removeView(titleView);
	}

	/** 是否显示EmptyLayout **/
	public void removeEmptyLayout(boolean isRemove) {
		// The empty layout is looked for among contentLayout's children.
		if (isRemove) contentLayout.removeView(emptyLayout);
	}

	protected abstract View createContentView(LayoutInflater inflater);
	protected abstract void initViews();
	protected abstract void initData();
	protected abstract void loadData();

}
