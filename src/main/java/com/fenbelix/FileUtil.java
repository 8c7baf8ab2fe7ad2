/*
 * Picks paths for saved pictures; it only makes the folder, and the caller creates and writes the
 * file.
 */
package com.fenbelix;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtil {

	private FileUtil() {
	}

	/**
	 * Returns a new file, named after the current time, in the folder under the app's external
	 * pictures directory, or null when that folder can't be made.
	 */
	public static File getNewFile(Context context, String folderName) {
		File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
		// An existing folder is kept as it is; mkdirs fails, for example, when a plain file
		// already holds the folder's name, and the method then returns null.
		if (!folder.isDirectory() && !folder.mkdirs()) {
			return null;
		}
		// The milliseconds keep two saves made in the same second from getting the same name, and
		// Locale.US keeps the digits ASCII whatever the device language.
		String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
		return new File(folder, name + ".png");
	}
}
