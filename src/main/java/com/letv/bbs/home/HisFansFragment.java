/*
 * Lists the fans of the user whose uid HisActivity supplies, paging 15 at a time in a ListView.
 * onAttach takes the uid, and onViewClick builds the list, adapter and listeners. onCancel sends
 * the first page request through DetectionManager with HisFansCallback. HisFansScrollListener then
 * requests later pages with HisFansMoreCallback, sharing fansList, pageIndex and httpClient with
 * them.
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
import com.letv.bbs.adapter.MyFanAdapter;
import com.letv.bbs.base.BaseLoadFragment;
import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

public class HisFansFragment extends BaseLoadFragment {
    private final String tag = "HisFansFragment";
    private ListView listView;

    /**
     * Page of the last request. HisFansScrollListener pre-increments it, and HisFansMoreCallback
     * decrements it on failure.
     */
    int pageIndex = 1;
    int pageSize = 15;
    MyFanAdapter adapter;
    /**
     * Set in onCancel and reused by the scroll listener, so onCancel must run before the list is
     * scrolled to its end.
     */
    DetectionManager httpClient;

    /**
     * Holds every fan loaded so far. The callbacks add to it, and the item click listener indexes
     * it by list position.
     */
    List<UserFansBean.UserFans> fansList = new ArrayList<UserFansBean.UserFans>();

    LinearLayout emptyView;

    String uid;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast limits this fragment to a HisActivity host; any other host throws
        // ClassCastException.
        uid = ((HisActivity) activity).getHisUid();
    }

    @Override
    public void initView() {
        pageTracker = PageCode.HisFansFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_his_fans, null);
        return v;
    }

    @Override
    public void onViewClick(View view) {
        listView = (ListView) view.findViewById(R.id.lv_his_fans);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_layout);
        adapter = new MyFanAdapter(context, R.layout.user_follow_new_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HisFansItemClickListener(this));
        listView.setOnScrollListener(new HisFansScrollListener(this));

    }

    @Override
    public void onCancel() {
        httpClient = DetectionManager.getInstance(context);
        // With a null or empty uid no request is sent and the list stays empty.
        if (!TextUtils.isEmpty(uid)) {
            LemeLog.printD(tag, "uid:=" + uid);
            HttpRequestFactory.getUserFans(context, httpClient.request(UserFansBean.class, new HisFansCallback(this)), uid, pageIndex, pageSize);
        }
    }
}
