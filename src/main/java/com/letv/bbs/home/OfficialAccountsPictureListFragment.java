/*
 * Shows the images of one account in a three-column grid with swipe-to-refresh and paging.
 * loadData reads the account id from the "uid" argument and, when the network is up, calls
 * loadImages, which requests a page through DetectionManager with UserImagesCallback. The
 * package-private fields are shared state: PictureListRefreshListener resets maxTid to 0 and sets
 * refreshing, PictureListScrollListener records lastVisibleItem and asks for the next page from
 * maxTid while hasMore holds, and the item click listener also receives this fragment.
 */
package com.letv.bbs.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.adapter.OfficialAccountPictureAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.bean.UserImagesBean;
import com.letv.bbs.net.DimensionListener;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.SpaceItemDecoration;
import com.letv.bbs.widget.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OfficialAccountsPictureListFragment extends BaseFragment {

    private static final String TAG = "OfficialAccountsPictureListFragment";

    /**
     * Requests per page; the refresh and scroll listeners pass the literal 12, so they must change
     * together with this value.
     */
    private static final int PAGE_SIZE = 12;

    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    EmptyLayout emptyLayout;
    OfficialAccountPictureAdapter adapter;
    List<String> pictures = new ArrayList<String>();
    String accountId;// 公众号
    int lastVisibleItem;// 最后一个条目
    boolean hasMore;
    /**
     * Paging cursor sent to the server as a string; 0 asks for the first page.
     */
    int maxTid = 0;
    boolean refreshing = false;// 是否刷新数据
    DimensionListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof DimensionListener) {
            listener = (DimensionListener) context;
        }
    }

    @Override
    public void initView() {
        pageTracker = PageCode.OfficialAccountsPictureListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_accountspicturelist, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadData();
    }



    public void initViews(View view) {
        emptyLayout = (EmptyLayout) view.findViewById(R.id.na_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.picture_list);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new OfficialAccountPictureAdapter(context);
        recyclerView.setAdapter(adapter);
        SpaceItemDecoration space = new SpaceItemDecoration(DensityUtils.dpToPx(getActivity(),1.1f));
        recyclerView.addItemDecoration(space);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new PictureListScrollListener(this));
        refreshLayout.setOnRefreshListener(new PictureListRefreshListener(this));
        adapter.setOnItemClickListener(new PictureItemClickListener(this));
    }


    public void loadData() {
        // 加载第一页
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // accountId is read only when the network is available, so it stays null after an
            // offline first attempt until loadData runs again.
            accountId = getArguments().getString("uid");
            LemeLog.printD(TAG, "accountId: " + accountId);
            LemeLog.printI(TAG, "list init maxtid: " + maxTid);
            emptyLayout.setOnClickListener(null);
            // STATE_LOADING is set before a request and STATE_ERROR when offline.
            emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
            loadImages(accountId, PAGE_SIZE, String.valueOf(maxTid));
        } else {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
            emptyLayout.setOnLayoutClickListener(new ReloadClickListener(this));
        }
    }

    /**
     * Each call issues one request, and its response goes to a UserImagesCallback that holds this
     * fragment.
     */
    final void loadImages(String userId, int pageSize, String maxtid) {
        DetectionManager manager = DetectionManager.getInstance(getActivity());
        HttpRequestFactory.getUserImages(getActivity(), manager.request(UserImagesBean.class, new UserImagesCallback(this)), userId, pageSize, maxtid);
    }

    public void setRefreshEnabled(int firstVisibleItem) {
        // Swipe-to-refresh is allowed only while the first grid item is the first visible one, so
        // pulling down mid-list scrolls instead of refreshing.
        if(firstVisibleItem == 0) {
            if(refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        } else {
            if(refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        }
    }

    public void scrollToTop() {
        if(recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * True when the empty or loading layout is on screen; false if the views are not yet created.
     */
    public boolean isEmptyShown() {
        return emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE;
    }
}
