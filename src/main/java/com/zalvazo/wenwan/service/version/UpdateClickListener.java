package com.zalvazo.wenwan.service.version;

import android.content.DialogInterface;

import com.zalvazo.wenwan.entity.VersionEntity;

class UpdateClickListener implements DialogInterface.OnClickListener{
	final UpdateChecker checker;
	private final VersionEntity newWer;
	
	UpdateClickListener(UpdateChecker checker,VersionEntity newWer){
		this.checker = checker;
		this.newWer = newWer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		checker.startDownload(newWer);
	}
}
