/*
 * Parses an HTML string into styled text on a background thread, then shows it in a TextView.
 * Html.fromHtml calls the image getter synchronously for each image, so every picture download
 * also happens off the UI thread. onPostExecute then sets the result on the UI thread.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import java.net.URL;

public class HtmlTextTask extends AsyncTask<String, Void, Spanned> {

	private TextView textView;

	public HtmlTextTask(TextView textView) {
		this.textView = textView;
	}

	@Override
	protected Spanned doInBackground(String... params) {
		return parseHtml(params);
	}

	protected Spanned parseHtml(String... html) {
		UrlImageGetter urlImageGetter = new UrlImageGetter();
		// Only the first parameter is used. The third argument is null, so no custom tag handling
		// takes place.
		return Html.fromHtml(html[0], urlImageGetter, null);
	}

	protected void showHtml(Spanned htmlSpan) {
		
		textView.setText(htmlSpan);
		
	}

	@Override
	protected void onPostExecute(Spanned result) {
		showHtml(result);
	}

	private class UrlImageGetter implements Html.ImageGetter {

		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片
				// The bounds use the image's intrinsic size. Without bounds, the span would have
				// no size to draw at.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			} catch (Exception e) {
				// Any failure to build the URL, read the stream or decode the image gives null for
				// that image. This includes a null drawable, which makes setBounds throw.
				return null;
			}
			return drawable;
		}
	}

}
