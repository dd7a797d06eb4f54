/*
 * Drives a verify button through a countdown. onTick disables the button and writes the seconds
 * left into a format string resource, and onFinish restores the button with the resend text. The
 * caller must start the timer, because construction alone changes nothing.
 */
package com.pellatec.smallcredit.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.pellatec.smallcredit.R;

/**
 * 倒计时类
 * @类名 CountDownButtonTimer
 */
public class CountDownButtonTimer extends CountDownTimer
{    
    private Button btnVerify;  
    private Context mContext;

    public CountDownButtonTimer(Context ctx, Button btn, long millisInFuture, long countDownInterval) 
    {    
        // Ticks every countDownInterval ms until millisInFuture has elapsed, then calls onFinish.
        super(millisInFuture, countDownInterval);
        btnVerify = btn;  
        mContext = ctx;  
    }    
  
    @Override    
    public void onFinish() 
    {    
        // Both clickable and enabled are reset because onTick cleared both, and the resend text
        // replaces the last count.
        btnVerify.setText(mContext.getString(R.string.login_register_verify_resend));
        btnVerify.setClickable(true);  
        btnVerify.setEnabled(true);
    }    
  
    @Override    
    public void onTick(long millisUntilFinished) 
    {    
        // The button stays disabled while counting down, and onFinish re-enables it with the
        // resend text.
        btnVerify.setClickable(false);  
        btnVerify.setEnabled(false);
        // The resource is formatted with the whole seconds, a long, as its only argument.
        String strFormat = mContext.getString(R.string.login_register_verify_count);
        // Integer division gives whole seconds left, for example 59999 ms shows 59.
        String strTxt = String.format(strFormat, millisUntilFinished/1000);
        btnVerify.setText(strTxt);
    }    
}
