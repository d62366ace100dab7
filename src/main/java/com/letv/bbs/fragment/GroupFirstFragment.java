/*
 * Shows the group landing page: a list of categories under a header holding today's post, total
 * post and member counts and a row of hot-category entries. onCreateView inflates the list and the
 * header, then LoadTitleData, LoadListData and LoadHotData each fill their part from the
 * HelperUtils caches when present and otherwise fall back to loadData, which sends all three
 * requests at most once per view. Replies arrive through three inner listeners on the shared
 * CateManager, which update the counters, build the list adapter and rebuild the icon row.
 * onHiddenChanged retries the load once when the fragment is shown again after the network has
 * come back.
 */
package com.letv.bbs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.adapter.GroupFirstFragmentAdapter;
import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class GroupFirstFragment extends GroupBaseFragment  {
	private List<HotCateBean.HotCate> list;
	private TextView tv_lemi;
	private TextView tv_lemi_num;
	private TextView tv_totalhuati;
	private TextView tv_totalhuati_num;
	private TextView tv_huati;
	private TextView tv_huati_num;
	private ListView list_first_qunliao;
	private CateManager manager;

	private ImageView imageView;
	private String membernum;

	private View viewGroupTitle;

	private LinearLayout linear_groupFirst,linear_groupSecond;
	/**
	 * Hides the base class field of the same name; here initTitleData writes it and
	 * onHiddenChanged reads it.
	 */
	private boolean mNetworkIsAvailable;
	/**
	 * Set only in onHiddenChanged right after a retry is sent, so that retry runs at most once per
	 * instance.
	 */
	private boolean mIsLoadSuccess = false;//是否从网络上获取数据成功
	/**
	 * Guard shared by the three loaders: set by loadData's first call, cleared by onCreateView and
	 * by the retry in onHiddenChanged.
	 */
	private boolean mDataRequested = false;
	private RelativeLayout myloading;
	private ImageView mLoadingImg;
	private static final String TAG = GroupFirstFragment.class.getSimpleName();
		

	private String url;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// The list layout becomes the fragment's view; the title layout is not attached here but
		// kept for use as the list header.
		view = LayoutInflater.from(getActivity()).inflate(R.layout.group_listview_item_hot, null);
		viewGroupTitle = LayoutInflater.from(getActivity()).inflate(R.layout.groupfirstfragment_item, null);
		initView(view);
		initGroupView(viewGroupTitle);
		// Cleared before the loaders so a recreated view can request again, while the three
		// loaders still share one request.
		mDataRequested = false;
		// initView and initGroupView must run first, since these loaders write to the views they
		// look up.
		LoadTitleData();
		LoadListData();
		LoadHotData();
		return view;
	}
	
	@Override
	public void onResume() {
		setPageName(TAG);
		super.onResume();
	}

	private void initGroupView(View view) {
		linear_groupFirst = (LinearLayout) view.findViewById(R.id.linear_groupFirst);
		linear_groupSecond = (LinearLayout) view.findViewById(R.id.linear_groupSecond);
		tv_huati = (TextView) view.findViewById(R.id.tv_huati);
		tv_huati_num = (TextView) view.findViewById(R.id.tv_huati_num);
		tv_totalhuati = (TextView) view.findViewById(R.id.tv_Totalhuati);
		tv_totalhuati_num = (TextView) view.findViewById(R.id.tv_totalhuati_num);
		tv_lemi = (TextView) view.findViewById(R.id.tv_lemi);
		tv_lemi_num = (TextView) view.findViewById(R.id.tv_lemi_num);
	}

	private void initTitleData() {
		// Stored in this class's own field, which onHiddenChanged compares against later; the
		// toast only shows when offline.
		mNetworkIsAvailable = HttpNet.isNetworkAvailable(getActivity());
		if (!mNetworkIsAvailable) {
			Toast.makeText(getActivity(), "亲，请检查网络连接", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Registers three listeners on the shared manager once per fragment instance. LoadTitleData,
	 * LoadListData and LoadHotData can each call it from onCreateView; only the first call sends
	 * the requests.
	 */
	private void loadData() {
		if (mDataRequested) {
			return;
		}
		mDataRequested = true;
		// The null check keeps the listeners to one set per instance even when the guard is
		// cleared and loadData runs again.
		if (manager == null) {
			manager = CateManager.getInstance(getActivity());
			manager.addHotCateListener(new iconHotCateListener());
			manager.addCateListListener(new cateListListener());
			manager.addCateInfoListener(new cateInfoListener());
		}

		// 请求群组的标题数据
		HttpRequestFactory.reqCateInfo(getActivity(),
				manager.getCateInfoCallBack());
		// 请求群组的ICON数据
		HttpRequestFactory.reqHotCate(getActivity(),
				manager.getHotCateCallBack());
		// 请求群组的cateList数据
		HttpRequestFactory.reqCateList(getActivity(),
				manager.getCateListListCallBack());

	}

	private void initView(View view) {
		list_first_qunliao = (ListView) view.findViewById(R.id.list_first_qunliao);

		// Runs during view creation, so the offline toast appears each time the view is built
		// without a network.
		initTitleData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden){
			boolean currentNetState = HttpNet.isNetworkAvailable(getActivity());
			// Retries only if the view was built offline, the network is up now and no retry has
			// run; built offline then shown online gives one retry, and later shows skip it.
			if (!mNetworkIsAvailable && currentNetState && !mIsLoadSuccess) {
				// Without clearing the guard, loadData would return at once after onCreateView's
				// earlier call.
				mDataRequested = false;
				loadData();
				mIsLoadSuccess = true;
			}
		} 
	}

	public class iconHotCateListener implements CateManager.HotCateListener {

		@Override
		public void onFailure(HttpException exception, String msg) {

		}

		@Override
		public void onHotCateChange(String ret, String msg) {
			List<HotCateBean.HotCate> hotCateList = manager.getHotCateList();
			if (hotCateList != null) {
				HelperUtils.hotCateList = hotCateList;
				// The manager keeps this listener after the fragment is gone; a reply then only
				// fills the cache, since getFourIconData inflates with the activity.
				if (HelperUtils.hotCateList != null
						&& HelperUtils.hotCateList.size() > 0 && getActivity() != null) {
					getFourIconData();
				} 
			}
		}

	}

	public void LoadTitleData() {

		if (HelperUtils.cateInfo != null) {

			tv_huati_num.setText(HelperUtils.cateInfo.todayposts);
			tv_totalhuati_num.setText(HelperUtils.cateInfo.posts);
			tv_lemi_num.setText(HelperUtils.cateInfo.totalmembers);

		} else {

			loadData();
		}

	}

	public class cateInfoListener implements CateManager.CateInfoListener {

		@Override
		public void onFailure(HttpException exception, String msg) {

		}

		@Override
		public void onCateInfoChange(String ret, String msg, CateInfoBean.CateInfo cateInfo) {

			// Writes straight to the header views, so it relies on initGroupView having run; it
			// uses the argument and leaves the HelperUtils cache alone.
			tv_huati_num.setText(cateInfo.todayposts);
			tv_totalhuati_num.setText(cateInfo.posts);
			tv_lemi_num.setText(cateInfo.totalmembers);

		}

	}

	public class cateListListener implements CateManager.CateListListener {

		@Override
		public void onFailure(HttpException exception, String msg) {

		}

		@Override
		public void onCateListChange(String ret, String msg) {
			List<CateListBean.CateList> cateListList = manager.getCateListList();
			// The adapter is built only while the cache is empty; once the cache holds a list,
			// this reply neither updates the cache nor touches the list view.
			if (HelperUtils.cateList == null) {
				HelperUtils.cateList = cateListList;
				GroupFirstFragmentAdapter adapter = new GroupFirstFragmentAdapter(
						getActivity(), HelperUtils.cateList);
				// The header is added before setAdapter, which ListView on older Android versions
				// requires.
				list_first_qunliao.addHeaderView(viewGroupTitle);
				list_first_qunliao.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} 
		}

	}

	public void LoadListData() {
		// Unlike cateListListener, an empty cached list counts as missing here and triggers a
		// request.
		if (HelperUtils.cateList != null && HelperUtils.cateList.size() > 0) {
			GroupFirstFragmentAdapter adapter = new GroupFirstFragmentAdapter(
					getActivity(), HelperUtils.cateList);
			list_first_qunliao.addHeaderView(viewGroupTitle);
			list_first_qunliao.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			loadData();
		}

	}
	
	public void LoadHotData() {
		// Same cache-or-request rule as the list, requiring a non-empty hot list.
		if(HelperUtils.hotCateList !=null && HelperUtils.hotCateList.size()>0){
			getFourIconData();
		}else{
			loadData();
		}
		
	}

	/**
	 * Adds one equally weighted entry per hot category, each with weight 1 and the weight sum
	 * equal to the count. With 4 categories, each entry gets a quarter of the row width. Entries
	 * are cleared first, so a second call rebuilds the row.
	 */
	public void getFourIconData() {
		// One BitmapUtils from BitmapHelp loads every icon in the row.
		BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils();
		linear_groupFirst.removeAllViews();
		for (int i = 0; i < HelperUtils.hotCateList.size(); i++) {
			linear_groupFirst.setWeightSum(HelperUtils.hotCateList.size());
			final View view = View.inflate(getActivity(),
					R.layout.entrance_item_view, null);
			ImageView entr_icon = (ImageView) view
					.findViewById(R.id.iv_entr_icon);
			TextView entr_title = (TextView) view
					.findViewById(R.id.tv_entr_title);
			final HotCateBean.HotCate entrance = HelperUtils.hotCateList.get(i);

			// Entries without an icon URL keep whatever the inflated ImageView shows but still get
			// a title.
			if (!TextUtils.isEmpty(entrance.icon)) {
				bitmapUtils.display(entr_icon, entrance.icon);
			}
			entr_title.setText(entrance.fname);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1.0f;
			view.setLayoutParams(layoutParams);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The click is reported to both analytics helpers with the category name
					// before the page opens.
					DataReportUtil.getInstance(getActivity()).uploadGroupPageOperateClick(entrance.fname);
					UmengReportUtil.getInstance(getActivity()).uploadGroupPageOperateClick(entrance.fname);
					Intent intent = new Intent(getActivity(),
							ShowWebActivity.class);
					// Opens the category URL in ShowWebActivity; PAGE_URL is passed as given.
					intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
					intent.putExtra("url", entrance.url);
					getActivity().startActivity(intent);
				}
			});

			linear_groupFirst.addView(view);

		}

	}

}
