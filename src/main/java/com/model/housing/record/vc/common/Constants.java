/*
 * Shared naming pieces for recorded video files: prefix and extension.
 */
package com.model.housing.record.vc.common;

public class Constants {
	/**
	 * 文件开头名字
	 */
	public static final String FILE_START_NAME = "VID_";
	/**
	 * 文件结尾后缀
	 */
	public static final String VIDEO_EXTENSION = ".mp4";
}
