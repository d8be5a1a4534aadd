/*
 * Lazily creates one shared holder for a single image path, which is an empty string until set;
 * getInstance is synchronized so that concurrent first calls get the same instance, but reads and
 * writes of the path are not synchronized.
 */
package com.zalvazo.wenwan.util;

/**
 * 记录拍照或从相册选择的图片路径
 */
public class CapturePathHolder {
	private static CapturePathHolder instance;
	private String capturedPath = "";

	public static synchronized CapturePathHolder getInstance() {
		if (instance == null) {
			instance = new CapturePathHolder();
		}
		return instance;
	}

	public String getCapturedPath() {
		return capturedPath;
	}

	public void setCapturedPath(String capturedPath) {
		this.capturedPath = capturedPath;
	}
}
