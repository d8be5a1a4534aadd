/*
 * Checks the server for a newer app version and drives the download. checkVersion asks
 * VersionService for the version, passing the handler and the CHECK_VERSION code.
 * handleVersionData then compares version codes and shows the update dialog. Its Download button
 * calls startDownload, which runs a DownloadTask that posts DOWNLOAD_PROGRESS and DOWNLOAD_DONE
 * messages to the same handler. In mode 0 the user sees a dialog only when a newer version exists.
 */
package com.zalvazo.wenwan.service.version;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.zalvazo.wenwan.entity.VersionEntity;
import com.zalvazo.wenwan.entity.data.VersionData;
import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.util.CommonUtils;

/**
 * 检查更新
 * 
 */
public class UpdateChecker {
	
	/**
	 * Message codes on the shared handler: 1000 for the version reply, 1001 for download done,
	 * 1002 for progress.
	 */
	public static final int CHECK_VERSION = 1000;
	public static final int DOWNLOAD_DONE = CHECK_VERSION + 1;
	public static final int DOWNLOAD_PROGRESS = CHECK_VERSION + 2;
	
	/**
	 * One dialog serves both phases: a spinner while checking and a horizontal bar while
	 * downloading.
	 */
	ProgressDialog progressDialog;
	private VersionEntity latestVersion;
	private VersionService versionService;
	private int mode = 0; // 0 隐式检查更新，1 显式检查更新
	Activity activity;
	
	Handler handler = new UpdateHandler(this);
	
	public UpdateChecker(Activity activity, int mode){
		this.activity = activity;
		this.mode=mode;
		versionService = new VersionServiceImpl();
		
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("版本检测");
		progressDialog.setMessage("版本更新检测中,请稍后...");
	}
	
	/**
	 * In silent mode nothing is shown while the request is pending.
	 */
	public void checkVersion() {
		if(mode==1){
			progressDialog.show();
		}
		versionService.getVersion(handler, CHECK_VERSION,new BaseQuery());
	}
	
	/**
	 * 服务器版本号是否高于本地版本号
	 */
	private boolean isNewer(VersionEntity newVersion) {
		// Compares the trimmed server code as an integer; " 12 " against a local 11 gives true. A
		// non-numeric code makes parseInt throw NumberFormatException.
		return Integer.parseInt(newVersion.getVersion_code().trim()) > CommonUtils
				.getVersionCode();
	}
	
	@SuppressLint("NewApi")
	protected void updateProgress(int progressVal) {
		// progressVal is the 0 to 100 percentage computed by DownloadTask.
		progressDialog.setProgress(progressVal);
		progressDialog.setMessage("正在下载,请稍后...");
	}
	
	void handleVersionData(VersionData data) {
		// Dismissed before any check, so the spinner closes even on the early return below.
		progressDialog.dismiss();
		
        // A missing reply, entity or version code returns silently in both modes.
        if(data==null||data.getData()==null||data.getData().getVersion_code()==null)
        	return ;
		VersionEntity serverVersion = data.getData();
		
		if (serverVersion == null) {
			//网络异常
			if (mode == 1) {
				handler.sendMessage(handler.obtainMessage(4));//网络服务故障
			}
		} else {
			Log.i("test","getVERSION 版本号 : " + serverVersion.getVersion_code()+" ; DOWN_URL : "+serverVersion.getVersion_url());
			latestVersion = serverVersion;
			// A newer version prompts in either mode; an equal or older one is reported only in
			// explicit mode.
			if (isNewer(serverVersion)) {
				showUpdateDialog(serverVersion);
			} else if (mode != 0) {
				showLatestDialog();
			}
		}
	}
	
	/**
	 * 已经最新的对话框
	 */
	private void showLatestDialog()
	{
		Builder latestVersionBuilder = new Builder(activity);
 		latestVersionBuilder.setTitle("更新检测");
 		latestVersionBuilder.setMessage("当前版本为最新版本，无需更新！");
 		latestVersionBuilder.setNegativeButton("确定", null);
 		latestVersionBuilder.create().show();
	}
	
	/**
	 * 更新的对话框
	 */
	private void showUpdateDialog(VersionEntity newVersion)
	{
		Builder versionBuilder = new Builder(activity);
		versionBuilder.setTitle("更新检测");
		// latestVersion was set just before this dialog was built, so it is the same entity as
		// newVersion.
		versionBuilder.setMessage("发现新版本，版本号为 " + latestVersion.getVersion() + "\r\n"
				+ latestVersion.getUpgrade_tips());
		versionBuilder.setPositiveButton("下载", new UpdateClickListener(this, newVersion));
		versionBuilder.setNegativeButton("取消", null);
		versionBuilder.create().show();
	}
	
	/**
	 * Switches the shared dialog to a horizontal bar to show percentages. The download runs on its
	 * own thread, not the caller's.
	 */
	final void startDownload(VersionEntity newVersion){
		progressDialog.setMessage("文件下载中,请稍后...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
		new Thread(new DownloadTask(this, newVersion)).start();
	}
	
	
}
