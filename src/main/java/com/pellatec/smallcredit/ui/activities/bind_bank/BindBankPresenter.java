package com.pellatec.smallcredit.ui.activities.bind_bank;

import com.pellatec.smallcredit.model.BankCardInfo;
import com.pellatec.smallcredit.model.BindBankInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        apiService.sendBindCardSms(token, idNumber, name, phone, bankCode, cardType, cardNumber, cardAttribute, platform, mobile)
                .enqueue(new Callback<ResultData<BindBankInfo>>() {
                    @Override
                    public void onResponse(Call<ResultData<BindBankInfo>> call, Response<ResultData<BindBankInfo>> response) {
                        view.onSendCodeResult(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResultData<BindBankInfo>> call, Throwable t) {
                        view.onSendCodeResult(null);
                    }
                });
    }

    public void queryBankInfo(String cardNumber) {
        apiService.queryBankInfo(cardNumber).enqueue(new Callback<ResultData<BankCardInfo>>() {
            @Override
            public void onResponse(Call<ResultData<BankCardInfo>> call, Response<ResultData<BankCardInfo>> response) {
                view.onBankCardResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<BankCardInfo>> call, Throwable t) {
                view.onBankCardResult(null);
            }
        });
    }

    public void bindBank(String token, String idNumber, String name, String platform, String mobile, String ticket,
                         String tradeNo, String code, String cardNumber) {
        apiService.bindCard(token, idNumber, name, platform, mobile, ticket, tradeNo, code, cardNumber)
                .enqueue(new Callback<ResultData<Object>>() {
                    @Override
                    public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
                        view.onBindResult(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResultData<Object>> call, Throwable t) {
                        view.onBindResult(null);
                    }
                });
    }
}
