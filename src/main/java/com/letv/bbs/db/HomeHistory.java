/*
 * Holds one home-page snapshot: focus images, the entrance grid, the thread list and pinned
 * threads. It is Serializable so that BbsDbInstance can store it as a string. Its count tells that
 * code when the focus, entrance and thread lists have all arrived.
 */
package com.letv.bbs.db;

import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.utils.LemeLog;

import java.io.Serializable;
import java.util.List;

public class HomeHistory implements Serializable{
	public static final int THREAD_NUM = 5; 
	private List<FocusImages.FocusImage> fourList;//焦点图
	private List<EntranceBean.Entrance> entraceList;//四格入口
	private List<ThreadsInfoBean.ThreadsBean> threadList;//帖子列表
	private List<ThreadsInfoBean.ThreadsBean> topThreadList;//置顶帖子
	/**
	 * Only setFourList, setEntraceList and setThreadList increment it, so 3 means all three lists
	 * have loaded; setTopThreadList does not count.
	 */
	private int count = 0;// 计数器，记录已存储的内容项数
	private boolean topHasSet;
	private boolean dataType;//true:包含置顶，false:不包含置顶
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<FocusImages.FocusImage> getFourList() {
		return fourList;
	}

	public void setFourList(List<FocusImages.FocusImage> fourList) {
		this.fourList = fourList;
		count++;
		LemeLog.printE("@@@@@@@", "focus执行");
	}

	public List<EntranceBean.Entrance> getEntraceList() {
		return entraceList;
	}

	public void setEntraceList(List<EntranceBean.Entrance> entraceList) {
		this.entraceList = entraceList;
		count++;
		LemeLog.printE("@@@@@@@", "entrance执行");
	}

	public List<ThreadsInfoBean.ThreadsBean> getThreadList() {
		return threadList;
	}

	public void setThreadList(List<ThreadsInfoBean.ThreadsBean> threadList,
			boolean head) {
		//置顶有内容返回时，标记数据包含置顶
		if(head && topHasSet){
			// dataType becomes true only when head is true and setTopThreadList ran earlier with a
			// non-null list; every other case stores the list with false.
			if(topThreadList != null){
				this.threadList = threadList;
				this.dataType = true;
			}else{
				this.threadList = threadList;
				this.dataType = false;
			}
		}else{
			this.threadList = threadList;
			this.dataType = false;
		}
		count++;
		LemeLog.printE("@@@@@@@", "thread执行");
	}

	public List<ThreadsInfoBean.ThreadsBean> getTopThreadList() {
		return topThreadList;
	}

	public boolean getDataType(){
		return this.dataType;
	}
	public void setTopThreadList(List<ThreadsInfoBean.ThreadsBean> topThreadList) {
		this.topThreadList = topThreadList;
		// Marks that pinned data arrived, even if the list is null, so setThreadList can check it.
		// Calling this after setThreadList leaves dataType false.
		topHasSet = true;
	}

}
