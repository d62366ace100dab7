/*
 * Shows a bottom-anchored grid of services fetched from the server, lets the user toggle entries,
 * and on confirm reports the chosen ids to a SelectListener. init() starts the request, and
 * ServicesCallback stores the reply in services, fills the adapter and pre-marks entries whose
 * titles appear in selectedTitles. ItemClickListener and ServicesCallback both write selectedMap,
 * keyed by grid position, and onClick reads it to build a comma-joined id string. Position 0 acts
 * as select-all and is skipped when the result is built.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.EssentialInformationPopAdapter;
import com.letv.bbs.base.BaseDialog;
import com.letv.bbs.base.WindowSize;
import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.widget.GridViewWithoutScroll;

import java.util.HashMap;
import java.util.List;

public class EssentialInfoDialog extends BaseDialog implements View.OnClickListener {

	private final String tag = "EssentialInformation";
	private GridViewWithoutScroll gridView;
	private TextView confirmView;
	private SelectListener listener;
	/**
	 * Null until ServicesCallback succeeds; read by ItemClickListener and by onClick.
	 */
	List<LeparServiceBean.LeparService> services;
	EssentialInformationPopAdapter adapter;
	private DetectionManager userManager;
	/**
	 * Maps grid position to service id for every selected entry; ItemClickListener removes an
	 * entry on deselect so the map matches the isClick flags.
	 */
	HashMap<Integer, String> selectedMap = new HashMap<Integer, String>();
	private View contentView;
	/**
	 * May be null or empty, in which case ServicesCallback pre-selects nothing.
	 */
	List<String> selectedTitles;

	/**
	 * Leaves selectedTitles null, so no service starts selected.
	 */
	public EssentialInfoDialog(Context context, int theme) {
		super(context, theme);
	}

	public EssentialInfoDialog(Context context, List<String> selectedTitles) {
		super(context);
		this.selectedTitles = selectedTitles;
	}

	@Override
	protected void initView() {
		contentView = inflater.inflate(R.layout.popup_essential_information,
				null);
		adapter = new EssentialInformationPopAdapter(context,
				R.layout.item_essential_information);

		gridView = (GridViewWithoutScroll) contentView
				.findViewById(R.id.gv_essential_pop);
		confirmView = (TextView) contentView
				.findViewById(R.id.tv_poppup_essential_close);
		gridView.setAdapter(adapter);
		confirmView.setOnClickListener(this);

		gridView.setOnItemClickListener(new ItemClickListener(this));
		setContentView(contentView);
		setWindowStyle(WindowSize.Fill, Gravity.BOTTOM, 0);
	}

	@Override
	protected void init() {
		super.init();
		userManager = DetectionManager.getInstance(context);
		// services stays null until this request succeeds, and a confirm click before that is ignored.
		HttpRequestFactory.getLeparService(context,
				userManager.request(LeparServiceBean.class,
						new ServicesCallback(this)));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == confirmView.getId()) {
			if (services == null) {
				return;
			}
			StringBuffer sb = new StringBuffer();
			// Starts at 1, so the select-all entry at position 0 never contributes an id, and
			// positions absent from the map are skipped. Example: a map of {1:"a", 3:"c"} over
			// five services builds "a,c,".
			for (int i = 1; i < services.size(); i++) {
				String id = selectedMap.get(i);
				if (!TextUtils.isEmpty(id)) {
					sb.append(id).append(",");
				}
			}
			// Every id is appended with a trailing comma, so a non-empty buffer always ends in
			// one. This branch is therefore taken only when nothing was selected.
			if (TextUtils.isEmpty(sb.toString())
					|| sb.toString().lastIndexOf(",") != sb.toString()
							.length() - 1) {
				// 传delete过去,删除所有的
				listener.onSelect("delete");
				dismiss();
			} else {
				// 去除最后的逗号
				String ids = sb.toString().substring(0,
						sb.toString().length() - 1);
				// Example: "a,c," is trimmed to "a,c" before it is passed on.
				listener.onSelect(ids);
				dismiss();
			}
		}
	}

	/**
	 * Must be set before a confirm tap with services loaded, because onClick calls the listener
	 * without a null check.
	 */
	public void setListener(SelectListener listener) {
		this.listener = listener;
	}
}
