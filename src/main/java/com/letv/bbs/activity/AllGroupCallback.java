/*
 * Reacts to a category load for AllGroupActivity: success passes the sub-category list to the
 * activity's handler and hides the empty layout, and failure shows the failed state.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.manager.CateCompletedListener;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/**
 * <DL>
 * <DT>AllGroupCallback.java</DT>
 * <DD>Description: 全部版块</DD>
 * </DL>
 */
public class AllGroupCallback implements CateCompletedListener{
	
	final AllGroupActivity activity;

	public AllGroupCallback(AllGroupActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String errormsg) {
		// STATE_FAILED on failure and STATE_HIDDEN on completion; only these two are used here.
		activity.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
	}
	

	@Override
	public void onCompleted(String cateId, String subCateId) {
		// Both ids are ignored; the list is read back from groupManager and sent as the obj of
		// message 1 for the handler to apply.
		List<SubCateBean.SubCate> list =activity.groupManager.getSubCateList();
		activity.handler.obtainMessage(1, list).sendToTarget();;
		activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
	}
	
}
