package com.pellatec.smallcredit.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ToastUtil {
    
    /**
     * Always uses Toast.LENGTH_SHORT.
     */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
    
    /** An input or server error, shown like any other short message. */
    public static void showError(Context context, String text) {
        show(context, text);
    }

    private static Toast lastMessage;

    /** Shows text in place of the message shown before, so messages do not queue up. */
    public static void showMessage(Context context, String text) {
        cancel();
        lastMessage = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        lastMessage.show();
    }

    /** A short notice, shown like showMessage. */
    public static void showText(Context context, String text) {
        showMessage(context, text);
    }

    /** Takes away the message showMessage showed last. */
    public static void cancel() {
        if (lastMessage != null) {
            lastMessage.cancel();
            lastMessage = null;
        }
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
    
    /**
     * 创建带自定义布局的toast
     * 
     * @param context
     * 上下文
     * @param toast
     * 信息
     * @param v
     * 布局view
     * @param orientation
     * 布置方向 LinearLayout.HORIZONTAL 或者
     * LinearLayout.VERTICAL
     */
    public static void show(Context context, String toast, View v,
            int orientation) {
        // The toast's own view is kept and added after v, so the text still shows beside or below
        // the custom view, depending on orientation.
        Toast t = Toast.makeText(context, toast, 2000);
        View tv = t.getView();
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(orientation);
        ll.addView(v);
        ll.addView(tv);
        t.setView(ll);
        t.show();
    }
}
