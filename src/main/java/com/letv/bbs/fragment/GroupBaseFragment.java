/*
 * Loads the group page's shared data when the fragment is created and mirrors it into HelperUtils
 * statics for other screens. initData registers three CateManager listeners that forward each
 * reply as a Message to the handler, which stores it in instance fields and in HelperUtils.
 * LoadGroupData then fires the three matching requests. initReqListener hooks a ThreadManager
 * listener that keeps only threads with images in the static luckyPhotoList and passes them to the
 * initLuckyPhoto hook.
 */
package com.letv.bbs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.http.HttpNet;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class GroupBaseFragment extends BaseFragment {

	public static final String TAG = GroupBaseFragment.class.getSimpleName();
	
	/**
	 * These request settings are static and non-final, so they are shared by every instance and
	 * passed straight into the latest-thread request.
	 */
	protected static int FID = 1331;//论坛FID
	protected static int LIMIT = 10;//每页请求的帖子数
	protected static int PAGE = 1;//（第1页）
	protected static String mImgsize = "middle";
	protected FragmentActivity mContext;
	protected boolean mNetworkIsAvailable;

	protected ThreadManager mThreadManager;//接口调用类
	public CateInfoBean.CateInfo cateInfo;
	public List<HotCateBean.HotCate> hotCateList;
	public List<CateListBean.CateList> cateListList;
	public CateManager cateManager;
	/**
	 * Static, so it outlives each fragment: once any reply fills it, later onCreate calls skip
	 * getLuckyPaiData.
	 */
	protected static List<LatestThreadBean.LatestThread> luckyPhotoList;
	
	public static final int Group_Title = 0;//群组的一级页面的标题数据
	public static final int Group_Hot = 1;//群组的一级页面的热门数据
	public static  final int Group_List = 2;//群组的一级页面的list数据

	/**
	 * Built without a Looper, so it delivers on the thread that creates the fragment; each case
	 * casts msg.obj to the type its listener sent, and other what values fall through unhandled.
	 */
	public Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Group_Title:
				cateInfo = (CateInfoBean.CateInfo) msg.obj;
				HelperUtils.cateInfo = cateInfo;
				break;
			case Group_Hot:
				hotCateList = (List<HotCateBean.HotCate>) msg.obj;
				HelperUtils.hotCateList = hotCateList;
				break;
			case Group_List:
				cateListList = (List<CateListBean.CateList>) msg.obj;
				HelperUtils.cateList = cateListList;
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		mNetworkIsAvailable = HttpNet.isNetworkAvailable(mContext);

		// Order matters: LoadGroupData reads cateManager, set in initData, and getLuckyPaiData
		// reads mThreadManager, set in initReqListener; swapping them would dereference null.
		initData();
		LoadGroupData();
		initReqListener();
		if (luckyPhotoList == null) {
			getLuckyPaiData();
		}
	}

	public void initData() {
		// getInstance returns a shared manager, and every onCreate adds three more listeners to
		// it; none is removed in this class.
		cateManager = CateManager.getInstance(getActivity());
		cateManager.addCateInfoListener(new CateManager.CateInfoListener() {

			@Override
			public void onFailure(HttpException exception, String msg) {

			}

			@Override
			public void onCateInfoChange(String ret, String msg,
					CateInfoBean.CateInfo cateInfo) {
				LemeLog.printD(TAG, "onCateInfoChange---   FINISH");
				handler.obtainMessage(Group_Title,
						cateInfo).sendToTarget();
			}
		});
		cateManager.addHotCateListener(new CateManager.HotCateListener() {

			@Override
			public void onHotCateChange(String ret, String msg) {
				// This reply carries no data, so the list is read back from the manager, unlike
				// the title reply which passes it as an argument.
				List<HotCateBean.HotCate> hotCateList = cateManager.getHotCateList();
				LemeLog.printD(TAG, "onHotCateChange---   FINISH");
				handler.obtainMessage(Group_Hot,
						hotCateList).sendToTarget();
			}

			@Override
			public void onFailure(HttpException exception, String msg) {

			}
		});
		cateManager.addCateListListener(new CateManager.CateListListener() {

			@Override
			public void onFailure(HttpException exception, String msg) {

			}

			@Override
			public void onCateListChange(String ret, String msg) {
				LemeLog.printD(TAG, "onCateListChange---   FINISH");
				List<CateListBean.CateList> cateListList = cateManager.getCateListList();
				handler.obtainMessage(Group_List,
						cateListList).sendToTarget();
			}
		});

	}

	public void LoadGroupData() {

		HttpRequestFactory.reqCateList(getActivity(),
				cateManager.getCateListListCallBack());
		HttpRequestFactory.reqCateInfo(getActivity(),
				cateManager.getCateInfoCallBack());
		HttpRequestFactory.reqHotCate(getActivity(),
				cateManager.getHotCateCallBack());
	}
	
	private void initReqListener() {
		mThreadManager = ThreadManager.getInstance(getActivity());
		mThreadManager.addLatestThreadChangeListener(new LuckyPhotoChangeListener());
	}
	
	protected void getLuckyPaiData() {
		// With the static values above this asks forum 1331 for page 1, 10 threads per page, at
		// the middle image size.
		HttpRequestFactory.reqLatestThread(mContext, mThreadManager.getLatestThreadCallBack(), FID, LIMIT, PAGE, mImgsize);
	}
	
	// 由子类实现，展示带图片的帖子
	protected void initLuckyPhoto(List<LatestThreadBean.LatestThread> list) {
		
		
	}
	
	/**
	 * Hook for subclasses, called when the latest-thread request fails; empty here.
	 */
	protected void handleRequestFailure() {
		
	}
	
	protected class LuckyPhotoChangeListener implements ThreadManager.LatestThreadChangeListener {

		@Override
		public void onLatestThreadChange(String ret, String msg) {
			List<LatestThreadBean.LatestThread> threadList = mThreadManager.getLatestThreadList();
			LatestThreadBean.LatestThread tempLatestThread;
			// Each reply replaces the static list instead of appending, so 10 threads of which 3
			// have a non-empty images array yield a 3-element list.
			luckyPhotoList = new ArrayList<LatestThreadBean.LatestThread>();
			for (int index = 0; index < threadList.size(); index++) {
				tempLatestThread = threadList.get(index);
				if (tempLatestThread.images != null && tempLatestThread.images.length != 0) {
					luckyPhotoList.add(tempLatestThread);
				}
				
				// Every thread is logged, including those filtered out; null images is logged as
				// length 0.
				LemeLog.printD(TAG, "author:" + tempLatestThread.author
						+ "  images.length:" + (tempLatestThread.images != null ? tempLatestThread.images.length : 0)
						+ "  praises_extra:" + tempLatestThread.praises_extra
						+ "  summary:" + tempLatestThread.summary + "  subject:"
						+ tempLatestThread.subject);
			}
			
			// The hook receives the filtered list even when it is empty.
			initLuckyPhoto(luckyPhotoList);
			
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
			handleRequestFailure();
		}
		
	}
	

}
