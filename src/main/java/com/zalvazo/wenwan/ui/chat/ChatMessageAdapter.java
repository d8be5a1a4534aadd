/*
 * Shows each message with its time and text, choosing the received or sent row layout by comparing
 * the sender with toUserId. The message list is stored as given, not copied, so changes to it
 * appear after notifyDataSetChanged.
 */
package com.zalvazo.wenwan.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表：对方发来的在左，自己发出的在右
 */
public class ChatMessageAdapter extends BaseAdapter {

	private LayoutInflater inflater = LayoutInflater.from(AppSession.getContext());
	private final String toUserId;
	private final List<EMMessage> messages;

	public ChatMessageAdapter(String toUserId, List<EMMessage> messages) {
		this.toUserId = toUserId;
		this.messages = messages;
	}

	@Override public int getCount() {
		return messages.size();
	}

	@Override public Object getItem(int position) {
		return messages.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	/**
	 * Two view types keep recycled rows tied to their layout, so a received-message row is never
	 * reused for a sent one.
	 */
	@Override public int getViewTypeCount() {
		return 2;
	}

	/**
	 * 0 when the sender is toUserId, 1 for every other sender.
	 */
	@Override public int getItemViewType(int position) {
		return toUserId.equals(messages.get(position).getFrom()) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(getItemViewType(position) == 0 ? R.layout.row_received_message : R.layout.row_sent_message, null);
		}
		EMMessage message = messages.get(position);
		((TextView) convertView.findViewById(R.id.timestamp)).setText(formatTime(message.getMsgTime()));
		((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(message.getText());
		return convertView;
	}

	/**
	 * Builds a new formatter per call in the device time zone; time 0 gives 1970-01-01 08:00 at
	 * UTC+8.
	 */
	static String formatTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
	}
}
