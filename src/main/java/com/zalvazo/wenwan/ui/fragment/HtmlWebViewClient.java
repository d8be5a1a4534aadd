/*
 * Keeps link taps inside the app's WebView by loading each requested URL into the same view and
 * returning true to mark the load as handled.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvazo.wenwan.ui.HtmlDetailActivity;

public class HtmlWebViewClient extends WebViewClient {
	final HtmlDetailActivity activity;

	public HtmlWebViewClient(HtmlDetailActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		view.loadUrl(url);
		return true;
	}
}
