/*
 * Places the conversation list fragment in R.id.framelayout.
 */
package com.zalvazo.wenwan.ui.chat;

import android.os.Bundle;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;

/**
 * 买家的消息中心：会话列表
 */
public class BuyChatAllHistoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_chat_conversation_history_layout);
		// Added only on first creation; after a restore the fragment manager brings back the
		// existing fragment, and adding again would stack two lists.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.framelayout, ChatAllHistoryFragment.newInstance()).commit();
		}
	}
}
