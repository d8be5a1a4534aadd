/*
 * Collects feedback text and submits it through OpinionPresenter, registering this activity's
 * handler so the presenter's reply comes back to OpinionBackHandler.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.buyer.business.OpinionPresenter;

public class OpinionBackActivity extends BaseActivity{

	private EditText opinionEdit;
	
	/**
	 * Created in initViews, so it exists only after onCreate has run.
	 */
	public LoadingDialog progressDialog;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new OpinionBackHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opinion_back);
		
		initViews();
	}
	
	private void initViews() {
		
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		
		opinionEdit = (EditText) findViewById(R.id.opinion_content);
	}
	
	public void opinionBackSubmit(View v) {
		
		// The text is trimmed before the emptiness check, so surrounding whitespace is neither
		// checked nor sent.
		String content = opinionEdit.getText().toString().trim();
		
		if(StringUtils.isEmpty(content))
			opinionEdit.setError(getString(R.string.opinion_content_hint));
		else
			OpinionPresenter.getInstance().setHandler(handler).submitOpinion(content);
	}
}
