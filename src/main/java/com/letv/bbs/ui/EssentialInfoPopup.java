/*
 * Shows the service grid as a full-screen drop-down with a close view that dismisses it. Each
 * showDropDown() on a hidden popup sends a new service request and shows the popup at once.
 * ServiceListCallback later clears the adapter and appends the reply, so the grid first shows
 * whatever the previous load left and is replaced when the answer arrives. No item taps or
 * selections are handled here.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.EssentialInformationPopAdapter;
import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.widget.GridViewWithoutScroll;

public class EssentialInfoPopup extends PopupWindow implements View.OnClickListener {

	private final String tag = "EssentialInformationPopwindow";

	private GridViewWithoutScroll gridView;
	private TextView closeView;

	private Context context;
	private View contentView;
	/**
	 * Package-visible so ServiceListCallback can clear and refill it.
	 */
	EssentialInformationPopAdapter adapter;
	private DetectionManager userManager;

	public EssentialInfoPopup(Context context) {
		super();
		this.context = context;
		userManager = DetectionManager.getInstance(this.context);
		adapter = new EssentialInformationPopAdapter(this.context,
				R.layout.item_essential_information);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_essential_information,
				null);

		gridView = (GridViewWithoutScroll) contentView
				.findViewById(R.id.gv_essential_pop);

		closeView = (TextView) contentView
				.findViewById(R.id.tv_poppup_essential_close);
		closeView.setOnClickListener(this);

		gridView.setAdapter(adapter);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void showDropDown(View anchor) {
		// Skipped while visible, so repeated calls neither resend the request nor show the popup
		// twice.
		if (!isShowing()) {
			HttpRequestFactory.getLeparService(context,
					userManager.request(LeparServiceBean.class,
							new ServiceListCallback(this)));
			showAsDropDown(anchor);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == closeView.getId()) {
			dismiss();
		}
	}

}
