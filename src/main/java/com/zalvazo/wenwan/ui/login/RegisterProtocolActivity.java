/*
 * Shows protocol text passed in the starting intent, rendering it as HTML under a title chosen by
 * the position extra. Only position 0, the register protocol, is handled, so any other position
 * leaves the views as the layout defines them.
 */
package com.zalvazo.wenwan.ui.login;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.util.StringUtils;

public class RegisterProtocolActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.register_protocol_layout);
		
		loadProtocol();
	}
	
	private void loadProtocol() {
		TextView titleText = (TextView) findViewById(R.id.title_name);
		TextView contentText = (TextView) findViewById(R.id.content);
		
		int position = getIntent().getIntExtra("position", 0);
		String protocolContent = getIntent().getStringExtra("protocol_content");
		if (!StringUtils.isEmpty(protocolContent)) {
			// Removes spaces, carriage returns, newlines and tabs before the HTML is parsed. The
			// empty check guards the replaceAll calls against a null extra.
			protocolContent = protocolContent.replaceAll(" ", "").replaceAll("\\r", "")
					.replaceAll("\\n", "").replaceAll("\\t", "");
		}
		switch (position) {
		case 0:
			titleText.setText(R.string.register_protocol);
			if (!StringUtils.isEmpty(protocolContent)) {
				contentText.setText(Html.fromHtml(protocolContent));
			}
			break;
		}
	}

}
