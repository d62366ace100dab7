/*
 * Lists the users followed by the user whose uid HisActivity supplies, paging 15 at a time in a
 * ListView. onAttach takes the uid from the host, and onViewClick builds the list, adapter and
 * listeners. onCancel sends the first page request through DetectionManager with
 * HisConcernCallback. HisConcernScrollListener then requests later pages with
 * HisConcernMoreCallback, sharing followList, pageIndex and httpClient with them.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.letv.bbs.R;
import com.letv.bbs.activity.HisActivity;
import com.letv.bbs.adapter.HisConcernAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;

import java.util.ArrayList;
import java.util.List;

/**
 *他的关注
 */
public class HisConcernFragment extends BaseLoadFragment {


    private final String tag = "HisConcernFragment";
    private ListView listView;

    /**
     * Holds every follow loaded so far. The callbacks add each page here, and the item click
     * listener indexes it by list position.
     */
    List<UserFollowsBean.UserFollows> followList = new ArrayList<UserFollowsBean.UserFollows>();

    HisConcernAdapter adapter;
    LinearLayout emptyView;
    /**
     * Set in onCancel and reused by the scroll listener for later pages, so onCancel must run
     * before the user reaches the end of the list.
     */
    DetectionManager httpClient;

    /**
     * Page of the last request. The scroll listener pre-increments it, and HisConcernMoreCallback
     * decrements it again on failure.
     */
    int pageIndex = 1;
    int pageSize = 15;

    String uid;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only attach to a HisActivity; any other host throws
        // ClassCastException.
        uid = ((HisActivity) activity).getHisUid();
    }

    @Override
    public void initView() {
        pageTracker = PageCode.HisConcernFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_his_concern, null);
        return view;
    }

    @Override
    public void onViewClick(View view) {
        listView = (ListView) view.findViewById(R.id.lv_his_concern);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_layout);
        adapter = new HisConcernAdapter(context, R.layout.user_follow_new_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HisConcernItemClickListener(this));
        listView.setOnScrollListener(new HisConcernScrollListener(this));
    }

    @Override
    public void onCancel() {
        httpClient = DetectionManager.getInstance(context);

        // With a null or empty uid no request is made and the list stays empty.
        if (!TextUtils.isEmpty(uid)) {
            HttpRequestFactory.getUserFollows(context, httpClient.request(UserFollowsBean.class, new HisConcernCallback(this)), uid, pageIndex, pageSize, "");
        }
    }
}
