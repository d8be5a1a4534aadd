/*
 * Photo path with an optional pathId and a checked flag that callers toggle; checked starts false.
 */
package com.zalvazo.wenwan.entity;

public class PhotoEntity {
	private String path;
	private String pathId;
	private boolean checked;

	/**
	 * Leaves pathId null; use the two-argument constructor when an ID is needed.
	 */
	public PhotoEntity(String path) {
		this.path = path;
	}

	public PhotoEntity(String path, String pathId) {
		this.path = path;
		this.pathId = pathId;
	}

	public String getPath() {
		return path;
	}

	public String getPathId() {
		return pathId;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
