/*
 * Download-button listener for the update dialog: any click starts the download of the captured
 * version through the checker, whatever dialog or button fired it.
 */
package com.zalvazo.wenwan.service.version;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.VersionEntity;

class UpdateClickListener implements DialogInterface.OnClickListener{
	final UpdateChecker checker;
	private final VersionEntity newVersion;
	
	UpdateClickListener(UpdateChecker checker,VersionEntity newVersion){
		this.checker = checker;
		this.newVersion = newVersion;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		checker.startDownload(newVersion);
	}
}
