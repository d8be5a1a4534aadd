package com.zalvazo.wenwan.service.version;

import android.util.Log;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.VersionEntity;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadTask implements Runnable{
	private final VersionEntity newWer;
	final UpdateChecker checker;
	
	DownloadTask(UpdateChecker checker,VersionEntity newWer){
		this.checker = checker;
		this.newWer = newWer;
	}
	@Override
	public void run() {
		int lastdata = 0;
		try {
			String local;
			URL downloadurl;
			local = CommonUtils.getAppDirectory()
					+ AppSession.getContext().getResources().getString(R.string.app_name);
			
			URLConnection urlConnection;
			downloadurl = new URL(newWer.getVersion_url());
			urlConnection = downloadurl.openConnection();
			urlConnection.connect();
			int filesize = urlConnection.getContentLength();
			
			InputStream is = urlConnection.getInputStream();
			
			FileOutputStream fs = new FileOutputStream(new File(
					local));
			byte[] buffer = new byte[128];
			int length = 0;

			while ((length = is.read(buffer)) > 0) {
				fs.write(buffer, 0, length);
				lastdata += length;
				
				checker.handler.sendMessage(checker.handler.obtainMessage(
						UpdateChecker.DOWNLOAD_PROGRESS,
						(int) (((long) lastdata * 100) / filesize)));
			}
			checker.handler.sendMessage(checker.handler.obtainMessage(
					UpdateChecker.DOWNLOAD_DONE, local));
			
		} catch (IOException e) {
			Log.e("", "" +e);
			checker.handler.sendMessage(checker.handler.obtainMessage(4));//网络服务故障
			
		} 
		catch(Exception e){
			Log.e("", "" +e);
			checker.handler.sendMessage(checker.handler.obtainMessage(4));//网络服务故障
			
		}
	}
}
