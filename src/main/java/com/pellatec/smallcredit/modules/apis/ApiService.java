package com.pellatec.smallcredit.modules.apis;

import com.pellatec.smallcredit.model.HomeStartupPicBean;
import com.pellatec.smallcredit.model.SplashAdvertInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The back end's API (paths under ServerConfig.API_BASE_URL).
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("app/launch")
    Call<ResultData<Object>> reportStartup(@Field("device_id") String deviceId, @Field("version") String version,
                                           @Field("channel") String channel, @Field("userid") String userId);

    @GET("card/list")
    Call<ResultData<List<SplashAdvertInfo>>> loadAdverts(@Query("card_use") String cardUse);

    @GET("app/start_pictures")
    Call<ResultData<List<HomeStartupPicBean>>> loadStartPictures();

    // ---- account and gesture (LoginActivity, RegisterActivity, FindPwdActivity, ReviseLoginPaw, VerifyGesturePswActivity) ----

    // ---- main screen and scores (CreditScoresFragment, MainActivity) ----

    // ---- analysis and basic information (CreditScoreAnalysisActivity, AnalysisOfResultsActivity, PersonalStatusActivity) ----

    // ---- discovery and customisation (DiscoveryFragment, DiscoverySceneActivity, PrivateCustomActivity, CustomResultActivity) ----

    // ---- identity, bank cards, authorisation, my info (AuthIDCardActivity, BindBankActivity, MyBankActivity, ProtocolAuthActivity, MyInfoActivity) ----

    // ---- settings, help centre, web view (SettingActivity, HelpCenter*, EaseWebViewActivity) ----
}
