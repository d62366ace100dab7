/*
 * Measures the disk space a directory tree takes, and trims a directory by removing its single
 * oldest plain file. Each method works on one listing of the directory and does nothing when that
 * listing cannot be read.
 */
package com.ixdeto.sdk.player.manager.util;

import java.io.File;

public class FileUtils {

	/** Total size in bytes of the files under dir. */
	public static long dirSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		// listFiles gives null when dir is not a directory or cannot be read; such a directory
		// counts as 0 bytes.
		if (files == null) {
			return 0;
		}
		for (File file : files) {
			// Subdirectories are summed recursively, so a tree with files of 100 and 50 bytes and
			// a subfolder holding 25 bytes gives 175.
			size += file.isDirectory() ? dirSize(file) : file.length();
		}
		return size;
	}

	/** Deletes the least recently modified file directly in dir. */
	public static void deleteOldestFile(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		File oldest = null;
		for (File file : files) {
			// Only plain files are candidates, and the strict < keeps the first one listed when
			// two files have the same time.
			if (file.isFile() && (oldest == null || file.lastModified() < oldest.lastModified())) {
				oldest = file;
			}
		}
		if (oldest != null) {
			// The boolean from delete is ignored, so a failed delete goes unreported.
			oldest.delete();
		}
	}
}
