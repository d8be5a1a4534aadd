package com.zalvazo.wenwan.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlWebViewClient extends WebViewClient {
	final HtmlActivity activity;

	HtmlWebViewClient(HtmlActivity paramHtmlActivity) {
		this.activity = paramHtmlActivity;
	}

	public boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		paramWebView.loadUrl(paramString);
		return true;
	}
}
