package com.pellatec.smallcredit.MainApplication;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps three separate groups of open activities so each flow can be closed on its own; entries
 * stay referenced until the matching clear call.
 */
public class ActivityManager {

	private static List<Activity> mListStart = new LinkedList<Activity>();
	private static List<Activity> mListCamera = new LinkedList<Activity>();
	private static List<Activity> mListBind = new LinkedList<Activity>();
	
	public static void addToStart(Activity activity){
		mListStart.add(activity);
	}
	public static void addToCamera(Activity activity){
		mListCamera.add(activity);
	}
	public static void addToBind(Activity activity){
		mListBind.add(activity);
	}
	
	/**
	 * 清除绑定页面
	 */
	public static void clearBind(){
		// Null entries are skipped, and the list is emptied only after every entry has been
		// finished.
		for(Activity tmp:mListBind){
			if(tmp!=null){
				tmp.finish();
			}
		}
		mListBind.clear();
	}

	/**
	 * 清除开始列表中的页面
	 */
	public static void clearStart(){
		for(Activity tmp:mListStart){
			if(tmp!=null){
				tmp.finish();
			}
		}
		mListStart.clear();
	}
	/**
	 * 清除拍照页面
	 */
	public static void clearCamera(){
		for(Activity tmp:mListCamera){
			if(tmp!=null){
				tmp.finish();
			}
		}
		mListCamera.clear();
	}
}
