/*
 * Shows a grid on the personal page. onCreateView inflates the same person layout as the dynamic
 * list; onViewCreated then finds its RecyclerView and attaches a PlaceholderAdapter through a
 * three-column GridLayoutManager. initView only sets pageTracker, and nothing here loads data.
 */
package com.letv.bbs.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.adapter.PlaceholderAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.report.PageCode;

/**
 * 个人主页-图片列表
 */
public class PersonalImageFragment extends BaseFragment {

    private PlaceholderAdapter adapter;
    private RecyclerView recyclerView;


    @Override
    public void initView() {
        pageTracker = PageCode.PersonalImageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root view's layout_ attributes are not applied against
        // the container.
        return inflater.inflate(R.layout.fragment_person_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.person_recycle);
        adapter = new PlaceholderAdapter(getContext());
        // Three columns with no span lookup set, so each item takes one cell and nine items fill
        // three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
