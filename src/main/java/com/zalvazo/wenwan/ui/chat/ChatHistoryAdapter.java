/*
 * Shows one row per conversation that has messages: the other side's name passed through
 * CommonUtils.maskPhoneNumber, the last message's text, and its time formatted by
 * ChatMessageAdapter.formatTime. The list starts empty and fills only when refresh runs.
 */
package com.zalvazo.wenwan.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：对方、最后一条消息及其时间
 */
public class ChatHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
	private List<EMConversation> conversations = new ArrayList<EMConversation>();

	/** 重新读取有消息的会话 */
	public void refresh() {
		// Clearing first makes each refresh replace the list instead of appending duplicates.
		conversations.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations()) {
			// Skipping empty conversations lets getView always read a last message.
			if (conversation.getAllMessages().size() > 0) {
				conversations.add(conversation);
			}
		}
		notifyDataSetChanged();
	}

	@Override public int getCount() {
		return conversations.size();
	}

	@Override public Object getItem(int position) {
		return conversations.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused through convertView; every text is overwritten below, so a reused row
		// keeps no stale content.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_chat_history, null);
		}
		EMConversation conversation = conversations.get(position);
		List<EMMessage> messages = conversation.getAllMessages();
		// Index size - 1: with 5 messages this reads index 4, the final element of the list.
		EMMessage last = messages.get(messages.size() - 1);
		((TextView) convertView.findViewById(R.id.name)).setText(CommonUtils.maskPhoneNumber(conversation.getUserName()));
		((TextView) convertView.findViewById(R.id.message)).setText(last.getText());
		((TextView) convertView.findViewById(R.id.time)).setText(ChatMessageAdapter.formatTime(last.getMsgTime()));
		return convertView;
	}
}
