/*
 * Failure-aware callback delivering a code, a message and a list of RecommendGroup.DataBean
 * entries.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.RecommendGroup;

import java.util.List;

public interface RecommendGroupListener extends FailureListener {

    void onRecommendGroups(String code, String msg, List<RecommendGroup.DataBean> data);
}
