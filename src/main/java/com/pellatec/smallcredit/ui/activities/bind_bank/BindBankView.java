/*
 * Callbacks for the binding flow, plus listener roles for clicks, text changes, layout changes and
 * touches, so one screen object handles both input and answers. Every answer arrives through
 * ResultCallback, so null also covers an HTTP error.
 */
package com.pellatec.smallcredit.ui.activities.bind_bank;

import android.text.TextWatcher;
import android.view.View;

import com.pellatec.smallcredit.model.BankCardInfo;
import com.pellatec.smallcredit.model.BindBankInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

public interface BindBankView extends View.OnClickListener, TextWatcher, View.OnLayoutChangeListener, View.OnTouchListener {

    /** The answer of the binding SMS; null when the server could not be reached. */
    void onSendCodeResult(ResultData<BindBankInfo> resultData);

    /** The bank and card type of the card number; null when the server could not be reached. */
    void onBankCardResult(ResultData<BankCardInfo> resultData);

    /** The answer of the binding; null when the server could not be reached. */
    void onBindResult(ResultData resultData);
}
