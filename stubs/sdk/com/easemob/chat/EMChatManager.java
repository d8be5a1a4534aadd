// Stand-in for the EaseMob chat SDK (not served by any registry): login and text conversations kept in memory.
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	// every account's messages (the chat server); conversations = the logged-in user's, loaded from them
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
	private volatile String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(final String username, final String password, final EMCallBack callback) {
		new Thread() {
			@Override
			public void run() {
				// Any non-empty username and password logs in here, with no server check and the
				// callback run on a new thread. The EaseMob SDK checks the credentials with its
				// server and can report errors for wrong ones.
				if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
					callback.onError(-1, "用户名或密码为空");
				} else {
					currentUser = username;
					callback.onSuccess();
				}
			}
		}.start();
	}

	public void logout() {
		currentUser = null;
		conversations.clear();
	}

	public void loadAllConversations() {
		conversations.clear();
		for (EMMessage message : messages) {
			if (currentUser.equals(message.getFrom())) {
				getConversation(message.getTo()).messages.add(message);
			} else if (currentUser.equals(message.getTo())) {
				getConversation(message.getFrom()).messages.add(message);
			}
		}
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public EMConversation getConversation(String username) {
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	public List<EMConversation> getAllConversations() {
		return new ArrayList<EMConversation>(conversations.values());
	}

	public EMMessage sendMessage(String toUser, String text) {
		EMMessage message = new EMMessage(currentUser, toUser, text);
		messages.add(message);
		getConversation(toUser).messages.add(message);
		return message;
	}
}
