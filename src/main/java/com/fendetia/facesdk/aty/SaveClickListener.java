/*
 * Click listener that only forwards the clicked view to the face detect activity's btnSave method.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

/**
 * 保存用户信息点击监听类
 * 
 * 
 */
class SaveClickListener implements android.view.View.OnClickListener {
	final Aty_FaceDetect activity;

	SaveClickListener(Aty_FaceDetect activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.btnSave(v);
	}
}
