/*
 * Downloads the new version's file on a background thread and writes it into the app directory. It
 * reports progress, completion with the local path, or failure as messages to the UpdateChecker's
 * handler.
 */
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
	private final VersionEntity newVersion;
	final UpdateChecker checker;
	
	DownloadTask(UpdateChecker checker,VersionEntity newVersion){
		this.checker = checker;
		this.newVersion = newVersion;
	}
	@Override
	public void run() {
		int downloaded = 0;
		try {
			String localPath;
			URL downloadUrl;
			// The target path is the app directory plus the app name string, so every download
			// writes over the same file.
			localPath = CommonUtils.getAppDirectory()
					+ AppSession.getContext().getResources().getString(R.string.app_name);
			
			URLConnection urlConnection;
			downloadUrl = new URL(newVersion.getVersion_url());
			urlConnection = downloadUrl.openConnection();
			urlConnection.connect();
			// The advertised content length is the divisor for each progress percentage.
			int fileSize = urlConnection.getContentLength();
			
			InputStream is = urlConnection.getInputStream();
			
			FileOutputStream fs = new FileOutputStream(new File(
					localPath));
			byte[] buffer = new byte[128];
			int length = 0;

			// read returns -1 at end of stream, which ends the loop.
			while ((length = is.read(buffer)) > 0) {
				fs.write(buffer, 0, length);
				downloaded += length;
				
				// One progress message is sent per chunk of up to 128 bytes. The product is taken
				// in long so it cannot overflow int; 500000 of 2000000 bytes gives 50000000 /
				// 2000000 = 25.
				checker.handler.sendMessage(checker.handler.obtainMessage(
						UpdateChecker.DOWNLOAD_PROGRESS,
						(int) (((long) downloaded * 100) / fileSize)));
			}
			checker.handler.sendMessage(checker.handler.obtainMessage(
					UpdateChecker.DOWNLOAD_DONE, localPath));
			
		} catch (IOException e) {
			// Any failure, in connecting, reading or writing, sends the same message code 4 and
			// leaves any partial file in place.
			Log.e("", "" +e);
			checker.handler.sendMessage(checker.handler.obtainMessage(4));//网络服务故障
			
		} 
		catch(Exception e){
			Log.e("", "" +e);
			checker.handler.sendMessage(checker.handler.obtainMessage(4));//网络服务故障
			
		}
	}
}
