// Stand-in for the umeng social SDK (not served by any registry): async task: a() before, b() in the background, a(result) after.
package com.umeng.socialize.common;

import android.os.AsyncTask;

public abstract class o extends AsyncTask<Void, Void, Object> {

	protected void a() {
	}

	protected abstract Object b();

	protected void a(Object result) {
	}

	@Override
	protected void onPreExecute() {
		a();
	}

	@Override
	protected Object doInBackground(Void... params) {
		return b();
	}

	@Override
	protected void onPostExecute(Object result) {
		a(result);
	}
}
