/*
 * Keeps the forum's category, sub-category, hot-category, thread-type, joined-group and
 * recommended-group data in one process-wide instance. It also builds request callbacks that are
 * bound to that instance. Callers register listeners through the setters, then pass a callback
 * from one of the new...CallBack factories to a request. Each callback is built with this manager,
 * and the listener fields are package-visible, so classes in this package can reach them. Every
 * list setter replaces its list's contents in place, so a list returned by a getter shows later
 * responses. getInstance must run with a Context before any factory, because every factory reads
 * the shared context.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CateBean;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.bean.MyJoinGroup;
import com.letv.bbs.bean.RecommendGroup;
import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**版块类别管理类*/
public class CateManager extends DetectionManager {

	private final static String TAG = "CateManager";
	/**
	 * Created lazily by getInstance and null until its first call.
	 */
	private static CateManager instance = null;
    /**
     * Each list below is changed only by its setter, which clears and refills it. The list object
     * itself never changes, so references returned by the getters stay live.
     */
    private List<CateBean.Cate> cateList = new ArrayList<CateBean.Cate>();
	private List<SubCateBean.SubCate> subCateList = new ArrayList<SubCateBean.SubCate>();
    private List<HotCateBean.HotCate> hotCateList = new ArrayList<HotCateBean.HotCate>();
	private List<CateListBean.CateList> cateListList = new ArrayList<CateListBean.CateList>();
    private List<HotCateBean.HotCate> hotCate2List = new ArrayList<HotCateBean.HotCate>();
    /**
     * Maps a forum id (fid) to that forum's thread types. Because putSubCateInfo clears the map
     * first, it holds at most one entry.
     */
    private Map<Integer, SubCateInfoBean.SubCateInfo.ThreadType[]> subCateInfoMap = new HashMap<Integer, SubCateInfoBean.SubCateInfo.ThreadType[]>();
    private List<MyJoinGroup.DataBean> myJoinGroupList = new ArrayList<MyJoinGroup.DataBean>();
    private List<MyJoinGroup.DataBean> joinGroupList = new ArrayList<MyJoinGroup.DataBean>();
    private List<RecommendGroup.DataBean> recommendGroupList = new ArrayList<RecommendGroup.DataBean>();

    /**
     * One listener slot per kind of event. Each slot stays null until its setter runs, and a later
     * call replaces the listener rather than adding one, so only one listener of each kind is held
     * at a time.
     */
    CateFailureListener cateFailureListener;
	CateOperationListener cateOperationListener;
	CateCompletedListener cateCompletedListener;
	CateErrorListener cateErrorListener;
	CateInfoListener cateInfoListener;
	CateInfoAltListener cateInfoAltListener;
	SubCateInfoAltListener subCateInfoAltListener;
	SubCateInfoSecondListener subCateInfoSecondListener;
	SubCateInfoListener subCateInfoListener;
	CateActionListener cateActionListener;
	JoinCheckListener joinCheckListener;
	ThreadCheckListener threadCheckListener;
	GroupJoinCheckListener groupJoinCheckListener;
	JoinedGroupAltListener joinedGroupAltListener;
    JoinedGroupListener joinedGroupListener;
    CateDetailListener cateDetailListener;
    RecommendGroupListener recommendListener;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private CateManager() {

	}

	/**
	 * Synchronized, so two threads calling at once cannot each create an instance. The context is
	 * overwritten on every call, even when the instance already exists, so the factories use the
	 * most recent caller's Context.
	 */
	public synchronized static CateManager getInstance(final Context c) {
		context = c;
		if (instance == null) {
			instance = new CateManager();
		}
		return instance;
	}

    public void setCateFailureListener(CateFailureListener cateFailureListener) {
        this.cateFailureListener = cateFailureListener;
    }

	public void setCateOperationListener(CateOperationListener cateOperationListener) {
		this.cateOperationListener = cateOperationListener;
	}

	public void setCateCompletedListener(CateCompletedListener cateCompletedListener) {
		this.cateCompletedListener = cateCompletedListener;
	}

	public void setCateErrorListener(CateErrorListener cateErrorListener) {
		this.cateErrorListener = cateErrorListener;
	}

    /**
     * Writes the same field as setCateFailureListener, so whichever of the two runs last decides
     * which listener is kept.
     */
    public void setCateFailureListenerCopy(CateFailureListener cateFailureListener) {
        this.cateFailureListener = cateFailureListener;
    }

	public void setCateInfoListener(CateInfoListener cateInfoListener) {
		this.cateInfoListener = cateInfoListener;
	}

	public void setCateInfoAltListener(CateInfoAltListener cateInfoRetryListener) {
		cateInfoAltListener = cateInfoRetryListener;
	}

	public void setSubCateInfoAltListener(SubCateInfoAltListener subCateInfoAltListener) {
		this.subCateInfoAltListener = subCateInfoAltListener;
	}

	public void setSubCateInfoSecondListener(SubCateInfoSecondListener subCateInfoSecondListener) {
		this.subCateInfoSecondListener = subCateInfoSecondListener;
	}

	public void setSubCateInfoListener(SubCateInfoListener subCateInfoListener) {
		this.subCateInfoListener = subCateInfoListener;
	}

	public void setCateActionListener(CateActionListener cateActionListener) {
		this.cateActionListener = cateActionListener;
	}

	public void setJoinCheckListener(JoinCheckListener joinCheckListener) {
		this.joinCheckListener = joinCheckListener;
	}

	public void setThreadCheckListener(ThreadCheckListener threadCheckListener) {
		this.threadCheckListener = threadCheckListener;
	}

	public void setGroupJoinCheckListener(GroupJoinCheckListener groupJoinCheckListener) {
		this.groupJoinCheckListener = groupJoinCheckListener;
	}

	public void setJoinedGroupAltListener(JoinedGroupAltListener joinedGroupAltListener) {
		this.joinedGroupAltListener = joinedGroupAltListener;
	}

    public void setJoinedGroupListener(JoinedGroupListener joinedGroupListener) {
        this.joinedGroupListener = joinedGroupListener;
    }

    public void setCateDetailListener(CateDetailListener cateDetailListener) {
        this.cateDetailListener = cateDetailListener;
    }

    public void setRecommendGroupListener(RecommendGroupListener recommendListener) {
        this.recommendListener = recommendListener;
    }

	/**热门版块*/
    public synchronized void setHotCateList(List<HotCateBean.HotCate> HotCateList) {
        // Clearing before addAll replaces the contents instead of appending: setting [a, b] and
        // then [c] leaves [c]. A null argument makes addAll throw after the list has already been
        // emptied.
        hotCateList.clear();
        hotCateList.addAll(HotCateList);
    }

    public synchronized void setSecondHotCateList(List<HotCateBean.HotCate> HotCate2List) {
        // Same replace-in-place rule as the first hot list. The second list is separate, so the
        // two never overwrite each other.
        hotCate2List.clear();
        hotCate2List.addAll(HotCate2List);
    }

    /**
     * Returns the live list, not a copy. The next setHotCateList call clears and refills this same
     * object.
     */
    public List<HotCateBean.HotCate> getHotCateList() {
        return hotCateList;
    }

    public List<HotCateBean.HotCate> getSecondHotCateList() {
        return hotCate2List;
    }

	/**版块大类*/
    public synchronized void setCateList(List<CateBean.Cate> CateList) {
        // Replaces the top-level category list in place. Readers holding the list from getCateList
        // see the new contents.
        cateList.clear();
        cateList.addAll(CateList);
    }

    public List<CateBean.Cate> getCateList() {
        return cateList;
    }

	/**版块*/
    public synchronized void setSubCateList(List<SubCateBean.SubCate> SubCateList) {
        subCateList.clear();
        subCateList.addAll(SubCateList);
    }

	public List<SubCateBean.SubCate> getSubCateList() {
        return subCateList;
    }

    /**下级版块*/
    public synchronized void setCateListList(List<CateListBean.CateList> CateListList) {
        cateListList.clear();
        cateListList.addAll(CateListList);
    }

	public List<CateListBean.CateList> getCateListList() {
        return cateListList;
    }

    /**版块特殊发帖信息*/
    public synchronized void putSubCateInfo(int fid, SubCateInfoBean.SubCateInfo.ThreadType[] threadTypes) {
        // Clearing first means only the latest fid is kept. After putSubCateInfo(3, t) and then
        // putSubCateInfo(7, u), getSubCateInfo(3) returns null and getSubCateInfo(7) returns u.
        subCateInfoMap.clear();
        subCateInfoMap.put(fid, threadTypes);
    }

    public SubCateInfoBean.SubCateInfo.ThreadType[] getSubCateInfo(int fid) {
        // Returns null before any store, and for any fid other than the one stored last.
        return subCateInfoMap.get(fid);
    }

	/**我加入的列表*/
    final synchronized void setJoinGroupList(List<MyJoinGroup.DataBean> joinedGroupList) {
        // Package-visible, so only classes in this package can replace the joined-group list.
        // getJoinGroupList returns this same live object.
        joinGroupList.clear();
        joinGroupList.addAll(joinedGroupList);
    }

    /**我加入的列表*/
    final synchronized void setMyJoinGroupList(List<MyJoinGroup.DataBean> myJoinGroups) {
        // Fills myJoinGroupList, which is a different list from the one setJoinGroupList fills,
        // using the same clear-then-add rule.
        myJoinGroupList.clear();
        myJoinGroupList.addAll(myJoinGroups);
    }

    private List<MyJoinGroup.DataBean> getMyJoinGroupList(List<MyJoinGroup.DataBean> myJoins) {
        return myJoinGroupList;
    }

    public List<MyJoinGroup.DataBean> getJoinGroupList() {
        return joinGroupList;
    }

    /**推荐群组列表*/
    final synchronized void setRecommendGroupList(List<RecommendGroup.DataBean> recomGroupList) {
        // Package-visible replace-in-place of the recommended groups. getRecommendGroupList
        // returns this same list.
        recommendGroupList.clear();
        recommendGroupList.addAll(recomGroupList);
    }

    public List<RecommendGroup.DataBean> getRecommendGroupList() {
        return recommendGroupList;
    }

	public ApiRequestCallBack<String> newCateInfoCallBack() {
		// Each call builds a new callback that holds this manager and the application Context, not
		// the caller's Context. The application Context is not tied to any single Activity.
		// context must already be set by getInstance, or this dereference throws.
		return new CateInfoCallback(this, context.getApplicationContext(),
				"CateInfoCallBack");
	}

    public ApiRequestCallBack<String> newCateInfoRetryCallBack() {
        // The retry variant reuses the tag "CateInfoCallBack", so both callbacks share one tag.
        return new CateInfoAltCallBack(this, context.getApplicationContext(),
                "CateInfoCallBack");
    }

	public ApiRequestCallBack<String> newHotCateCallBack() {
		return new HotCateCallBack(this, context.getApplicationContext(),
				"HotCateCallBack");
	}

    public ApiRequestCallBack<String> newHotCateRetryCallBack() {
        // Shares the tag "HotCateCallBack" with newHotCateCallBack.
        return new HotCateAltCallBack(this, context.getApplicationContext(),
                "HotCateCallBack");
    }

	public ApiRequestCallBack<String> newCateListCallBack() {
		return new CateListCallback(this, context.getApplicationContext(),
				"CateListCallBack");
	}

	public ApiRequestCallBack<String> newSubCateListCallBack() {
		return new SubCateListCallback(this, context.getApplicationContext(),
				"SubCateListCallBack");
	}

    public ApiRequestCallBack<String> newSubCateInfoCallBack() {
        return new SubCateInfoCallback(this, context.getApplicationContext(), "SubCateInfoCallBack");
    }

    public ApiRequestCallBack<String> newSubCateInfoRetryCallBack() {
        // This factory and the one below both reuse the primary sub-category-info tag
        // "SubCateInfoCallBack".
        return new SubCateInfoAltCallback(this, context.getApplicationContext(), "SubCateInfoCallBack");
    }

    public ApiRequestCallBack<String> newSubCateInfoThirdCallBack() {
        return new SubCateInfoSecondCallback(this, context.getApplicationContext(), "SubCateInfoCallBack");
    }

    public ApiRequestCallBack<String> newCateListListCallBack() {
        return new CateListListCallBack(this, context.getApplicationContext(), "CateListListCallBack");
    }

    /**加入/退出版块*/
    public ApiRequestCallBack<String> newJoinOrOutCallBack(boolean join) {
        // join is passed on to the callback, so one class handles both joining and leaving. The
        // two alternate factories below do the same with the same tag.
        return new JoinOrOutCallBack(this, context.getApplicationContext(), "JoinOrOutCallBack", join);
    }

    public ApiRequestCallBack<String> newJoinOrOutRetryCallBack(boolean join) {
        return new JoinOrOutAltCallBack(this, context.getApplicationContext(), "JoinOrOutCallBack", join);
    }

    public ApiRequestCallBack<String> newJoinOrOutThirdCallBack(boolean join) {
        return new JoinOrOutSecondCallBack(this, context.getApplicationContext(), "JoinOrOutCallBack", join);
    }

  	/**加入群组*/
    public ApiRequestCallBack<String> newJoinGroupCallBack() {
        // The retry factory below passes the same "JoinGroupCallBack" tag.
        return new JoinGroupCallBack(this, context.getApplicationContext(), "JoinGroupCallBack");
    }

    public ApiRequestCallBack<String> newJoinGroupRetryCallBack() {
        return new JoinGroupAltCallBack(this, context.getApplicationContext(), "JoinGroupCallBack");
    }

    /**推荐群组*/
    public ApiRequestCallBack<String> newRecommendCallBack() {
        return new RecommendCallBack(this, context.getApplicationContext(), "RecommendCallBack");
    }
}
