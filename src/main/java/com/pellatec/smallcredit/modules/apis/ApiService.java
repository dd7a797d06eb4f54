/*
 * Declares the back end's endpoints for Retrofit, which turns each method into an HTTP request
 * relative to the base URL. Every method returns an unexecuted Call whose body is parsed into
 * ResultData around the payload type, so callers must enqueue or execute it and then read that
 * wrapper. FormUrlEncoded POSTs send each Field as a form pair, GETs add each Query to the URL,
 * and Retrofit leaves out any field or query whose argument is null. The two queryCards methods
 * share one path and differ only by is_top.
 */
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

    /**
     * Reports an app launch with device id, version, channel and user id as form fields. The
     * payload type is Object, so Gson parses whatever data comes back into generic maps, lists or
     * primitives rather than a model class.
     */
    @FormUrlEncoded
    @POST("app/launch")
    Call<ResultData<Object>> reportStartup(@Field("device_id") String deviceId, @Field("version") String version,
                                           @Field("channel") String channel, @Field("userid") String userId);

    /**
     * Fetches card/list filtered by card_use; each item is parsed into SplashAdvertInfo, whose
     * SerializedName mappings take cover_picture and link_url. A null cardUse drops the query, so
     * the server receives no filter at all.
     */
    @GET("card/list")
    Call<ResultData<List<SplashAdvertInfo>>> loadAdverts(@Query("card_use") String cardUse);

    /**
     * Takes no parameters; each returned item fills HomeStartupPicBean's id and picture by field
     * name.
     */
    @GET("app/start_pictures")
    Call<ResultData<List<HomeStartupPicBean>>> loadStartPictures();

    // ---- account and gesture (LoginActivity, RegisterActivity, FindPwdActivity, ReviseLoginPaw, VerifyGesturePswActivity) ----

    @FormUrlEncoded
    @POST("user/login")
    Call<ResultData<com.pellatec.smallcredit.model.User>> login(@Field("phone") String phone, @Field("password") String password);

    /** {@code smsType}: RegisterConstants.Defaults.type or ApiConstants.UserInfo.FINDPWD. */
    @FormUrlEncoded
    @POST("user/get_sms_code")
    Call<ResultData<Object>> sendSmsCode(@Field("phone") String phone, @Field("sms_type") String smsType);

    /**
     * Posts the sign-up form. The device id goes under imei and the channel under phonekey, so the
     * Java parameter names differ from the keys the server reads. Because null fields are left
     * out, passing a null inviter sends no inviter key at all rather than an empty one. The SMS
     * code should come from sendSmsCode called with the registration type.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<ResultData<com.pellatec.smallcredit.model.RegisterInfo>> register(@Field("phone") String phone, @Field("imei") String deviceId,
            @Field("password") String password, @Field("code") String code, @Field("phonekey") String channel,
            @Field("inviter") String inviter);

    /**
     * A GET with no arguments; its answer says, through InviterInfo.isEnable, whether registration
     * offers the inviter input, and a missing flag parses as false.
     */
    @GET("user/inviter_info")
    Call<ResultData<com.pellatec.smallcredit.model.InviterInfo>> loadInviterInfo();

    /**
     * Sets a new password from the phone and the SMS code alone, with neither user id nor token,
     * so the code sent by sendSmsCode with the find-password type is what authorises it.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Call<ResultData<Object>> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /**
     * Needs the logged-in user's id and token together with the old password; the new one goes
     * under password, the same key login and register use.
     */
    @FormUrlEncoded
    @POST("user/change_password")
    Call<ResultData<Object>> changePassword(@Field("userid") String userId, @Field("token") String token,
            @Field("old_password") String oldPassword, @Field("password") String password);

    // ---- main screen and scores (CreditScoresFragment, MainActivity) ----

    /** The user's scores from the agencies the user authorised. */
    @GET("credit/query_score")
    Call<ResultData<List<com.pellatec.smallcredit.model.CreditScoreInfo>>> loadScores(@Query("userid") String userId);

    /** Cards by use and page location; an empty filter matches every card. */
    @GET("card/query")
    Call<ResultData<List<com.pellatec.smallcredit.model.CardInfo>>> queryCards(@Query("userid") String userId,
            @Query("cate_id") String cateId, @Query("card_use") String cardUse, @Query("page_location") String pageLocation,
            @Query("tag") String tag, @Query("sort_field") String sortField);

    /** The user's authorisation token of each agency {@code creditName} names (AppConstants.Agency). */
    @GET("user/get_credit_token")
    Call<ResultData<List<com.pellatec.smallcredit.model.CreditAgencyAuthorizeDto>>> loadAuthorizeInfo(
            @Query("userid") String userId, @Query("credit_name") String creditName);

    /** The user's 小信用 grade and its figures. */
    @GET("credit/score_description")
    Call<ResultData<com.pellatec.smallcredit.model.CreditScoreDescription>> loadScoreDescription(@Query("userid") String userId);

    /** The notice of this version of the app, or none. */
    @GET("app/notice")
    Call<ResultData<com.pellatec.smallcredit.model.AppNotice>> loadAppNotice(@Query("version") String version);

    /** "true" when the small-loan entry shows for the user. */
    @GET("app/small_loan_flag")
    Call<ResultData<String>> loadSmallLoanFlag(@Query("userid") String userId);

    // ---- analysis and basic information (CreditScoreAnalysisActivity, AnalysisOfResultsActivity, PersonalStatusActivity) ----

    /** The analysis of the user's score by the agency {@code creditName} (its mechanism). */
    @GET("credit/score_detail")
    Call<ResultData<List<com.pellatec.smallcredit.model.CreditScoreAnalysis>>> loadAnalysis(@Query("userid") String userId,
            @Query("credit_name") String creditName);

    /** The details of the user's 小信用 analysis, from the basic information reported. */
    @GET("credit/analysis_details")
    Call<ResultData<List<com.pellatec.smallcredit.model.AnalysisResultDetailsBean>>> loadResultDetails(@Query("userid") String userId);

    /** Reports the basic-information answers, one JSON object (customer_type, phone, uid and each row's key). */
    @FormUrlEncoded
    @POST("credit/report")
    Call<ResultData<Object>> submitPersonalStatus(@Field("report") String json);

    // ---- discovery and customisation (DiscoveryFragment, DiscoverySceneActivity, PrivateCustomActivity, CustomResultActivity) ----

    /** The discovery classes (loans, credit cards, ...); a class's card_id is the cate_id of its cards. */
    @GET("card/classifies")
    Call<ResultData<List<com.pellatec.smallcredit.model.DiscoveryClassifyDto>>> loadDiscoveryClassifies(@Query("userid") String userId);

    /** Cards as queryCards finds them, of those with is_top {@code isTop} (the banner's). */
    @GET("card/query")
    Call<ResultData<List<com.pellatec.smallcredit.model.CardInfo>>> queryCards(@Query("userid") String userId,
            @Query("cate_id") String cateId, @Query("card_use") String cardUse, @Query("page_location") String pageLocation,
            @Query("tag") String tag, @Query("sort_field") String sortField, @Query("is_top") String isTop);

    /** The head cards of a discovery class. */
    @GET("card/category_cards")
    Call<ResultData<List<com.pellatec.smallcredit.model.CardInfo>>> loadCategoryCards(@Query("userid") String userId,
            @Query("cate_id") String cateId);

    /** The customisation tags, in groups (each group's tags in its tags). */
    @GET("custom/tags")
    Call<ResultData<List<com.pellatec.smallcredit.model.PrivateCustom>>> loadCustomTags(@Query("userid") String userId);

    /** Customises: {@code tags} are the chosen tags' ids, comma-joined. */
    @FormUrlEncoded
    @POST("custom/submit")
    Call<ResultData<Object>> customize(@Field("userid") String userId, @Field("token") String token, @Field("tags") String tags);

    /** The cards that suit the user's customisation. */
    @GET("custom/cards")
    Call<ResultData<List<com.pellatec.smallcredit.model.CardInfo>>> loadCustomCards(@Query("userid") String userId);

    /** The tags of the user's customisation, with what each asks to prepare. */
    @GET("custom/list")
    Call<ResultData<List<com.pellatec.smallcredit.model.PrivateCustom>>> loadPrivateCustoms(@Query("userid") String userId);

    // ---- identity, bank cards, authorisation, my info (AuthIDCardActivity, BindBankActivity, MyBankActivity, ProtocolAuthActivity, MyInfoActivity) ----

    /** The user's name, ID number, phone and head picture (also VerifyGesturePswActivity). */
    @FormUrlEncoded
    @POST("user/info")
    Call<ResultData<com.pellatec.smallcredit.model.TempUserInfo>> loadUserInfo(@Field("userid") String userId, @Field("token") String token);

    /** Checks the real name and ID number and records them for the user. */
    @FormUrlEncoded
    @POST("sinapay/validate_name")
    Call<ResultData<com.pellatec.smallcredit.model.TempUserInfo>> verifyIdCard(@Field("userid") String userId,
            @Field("real_name") String name, @Field("cert_no") String idNumber);

    /** The bank and card type of a card number, from its BIN. */
    @FormUrlEncoded
    @POST("user/bank_info")
    Call<ResultData<com.pellatec.smallcredit.model.BankCardInfo>> queryBankInfo(@Field("card_bin") String cardNumber);

    /** Sends the binding SMS code to the card's reserved phone ({@code mobile}); answers the ticket for bindCard. */
    @FormUrlEncoded
    @POST("sinapay/bind_card")
    Call<ResultData<com.pellatec.smallcredit.model.BindBankInfo>> sendBindCardSms(@Field("token") String token,
            @Field("cert_no") String idNumber, @Field("real_name") String name, @Field("phone_no") String phone,
            @Field("bank_code") String bankCode, @Field("card_type") String cardType, @Field("bank_account_no") String cardNumber,
            @Field("card_attribute") String cardAttribute, @Field("auth_platform") String platform, @Field("mobile") String mobile);

    /**
     * The second step of card binding: it sends the ticket that sendBindCardSms answered with, the
     * trade number and the SMS code under valid_code, and repeats that step's identity, platform,
     * mobile and card number fields. Calling it without the ticket from the first step leaves the
     * server nothing to match the code against.
     */
    @FormUrlEncoded
    @POST("sinapay/bind_card_advance")
    Call<ResultData<Object>> bindCard(@Field("token") String token, @Field("cert_no") String idNumber,
            @Field("real_name") String name, @Field("auth_platform") String platform, @Field("mobile") String mobile,
            @Field("ticket") String ticket, @Field("trade_no") String tradeNo, @Field("valid_code") String code,
            @Field("bank_account_no") String cardNumber);

    /**
     * Posted as a form rather than queried, so user id and token travel in the request body; the
     * answer lists the user's bound cards as UserBankInfo.
     */
    @FormUrlEncoded
    @POST("user/bank_cards")
    Call<ResultData<List<com.pellatec.smallcredit.model.UserBankInfo>>> loadBankCards(@Field("userid") String userId, @Field("token") String token);

    /**
     * card_id names the card to remove, while user id and token identify and authorise the user;
     * the payload is left as Object.
     */
    @FormUrlEncoded
    @POST("user/unbind_card")
    Call<ResultData<Object>> unbindCard(@Field("userid") String userId, @Field("token") String token, @Field("card_id") String cardId);

    /** The agencies' protocols the user agrees to when authorising. */
    @GET("user/protocols")
    Call<ResultData<java.util.ArrayList<com.pellatec.smallcredit.model.AuthProtocolsDto>>> loadProtocols(@Query("userid") String userId);

    /** Authorises the agencies named in {@code creditNames} (comma-joined) to report the user's scores. */
    @FormUrlEncoded
    @POST("user/credit_auth")
    Call<ResultData<List<com.pellatec.smallcredit.model.CreditAgencyAuthorizeDto>>> authorize(@Field("userid") String userId,
            @Field("token") String token, @Field("credit_name") String creditNames);

    // ---- settings, help centre, web view (SettingActivity, HelpCenter*, EaseWebViewActivity) ----

    /** The latest version of the app {@code packageName}; {@code platform} takes the channel. */
    @FormUrlEncoded
    @POST("app/update")
    Call<ResultData<com.pellatec.smallcredit.model.AppUpdateInfo>> checkUpdate(@Field("package") String packageName,
            @Field("version") String version, @Field("platform") String platform);

    /**
     * The categories' cate_id values are what loadFaqs takes to list one category's questions.
     */
    @GET("help/faq_classifies")
    Call<ResultData<List<com.pellatec.smallcredit.model.FaqClassifyBean>>> loadFaqClassifies(@Query("userid") String userId);

    /** The common questions; with {@code cateId} null, those of every class. */
    @GET("help/faqs")
    Call<ResultData<List<com.pellatec.smallcredit.model.FaqBean>>> loadFaqs(@Query("userid") String userId,
            @Query("cate_id") String cateId);

    /** The pictures of the ID card (CameraAction); data is Base64 of the CertPicture JSON naming the file parts. */
    @retrofit2.http.Multipart
    @POST("loan/cert_pictures")
    Call<ResultData<com.pellatec.smallcredit.model.CertPicture>> uploadCertPictures(
            @retrofit2.http.Part("uid") okhttp3.RequestBody uid, @retrofit2.http.Part("type") okhttp3.RequestBody type,
            @retrofit2.http.Part("data") okhttp3.RequestBody data, @retrofit2.http.Part okhttp3.MultipartBody.Part front,
            @retrofit2.http.Part okhttp3.MultipartBody.Part behind, @retrofit2.http.Part okhttp3.MultipartBody.Part hand);

    /** The three emergency contacts of a loan application (XDBorrowMoneyAction). */
    @FormUrlEncoded
    @POST("loan/contacts")
    Call<ResultData<Object>> uploadContacts(@Field("name1") String name1, @Field("phone1") String phone1,
                                            @Field("name2") String name2, @Field("phone2") String phone2,
                                            @Field("name3") String name3, @Field("phone3") String phone3);
}
