/*
 * Shifts the camera record layout or the double-live root view up or down by the keyboard height
 * when the soft keyboard opens or closes. Only the view's bottom margin is changed, and it is
 * written back with setLayoutParams so the change takes effect. The view is chosen from two pieces
 * of fragment state. In double live with the push window shrunk to small, the double-live root
 * view moves. In every other case, the camera record layout moves.
 */
package com.ixdeto.sdk.ui.fragment;

import android.widget.RelativeLayout;

import com.ixdeto.sdk.ui.view.MRelativelayout;

class KeyboardChangeListener implements MRelativelayout.onKybdsChangeListener {

	final StartLiveFragment fragment;
	
	KeyboardChangeListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}
	
	// state 为 -3 时键盘弹出，否则键盘收起
	@Override
	public void onKeyBoardStateChange(int state, int keyBoardHeight) {
		// The margin is adjusted relatively, not set absolutely. If the keyboard is 600 px and the
		// margin is 0, showing gives 600 and hiding gives 0 again, but only if both calls receive
		// the same height and hit the same view.
		if (fragment.isDoubleLive()) {
			// 双推流未缩小到小窗
			if (!fragment.isPushStreamWindowSmall) {
				RelativeLayout.LayoutParams mCameraRecordLayoutParams;
				if (state == -3) {// 弹出键盘
					mCameraRecordLayoutParams = (RelativeLayout.LayoutParams) fragment.mCameraRecordLayout
							.getLayoutParams();
					mCameraRecordLayoutParams.bottomMargin += keyBoardHeight;
					fragment.mCameraRecordLayout.setLayoutParams(mCameraRecordLayoutParams);
				} else {
					mCameraRecordLayoutParams = (RelativeLayout.LayoutParams) fragment.mCameraRecordLayout
							.getLayoutParams();
					mCameraRecordLayoutParams.bottomMargin -= keyBoardHeight;
					fragment.mCameraRecordLayout.setLayoutParams(mCameraRecordLayoutParams);
				}
			} else {
				// This is the small-window branch: the whole double-live root view moves instead
				// of the camera layout.
				RelativeLayout.LayoutParams mCameraRecordLayoutParams;
				if (state == -3) {// 弹出键盘
					mCameraRecordLayoutParams = (RelativeLayout.LayoutParams) fragment.doubleLiveRootView
							.getLayoutParams();
					mCameraRecordLayoutParams.bottomMargin += keyBoardHeight;
					fragment.doubleLiveRootView.setLayoutParams(mCameraRecordLayoutParams);
				} else {
					mCameraRecordLayoutParams = (RelativeLayout.LayoutParams) fragment.doubleLiveRootView
							.getLayoutParams();
					mCameraRecordLayoutParams.bottomMargin -= keyBoardHeight;
					fragment.doubleLiveRootView.setLayoutParams(mCameraRecordLayoutParams);
				}
			}
		} else {
			// Outside double live, the camera record layout is always the view that moves.
			RelativeLayout.LayoutParams mCameraRecordLayoutParams;
			if (state == -3) {// 弹出键盘
				mCameraRecordLayoutParams = (RelativeLayout.LayoutParams) fragment.mCameraRecordLayout.getLayoutParams();
				mCameraRecordLayoutParams.bottomMargin += keyBoardHeight;
				fragment.mCameraRecordLayout.setLayoutParams(mCameraRecordLayoutParams);
			} else {
				mCameraRecordLayoutParams = (RelativeLayout.LayoutParams) fragment.mCameraRecordLayout.getLayoutParams();
				mCameraRecordLayoutParams.bottomMargin -= keyBoardHeight;
				fragment.mCameraRecordLayout.setLayoutParams(mCameraRecordLayoutParams);
			}
		}
	}
}
