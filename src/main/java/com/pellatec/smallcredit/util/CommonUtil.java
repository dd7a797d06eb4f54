/*
 * Classifies the current connection into a small integer code.
 */
package com.pellatec.smallcredit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtil {

    /** The connected network: 0 none, 1 Wi-Fi, 2 mobile, 3 another kind. */
    public static int isNetworkAvailable(Context context) {
        // Checked first so that the active network info read next is present and connected. For
        // example, a mobile data link returns 2 and an Ethernet link returns 3.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return 0;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }
}
