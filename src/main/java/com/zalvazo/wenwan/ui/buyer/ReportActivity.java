/*
 * Lets the user report a story by picking one of seven reasons, where the seventh takes free text.
 * The seven check boxes act as a single-choice group because every tap goes through selectItem. On
 * submit, the chosen index is mapped to a reason string, which is checked and sent to StoryManager
 * together with the story id from the "id" intent extra. Replies are delivered to ReportHandler.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.fragment.adapter.StoryManager;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {
	public LoadingDialog progressDialog;
	/**
	 * Starts at 0, so submitting without tapping any box reports the first reason.
	 */
	private int selectedIndex = 0;
	private List<CheckBox> checkBoxes;
	private EditText reasonEdit;
	@SuppressLint("HandlerLeak")
	private Handler handler = new ReportHandler(this);
	private String storyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_layout);
		initViews();
	}

	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading));
		reasonEdit = (EditText) findViewById(R.id.story_report_reason);
		checkBoxes = new ArrayList<CheckBox>();
		checkBoxes.add((CheckBox) findViewById(R.id.story_report_1));
		checkBoxes.add((CheckBox) findViewById(R.id.story_report_2));
		checkBoxes.add((CheckBox) findViewById(R.id.story_report_3));
		checkBoxes.add((CheckBox) findViewById(R.id.story_report_4));
		checkBoxes.add((CheckBox) findViewById(R.id.story_report_5));
		checkBoxes.add((CheckBox) findViewById(R.id.story_report_6));
		checkBoxes.add((CheckBox) findViewById(R.id.story_report_7));

		// Each box gets its own listener, which routes the tap through selectItem so that only the
		// tapped box stays checked.
		for (CheckBox cb : checkBoxes) {
			cb.setOnClickListener(new CheckBoxClickListener());
		}

		storyId = getIntent().getStringExtra("id");
	}

	public void storyReportSubmit(View view) {
		String reportReason = "";
		// Indexes 0 to 5 map to the fixed reason strings. Index 6, the seventh box, takes the
		// typed text. Any other index leaves the reason empty.
		switch (selectedIndex) {
		case 0:
			reportReason = getString(R.string.story_report_1);
			break;
		case 1:
			reportReason = getString(R.string.story_report_2);
			break;
		case 2:
			reportReason = getString(R.string.story_report_3);
			break;
		case 3:
			reportReason = getString(R.string.story_report_4);
			break;
		case 4:
			reportReason = getString(R.string.story_report_5);
			break;
		case 5:
			reportReason = getString(R.string.story_report_6);
			break;
		case 6:
			reportReason = reasonEdit.getText().toString();
			break;
		default:
			break;
		}

		// An empty reason, including an empty text field under the seventh box, shows a toast and
		// stops before any request is made.
		if (StringUtils.isEmpty(reportReason)) {
			Toast.makeText(AppSession.getContext(), R.string.report_reason, Toast.LENGTH_SHORT).show();
			return;
		}
		// The handler is set before the call, so the result comes back to this screen's
		// ReportHandler.
		StoryManager.getInstance().setHandler(handler)
				.reportStory(storyId, reportReason);
	}

	class CheckBoxClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			selectItem(indexOfView(view));
			if (6 == selectedIndex) {
				reasonEdit.setVisibility(View.VISIBLE);
			} else {
				reasonEdit.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * For example, selectItem(2) checks the third box and unchecks the other six.
	 */
	public void selectItem(int index) {
		selectedIndex = index;
		for (int i = 0; i < checkBoxes.size(); ++i) {
			checkBoxes.get(i).setChecked(selectedIndex == i);
		}
	}

	/**
	 * Compares by identity against the stored boxes and returns -1 for a view that is not one of
	 * them.
	 */
	private int indexOfView(View cb) {
		for (int i = 0; i < checkBoxes.size(); ++i) {
			if (checkBoxes.get(i) == cb) {
				return i;
			}
		}
		return -1;
	}
}
