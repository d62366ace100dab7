/*
 * Stacks a loading layer over the subclass's content inside one FrameLayout and drives the layer's
 * state. onCreateView builds both layers. onViewCreated hands the content view to onViewClick,
 * shows loading and calls onCancel. The subclass then calls one of the two setters, and a tap on
 * the layer shows loading and calls onCancel again.
 */
package com.letv.bbs.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.letv.bbs.widget.EmptyLayout;

/**
 * Fragment whose content is loaded once its view exists: the subclass builds its view in
 * createContentView, finds its views in onViewClick and starts its first request in onCancel. Until
 * the request reports setLoadSucceeded the loading state covers the content; after setLoadFailed a
 * tap on the failure state runs onCancel again.
 */
public abstract class BaseLoadFragment extends BaseFragment {

    public LayoutInflater layoutInflater;
    private EmptyLayout loadLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        // The FrameLayout lets the loading layer sit on top of the content; both fill the root.
        FrameLayout root = new FrameLayout(getActivity());
        root.addView(createContentView(inflater), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so it draws over the content and covers it until hidden.
        loadLayout = new EmptyLayout(getActivity());
        root.addView(loadLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading shows again before onCancel starts the next request.
                loadLayout.setLoadState(EmptyLayout.STATE_LOADING);
                onCancel();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child 0 of the root is the content view, because it was added first.
        onViewClick(((ViewGroup) view).getChildAt(0));
        loadLayout.setLoadState(EmptyLayout.STATE_LOADING);
        // onViewClick runs first, so the request can use the views it found.
        onCancel();
    }

    /** The first request answered: the content shows. */
    public void setLoadSucceeded() {
        // Before onCreateView the layer does not exist, and these calls do nothing.
        if (loadLayout != null) {
            loadLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        }
    }

    /** The first request failed: the failure state shows, and a tap on it loads again. */
    public void setLoadFailed() {
        if (loadLayout != null) {
            loadLayout.setLoadState(EmptyLayout.STATE_FAILED);
        }
    }

    /** Builds the content view. */
    protected abstract View createContentView(LayoutInflater inflater);

    /** Finds and sets up the content's views. */
    public abstract void onViewClick(View view);

    /** Starts the first request. */
    public abstract void onCancel();
}
