/*
 * Builds and lazily creates the app's folders on external storage and migrates files left in an
 * older root folder. getRootPath creates the root once and caches its path; getCameraTempPath and
 * getAartarPath build on it, so the root always exists before their single child folder is made.
 * transferFile is independent of the caches: it moves files from the old camera folder into the
 * new one, then clears out the old folders.
 */
package com.pellatec.smallcredit.vo;

import android.os.Environment;

import java.io.File;

public class FolderManager {
	private static final String APP_ROOT_FOLDER = "selector";
	private static final String APP_ROOT_FOLDER_OLD = "xiaoxinyong";
	private static final String APP_CAMERA_FOLDER = "finacial";
	private static final String APP_AVATAR_FOLDER = "Avatars";
	/**
	 * Relative path "selector/Avatars" with no storage prefix, unlike the absolute path
	 * getAartarPath returns.
	 */
	public static final String ILCACHE = APP_ROOT_FOLDER+"/"+APP_AVATAR_FOLDER+"";
	/**
	 * Resolved once when the class loads; every later path is built from this same directory.
	 */
	private static final File parentPath = Environment
			.getExternalStorageDirectory();

	/**
	 * An empty string marks "not yet built"; once set, a path is reused without checking that the
	 * folder still exists.
	 */
	private static String storagePath = "";
	private static String avatarsPath = "";
	private static String cameraTempPath = "";

	/**
	 * 获取 存储路径/selector
	 */
	public static String getRootPath() {
		if (storagePath.equals("")) {
			storagePath = parentPath.getAbsolutePath() + "/"
					+ APP_ROOT_FOLDER;
			File folder = new File(storagePath);
			if (!folder.exists()) {
				// mkdir creates only the last level, which works because the parent is the storage
				// root itself.
				folder.mkdir();
			}
		}
		return storagePath;
	}

	/**
	 * Runs only when the old camera folder exists; otherwise it returns without touching anything.
	 */
	public static void transferFile(){
		String path = parentPath.getAbsolutePath() + "/"+ APP_ROOT_FOLDER_OLD+"/"+APP_CAMERA_FOLDER;
		File file = new File(path);
		if(file.exists()){//判断旧目录是否存在
			//创建新的文件夹路径，判断是否存在，不存在就创建
			String s = parentPath.getAbsolutePath() + "/"
					+ APP_ROOT_FOLDER+"/"+APP_CAMERA_FOLDER;
			File file2 = new File(s);
			if(!file2.exists()){
				// mkdirs is used because the new root may not exist yet, so both levels may need
				// creating.
				file2.mkdirs();
			}
			//把旧文件移动到新目录
			File[] files = file.listFiles();
			// listFiles returns null on an I/O error or if the path is not a directory; returning
			// here also skips the avatar and old-root cleanup.
			if (files == null) {
				return;
			}
			for (int i = 0; i < files.length; i++) {
				String name = files[i].getName();
				// Each entry keeps its name in the new folder; renameTo's boolean result is
				// ignored, so an entry that fails to move stays behind.
				files[i].renameTo(new File(s+"/"+name));
			}
			// File.delete removes a directory only if it is empty, so this succeeds only when
			// every entry above moved.
			file.delete();
			//删除掉老的头像文件
			File file3 = new File(parentPath.getAbsolutePath()+"/"+APP_ROOT_FOLDER_OLD+"/"+APP_AVATAR_FOLDER);
			if(file3.exists()){
				File[] list = file3.listFiles();
				for (int i = 0; i < list.length; i++) {
					list[i].delete();
				}
				file3.delete();
			}
			File file4 = new File(parentPath.getAbsolutePath()+"/"+APP_ROOT_FOLDER_OLD);
			if(file4.exists()){
				// Likewise removed only if nothing else remains inside the old root.
				file4.delete();
			}			
		}
	}

	/**
	 * 获取 存储路径/selector/finacial
	 */
	public static String getCameraTempPath() {
		// Calls getRootPath first, so with storage at X the result is X/selector/finacial and its
		// parent already exists.
		if (cameraTempPath.equals("")) {
			cameraTempPath = getRootPath() + "/"
					+ APP_CAMERA_FOLDER;
			File folder = new File(cameraTempPath);
			if (!folder.exists()) {
				folder.mkdir();
			}
		}
		return cameraTempPath;
	}

	/**
	 * 获取 存储路径/selector/Avatars
	 */
	public static String getAartarPath() {
		// Same pattern as the camera path, yielding X/selector/Avatars when storage is at X.
		if (avatarsPath.equals("")) {
			avatarsPath = getRootPath() + "/" + APP_AVATAR_FOLDER;
			File folder = new File(avatarsPath);
			if (!folder.exists()) {
				folder.mkdir();
			}
		}
		return avatarsPath;
	}
}
