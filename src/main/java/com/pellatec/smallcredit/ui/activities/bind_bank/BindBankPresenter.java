/*
 * Wraps the three requests of card binding and keeps no state between them. The screen must carry
 * values such as the card number and phone from one step to the next, and nothing here enforces
 * the order of the steps.
 */
package com.pellatec.smallcredit.ui.activities.bind_bank;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Binds a bank card: looks the card up by its number, sends the SMS code to the card's reserved
 * phone, then binds with that code.
 */
public class BindBankPresenter {

    private final BindBankView view;
    private final ApiService apiService;

    @Inject
    public BindBankPresenter(BindBankView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /** {@code phone}: the account's phone; {@code mobile}: the phone the bank holds for the card. */
    public void sendSmsCode(String token, String idNumber, String name, String phone, String bankCode, String cardType,
                            String cardNumber, String cardAttribute, String platform, String mobile) {
        // Arguments go out in the order they came in. Swapping two String arguments would still
        // compile but would send the wrong fields.
        apiService.sendBindCardSms(token, idNumber, name, phone, bankCode, cardType, cardNumber, cardAttribute, platform, mobile)
                .enqueue(new ResultCallback<>(view::onSendCodeResult));
    }

    public void queryBankInfo(String cardNumber) {
        // Only the card number is sent. The answer reaches onBankCardResult, or null if the
        // request fails.
        apiService.queryBankInfo(cardNumber).enqueue(new ResultCallback<>(view::onBankCardResult));
    }

    public void bindBank(String token, String idNumber, String name, String platform, String mobile, String ticket,
                         String tradeNo, String code, String cardNumber) {
        apiService.bindCard(token, idNumber, name, platform, mobile, ticket, tradeNo, code, cardNumber)
                .enqueue(new ResultCallback<>(view::onBindResult));
    }
}
