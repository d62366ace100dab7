/*
 * Handles the service reply for an EssentialInfoDialog. It stores the list in the dialog's
 * services field and appends it to the adapter. For each service whose title appears in
 * selectedTitles, it sets isClick and records its id in selectedMap under its position. A failure
 * is ignored, leaving services null so a confirm tap does nothing.
 */
package com.letv.bbs.ui;

import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

public class ServicesCallback extends
	RequestCallBackAdapter<LeparServiceBean> {

final EssentialInfoDialog owner;


public ServicesCallback(EssentialInfoDialog dialog) {
	super();
	this.owner = dialog;
}

@Override
public void onSuccess(LeparServiceBean result) {
	// 调服务接口成功 获取到服务列表
	owner.services = result.data;
	if (owner.services != null && owner.services.size() > 0) {
		LemeLog.printD("EssentialInformation", "data:=" + owner.services.get(0).id
				+ "");
	}
	owner.adapter.appendAll(owner.services);

	// 标记已选中的服务项
	if (owner.services != null && owner.services.size() > 0) {
		// Matching starts at index 0, so the first entry can be pre-selected and stored in the map
		// even though confirm skips position 0.
		for (int i = 0; i < owner.services.size(); i++){
		if (owner.selectedTitles != null
				&& owner.selectedTitles.size() > 0) {
			if(owner.selectedTitles.contains(owner.services.get(i).title)){
				owner.services.get(i).isClick = true;
				owner.selectedMap
						.put(i,owner.services.get(i).id);
				LemeLog.printD("EssentialInformation", "map:=="
						+ owner.selectedMap + "");
				owner.adapter.notifyDataSetChanged();
			}
		}
	}
	}

}


@Override
public void onFailure(HttpException error, String msg) {

}
}
