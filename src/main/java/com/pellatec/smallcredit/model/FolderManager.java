/*
 * Resolves and lazily caches folder paths under the app's internal cache directory, creating each
 * folder on first request, and moves files from an older external-storage folder into a newer one.
 * getRootPath fills storagePath from the context in AppContextHolder, so the first call needs that
 * context to be available. getCameraTempPath and getAartarPath build on getRootPath and cache
 * their own results in static fields. Once cached, a path is returned as is for the life of the
 * process, without checking the disk again.
 */
package com.pellatec.smallcredit.model;

import android.os.Environment;

import java.io.File;

/**
 * 管理文件夹
 * 
 */

public class FolderManager {
	private static final String APP_ROOT_FOLDER = "cache";
	private static final String APP_CAMERA_FOLDER = "ACache";
	private static final String APP_AVATAR_FOLDER = "ACache";
	private static final String APP_ROOT_FOLDER_OLD = "ACache";
	/**
	 * Resolves to "cache/ACache"; transferFile joins it to the external storage root.
	 */
	public static final String ILCACHE = APP_ROOT_FOLDER + "/" + APP_CAMERA_FOLDER;
	private final static File parentPath = Environment.getExternalStorageDirectory();
	/**
	 * An empty string means the path has not been resolved yet; the three getters test for this
	 * before touching the disk.
	 */
	private static String storagePath = "";
	private static String avatarsPath = "";
	private static String cameraTempPath = "";


	public static String getRootPath() {
		if (storagePath.equals("")) {
			// Uses the internal cache directory, not parentPath, so the root does not depend on
			// external storage.
			storagePath = com.pellatec.smallcredit.util.AppContextHolder.getContext().getCacheDir().getAbsolutePath();
			File f = new File(storagePath);
			if (!f.exists()) {
				f.mkdir();
			}
		}
		return storagePath;
	}

	/**
	 * Moves files from <external>/ACache/ACache into <external>/cache/ACache by renaming each
	 * file, then removes the old folders; the new folder is made with its parents. An old folder
	 * that cannot be listed is left as it is. File.delete on a directory succeeds only when it is
	 * empty.
	 */
	public static void transferFile() {
		//移动旧数据
		String oldPath = parentPath.getAbsolutePath() + "/" + APP_ROOT_FOLDER_OLD + "/" + APP_CAMERA_FOLDER;
		File oldFilesFile = new File(oldPath);
		if (oldFilesFile.exists()) {
			String newPath = parentPath.getAbsolutePath() + "/" + ILCACHE;
			File newFilesFile = new File(newPath);
			if (!newFilesFile.exists()) {
				newFilesFile.mkdirs();
			}
			File[] fs = oldFilesFile.listFiles();
			if (fs == null) {
				return;
			}
			for (int i = 0; i < fs.length; i++) {
				String fileName = fs[i].getName();
				fs[i].renameTo(new File(newPath + "/" + fileName));

			}
			// Removes the old folder only if every rename succeeded and left it empty.
			oldFilesFile.delete();
			// oold is the same path as oldFilesFile; this second pass deletes any files whose
			// rename failed, then retries removing the folder.
			File oold = new File(parentPath.getAbsolutePath() + "/" + APP_ROOT_FOLDER_OLD + "/" +
			APP_CAMERA_FOLDER);
			if (oold.exists()) {
				File[] ooldfiles = oold.listFiles();
				for (int i = 0; i < ooldfiles.length; i++) {
					ooldfiles[i].delete();
				}
				oold.delete();
			}
			File oldFile = new File(parentPath.getAbsolutePath() + "/" +
			APP_ROOT_FOLDER_OLD);
			// Removes the outer ACache folder only once it is empty.
			if (oldFile.exists()) {
				oldFile.delete();
			}
		}
	}

	public static String getCameraTempPath() {
		if (cameraTempPath.equals("")) {
			// For example, a root of "/data/.../cache" gives "/data/.../cache/ACache".
			cameraTempPath = getRootPath() + "/" + APP_CAMERA_FOLDER;
			File f = new File(cameraTempPath);
			if (!f.exists()) {
				f.mkdir();
			}
		}
		return cameraTempPath;
	}

	public static String getAartarPath() {
		if (avatarsPath.equals("")) {
			// The avatar path is the root folder itself, so this shares the directory that
			// getRootPath already created.
			avatarsPath = getRootPath() ;
			File f = new File(avatarsPath);
			if (!f.exists()) {
				f.mkdir();
			}
		}
		return avatarsPath;
	}

}
