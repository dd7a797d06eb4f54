package com.pellatec.smallcredit.MainApplication;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;

/**
 * 全局配置该类
 */
public class MainApplication extends Application {

	private static MainApplication app;
	ArrayList<Activity> list = new ArrayList<Activity>();
	
	private static final String TAG = "JPush";
    @Override
	public void onCreate() {
		super.onCreate();
		app = this;
        Log.d(TAG, "[ExampleApplication] onCreate");
		super.onCreate();
		Log.i("mytag", "jpush======初始化了======");
	    JPushInterface.setDebugMode(true); 
	    JPushInterface.init(this);     		// 初始化 JPush
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one object. Once the application has
	 * started, this is the running application.
	 */
	public synchronized static MainApplication getInstance(){
		if(app==null){
			app = new MainApplication();
		}
		return app;
	}
	
	public void addActivity(Activity activity){
		list.add(activity);
	}
	
	/**
	 * Finishes every tracked activity in order, then empties the list.
	 */
	public void removeActivity(){
		for(int i=0;i<list.size();i++){
			Activity activity = list.get(i);
			activity.finish();
		}
		list.clear();
	}
}
