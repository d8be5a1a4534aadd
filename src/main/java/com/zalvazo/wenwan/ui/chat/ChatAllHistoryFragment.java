/*
 * Lists conversations through ChatHistoryAdapter and opens ChatActivity for the tapped row. The
 * adapter is created in onActivityCreated and refreshed in each onResume, which runs later, so
 * returning from a chat reloads the list.
 */
package com.zalvazo.wenwan.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMConversation;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.ExtraKeys;

/**
 * 会话列表(卖家客户管理、买家消息中心)，点击进入与该用户的聊天
 */
public class ChatAllHistoryFragment extends Fragment implements AdapterView.OnItemClickListener {

	private ChatHistoryAdapter adapter;

	public static ChatAllHistoryFragment newInstance() {
		return new ChatAllHistoryFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_conversation_history, container, false);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView here is the layout returned by onCreateView, which has run by this point.
		ListView listView = (ListView) getView().findViewById(R.id.listView);
		adapter = new ChatHistoryAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override public void onResume() {
		super.onResume();
		adapter.refresh();
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = (EMConversation) adapter.getItem(position);
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		// ChatActivity reads this user name back under the same key as the id to chat with.
		intent.putExtra(ExtraKeys.keyToUserId, conversation.getUserName());
		startActivity(intent);
	}
}
