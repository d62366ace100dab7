/*
 * Shows the list of accounts a given user follows, built on BaseLoadFragment's hooks. onAttach
 * takes the user id from the hosting MyActivity. onViewClick wires up the list, its adapter and
 * its tap and scroll listeners. onCancel sends the follows request for the current page. Paging
 * state lives in pageNo and pageSize, and follows is the list that MyConcernItemClickListener
 * indexes by the tapped row.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.letv.bbs.R;
import com.letv.bbs.activity.MyActivity;
import com.letv.bbs.adapter.HisConcernAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

/**
 * TA的关注界面
 */
public class HisFollowsFragment extends BaseLoadFragment {


    /**
     * Used only as a log tag, and it carries the name MyConcernFragment.
     */
    private final String tag = "MyConcernFragment";
    LinearLayout emptyLayout2;
    DetectionManager requestManager;

    /**
     * MyConcernItemClickListener indexes this by list position, so its order must match the rows
     * the list shows.
     */
    List<UserFollowsBean.UserFollows> follows = new ArrayList<>();

    HisConcernAdapter followsAdapter;
    /**
     * Paging starts at page 1, and each request asks for 15 entries.
     */
    int pageNo = 1;
    int pageSize = 15;

    private ListView listView;
    String userId;


    public HisFollowsFragment() {
    }

    @Override
    public void onAttach(Activity context) {
        LemeLog.printD(tag, "onAttach");
        super.onAttach(context);
        // The host activity must be a MyActivity, or this cast throws ClassCastException; the
        // value its requestStoragePermission returns is used as the user id.
        MyActivity activity = (MyActivity) context;
        userId = activity.requestStoragePermission();
    }

    @Override
    public void initView() {
        pageTracker = PageCode.MyConcernFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.hisfollows_layout, null);
        return v;
    }

    @Override
    public void onViewClick(View v) {

        listView = (ListView) v.findViewById(R.id.listview);
        emptyLayout2 = (LinearLayout) v.findViewById(R.id.emptyLayout2);

        followsAdapter = new HisConcernAdapter(context, R.layout.mycollect_list_item);
        listView.setAdapter(followsAdapter);

        //跳转详情
        listView.setOnItemClickListener(new MyConcernItemClickListener(this));

        listView.setOnScrollListener(new HisFollowsScrollListener(this));
    }

    @Override
    public void onCancel() {
        // The manager is fetched here so that it exists before the request is built; the response
        // is parsed as UserFollowsBean.
        requestManager = DetectionManager.getInstance(context);
        // Results are delivered to FollowsLoadCallback. The last string parameter is sent empty.
        HttpRequestFactory.getUserFollows(context, requestManager.request(UserFollowsBean.class, new FollowsLoadCallback(this)), userId, pageNo, pageSize, "");
    }
}// end class
