/*
 * Reads facts about the installed package and the device through the application context held by
 * AppContextHolder, so it works only after that holder is initialised. One shared instance answers
 * id, version and channel questions. isNewerVersion compares a version string from the server with
 * the installed one.
 */
package com.pellatec.smallcredit.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about this installation: device id, version and the distribution channel.
 */
public class AppUtil {

    private static final AppUtil INSTANCE = new AppUtil();

    public static AppUtil getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getVersionName() {
        return getVersionName(AppContextHolder.getContext());
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channel the manifest names in its UMENG_CHANNEL meta-data. */
    public String getChannel() {
        Context context = AppContextHolder.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The manifest may have no meta-data, which gives a null bundle. Either that or a
            // missing key yields an empty channel.
            return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device, as the loan pages take it: model and system version. */
    public static String getAndroidInfo(Activity activity) {
        // Returns the model name, an underscore, then the release number.
        return Build.MODEL + "_" + Build.VERSION.RELEASE;
    }

    /** True when {@code latestVersion} is newer than the installed version, compared part by part. */
    public static boolean isNewerVersion(Context context, String latestVersion) {
        if (latestVersion == null) {
            return false;
        }
        // Splits on literal dots. For example, latest "1.10" against installed "1.9" compares 1
        // with 1, then 10 with 9, and returns true, where a plain string compare would not.
        String[] latest = latestVersion.split("\\.");
        String[] current = getInstance().getVersionName(context).split("\\.");
        // Missing parts count as 0, so "2.0" and "2" are equal and give false. The first part that
        // differs decides the result.
        for (int i = 0; i < Math.max(latest.length, current.length); i++) {
            int l = i < latest.length ? parse(latest[i]) : 0;
            int c = i < current.length ? parse(current[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "3-beta", counts as 0 instead of failing.
            return 0;
        }
    }
}
