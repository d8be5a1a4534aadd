/*
 * Chat page for the user id passed in the intent: it closes at once if that id is the current chat
 * user, otherwise it shows the conversation's messages and sends typed text. The adapter is built
 * on the list from getAllMessages, and each send notifies it and scrolls to the last row.
 */
package com.zalvazo.wenwan.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.util.ExtraKeys;

/**
 * 与一个用户(to_userid)的聊天页面
 */
public class ChatActivity extends BaseActivity {

	private String toUserId;
	private EditText sendEditText;
	private ListView listView;
	private ChatMessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toUserId = getIntent().getStringExtra(ExtraKeys.keyToUserId);
		if (toUserId.equals(EMChatManager.getInstance().getCurrentUser())) {
			Toast.makeText(this, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
			finish();
			// Returning before setContentView keeps initViews from running on a page that is
			// already closing.
			return;
		}
		setContentView(R.layout.chat_layout);
		initViews();
	}

	private void initViews() {
		sendEditText = (EditText) findViewById(R.id.send_edittext);
		findViewById(R.id.send).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.chat_list);
		adapter = new ChatMessageAdapter(toUserId, EMChatManager.getInstance().getConversation(toUserId).getAllMessages());
		listView.setAdapter(adapter);
		listView.setSelection(adapter.getCount() - 1);
	}

	/**
	 * Send is handled here; every other click, back included, falls through to BaseActivity.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.send) {
			sendText();
		} else {
			super.onClick(v);
		}
	}

	private void sendText() {
		String text = sendEditText.getText().toString();
		// Only zero-length text is dropped; spaces alone are still sent, since nothing trims them.
		if (text.length() == 0) {
			return;
		}
		EMChatManager.getInstance().sendMessage(toUserId, text);
		sendEditText.setText("");
		adapter.notifyDataSetChanged();
		listView.setSelection(adapter.getCount() - 1);
	}
}
