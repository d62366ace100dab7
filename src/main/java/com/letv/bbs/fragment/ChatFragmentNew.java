/*
 * Chat list screen: a ListView is filled through ChatAdapter with ten identical sample ChatBean
 * rows, and page start and end are reported under the class name through BaseFragment.
 */
package com.letv.bbs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.ChatAdapter;

import java.util.ArrayList;

public class ChatFragmentNew extends BaseFragment implements View.OnClickListener {

	private static final String TAG = ChatFragmentNew.class.getSimpleName();

	private View view;
	private ListView mLvChat;
	private TextView mTvChatEmpty;
	private Button mBtnSendMsg;
	private ChatAdapter chatAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept and returned when the view is created again, so the same
		// widgets are reused. onViewCreated still builds a new adapter and sample rows each time.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_chat, null);
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mBtnSendMsg = (Button) view.findViewById(R.id.btn_send_msg);
		mLvChat = (ListView) view.findViewById(R.id.lv_chat_list);
		mTvChatEmpty = (TextView) view.findViewById(R.id.tv_chat_list_empty);

		mBtnSendMsg.setOnClickListener(this);
		chatAdapter = new ChatAdapter();
		mLvChat.setAdapter(chatAdapter);
		initData();
	}

	@Override
	public void onResume() {
		// The name is set before super.onResume reports the page start.
		setPageName(TAG);
		super.onResume();
	}

    private void initData() {
		ArrayList<ChatBean> chatList = new ArrayList<>();
		// Ten identical sample rows are built and handed to the adapter in one addData call.
		for (int i = 0 ; i < 10; i++) {
			chatList.add(new ChatBean(R.drawable.ic_launcher, "爱吃草的大灰狼", "哈哈哈哈哈哈哈哈哈哈哈", "2016-5-9 14:43"));
		}
		chatAdapter.addData(chatList);
    }

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
