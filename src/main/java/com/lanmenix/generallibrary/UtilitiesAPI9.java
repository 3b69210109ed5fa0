/*
 * Thin wrappers, marked for API level 9, that make a file readable and report whether external
 * storage is removable.
 */
package com.lanmenix.generallibrary;

import android.annotation.TargetApi;
import android.os.Environment;

import java.io.File;

public class UtilitiesAPI9{
	
	@TargetApi(9)
	public static void setReadable(File file) {
		file.setReadable(true);
	}

	@TargetApi(9)
	public static boolean isExternalStorageRemovable() {
		return Environment.isExternalStorageRemovable();
	}
}
