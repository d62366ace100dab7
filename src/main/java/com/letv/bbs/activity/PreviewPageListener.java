/*
 * Keeps PreviewActivity in step with the swiped page. It stores the new index and checks the
 * select box when the image at that index is in the shared selection. For the preview image type
 * it also rewrites the counter.
 */
package com.letv.bbs.activity;

import android.support.v4.view.ViewPager;

import com.letv.bbs.utils.SharedState;

class PreviewPageListener implements ViewPager.OnPageChangeListener {

	final PreviewActivity activity;

	PreviewPageListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		// 更新选择图标
		String path = SharedState.indexedImages.get(activity.currentIndex);
		if (SharedState.selectedImages.contains(path)) {
			activity.selectCheckBox.setSelected(true);
		} else {
			activity.selectCheckBox.setSelected(false);
		}
		// imageType must be non-null here, since equals is called on it.
		if (activity.imageType.equals("preview")) {
			activity.countText.setText((activity.currentIndex + 1) + "/" + activity.totalCount);
		}
	}

}
