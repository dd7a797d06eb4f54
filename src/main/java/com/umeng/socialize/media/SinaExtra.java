/*
 * Checks a Weibo access token by posting it, with the app key from the Sina platform config, to
 * Weibo's token-info endpoint asynchronously. The JSON reply is flattened into a string map for
 * the listener, and network or parsing failures go to the listener's onError.
 */
package com.umeng.socialize.media;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SinaExtra {

    // Asks Weibo for the info of the given access token and reports the result to the listener.
    public static void JudgeAccessToken(Context context, String token, final UMAuthListener listener){
        // The cast assumes the platform registered for SINA is a PlatformConfig.SinaWeibo.
        WeiboParameters weiboParameters = new WeiboParameters(((PlatformConfig.SinaWeibo) PlatformConfig.getPlatform(SHARE_MEDIA.SINA)).appKey);
        weiboParameters.put("access_token", token);
        AsyncWeiboRunner requestAsync=new AsyncWeiboRunner(context);
        String url="https://api.weibo.com/oauth2/get_token_info";
        // The request runs asynchronously, so this method returns before the listener is called.
        requestAsync.requestAsync(url,weiboParameters,"POST",new RequestListener() {
            @Override
            public void onComplete(String s){
                try {
                    JSONObject object = new JSONObject(s);
                    Map<String, String> data = new HashMap<String, String>();
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString turns each top-level value, nested objects included, into its
                        // string form.
                        data.put(key, object.optString(key));
                    }
                    // The action code passed is 0 on both success and error.
                    listener.onComplete(SHARE_MEDIA.SINA, 0, data);
                } catch (JSONException e) {
                       // A reply that cannot be parsed as a JSON object reaches onError instead of
                       // onComplete.
                       listener.onError(SHARE_MEDIA.SINA, 0, e);
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                listener.onError(SHARE_MEDIA.SINA, 0, e);
            }
        });
    }

}
