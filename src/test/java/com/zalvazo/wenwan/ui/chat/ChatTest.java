/*
 * Exercises chat through the EMChatManager client. Before each test it logs out and logs in as a
 * buyer, and fails if the success callback does not arrive within five seconds. In ChatActivity,
 * sending with an empty field does nothing, while a real message shows in the list and clears the
 * field. The history screen then lists only the conversation that has a message, masking the
 * middle of the other user's number, and clicking it reopens the chat with that user. Opening a
 * chat with one's own id is refused with a toast.
 */
package com.zalvazo.wenwan.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.zalvazo.wenwan.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@Before
	public void loginBuyer() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// Logging out first means the login below starts with no session, even if a previous test
		// left one.
		EMChatManager.getInstance().logout();
		EMChatManager.getInstance().login("13900000001", "123456", new EMCallBack() {
			public void onSuccess() { done.countDown(); }
			public void onProgress(int progress, String status) {}
			public void onError(int code, String message) {}
		});
		// The latch counts down only in onSuccess, so a login error leaves it at 1 and the await
		// fails after five seconds.
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	private static ChatActivity chatWith(String user) {
		// to_userid names the other party. The history screen passes the same extra when it
		// reopens a chat.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("to_userid", user);
		return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void sentMessageShowsAndItsConversationOpensFromTheHistory() {
		ChatActivity chat = chatWith("13800000001");
		ListView messages = chat.findViewById(R.id.chat_list);
		chat.findViewById(R.id.send).performClick();
		// With an empty field the send click adds nothing.
		assertEquals(0, messages.getAdapter().getCount());
		((EditText) chat.findViewById(R.id.send_edittext)).setText("这串手串还有货吗？");
		chat.findViewById(R.id.send).performClick();
		assertEquals(1, messages.getAdapter().getCount());
		assertEquals("这串手串还有货吗？", text(messages.getAdapter().getView(0, null, messages), R.id.tv_chatcontent));
		assertEquals("", ((EditText) chat.findViewById(R.id.send_edittext)).getText().toString());
		// A chat opened without sending leaves no conversation in the history, which is why the
		// history below counts one row.
		chatWith("13800000002");

		BuyChatAllHistoryActivity history = Robolectric.buildActivity(BuyChatAllHistoryActivity.class).setup().get();
		ListView list = history.findViewById(R.id.listView);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The eleven-digit number shows with its middle four digits hidden: 13800000001 becomes
		// 138****0001.
		assertEquals("138****0001", text(row, R.id.name));
		assertEquals("这串手串还有货吗？", text(row, R.id.message));
		// Clicking the row opens the chat for the number behind the masked name.
		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(history).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13800000001", next.getStringExtra("to_userid"));
	}

	@Test
	public void chattingWithYourselfIsRefused() {
		// The activity is already finishing once setup returns when the target is the logged-in
		// user.
		assertTrue(chatWith("13900000001").isFinishing());
		assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
	}
}
