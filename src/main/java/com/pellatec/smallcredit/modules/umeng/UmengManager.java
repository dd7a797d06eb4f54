/*
 * Reports analytics events through the SDK and hands out share builders. Both are reached through
 * one shared instance that is created lazily.
 */
package com.pellatec.smallcredit.modules.umeng;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟统计简单工厂
 */

public class UmengManager implements IUmengConfig {

    //友盟功能：统计内容
    public void joinUmengEventStats(Context context , String eventID, String key, String statsContent) {
        // Each call reports exactly one attribute, because the map holds a single key–value pair.
        // Reporting a second attribute takes another event.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(key,statsContent);
        MobclickAgent.onEvent(context, eventID, hashMap);
    }


    //友盟功能：事件分享
    public UmengShareCreator prepareShare(Activity context){
       return new UmengShareCreator(context);
    }

    //单例模式
    public static UmengManager getInstance(){
        return InstanceHolder.umengManager;
    }

    /**
     * The JVM initialises this holder on first access from getInstance, so the single instance is
     * created once, on first use, without explicit locking.
     */
    private static class InstanceHolder{
        private static final UmengManager umengManager = new UmengManager();
    }

}
