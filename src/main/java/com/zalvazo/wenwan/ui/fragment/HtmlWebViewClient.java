package com.zalvazo.wenwan.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvazo.wenwan.ui.HtmlDetailActivity;

public class HtmlWebViewClient extends WebViewClient {
	final HtmlDetailActivity activity;

	public HtmlWebViewClient(HtmlDetailActivity paramHtmlActivity) {
		this.activity = paramHtmlActivity;
	}

	public boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		paramWebView.loadUrl(paramString);
		return true;
	}
}
