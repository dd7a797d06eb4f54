package com.pellatec.smallcredit.utils.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method puts its arguments into a map under the server's field names and returns
 * Signature.getSignature of that map. HashMap keeps no insertion order, so the order of the put
 * calls carries no meaning.
 */
public class HttpParams {

    /****
     * userid Integer 小信用用户ID real_name String 实名认证真实姓名 cert_no String 实名认证身份证号
     * request_time int 时间戳*
     */
    public static String UserRen(final String userid, final String username,
	    final String id_number, long requestTime) {
	// Null arguments are stored as null values, which HashMap accepts.
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("userid", userid);
	parameters.put("real_name", username);
	parameters.put("cert_no", id_number);
	// The timestamp is sent as decimal text, e.g. 123L becomes "123".
	parameters.put("request_time", String.valueOf(requestTime));
	return Signature.getSignature(parameters);
    }

    /***
     * userid Integer 小信用用户ID 
     * cert_no String 实名认证身份证号 
     * real_name String 实名认证真实姓名
     * mobile String 银行预留手机号码 
     * bank_code String 银行编码(新浪返回) 
     * card_type String 银行卡类型（1：借记卡，2：贷记卡） 
     * auth_platform String 鉴权平台（1：新浪第一代，2：新浪第二代（连连认证）
     * ）银行鉴权平台 
     * bank_account_no String (验证支付)银行卡号
     *  card_attribute String 银行卡属性（B：对公 C：对私）
     *                     有B表示对公 
     *  phone_no String 新浪支付手机号 
     * *******/

    public static String UserBangBank(final String userid,
	    final String cert_no, final String real_name, final String mobile,
	    final String bank_code, final String card_type,
	    final String bank_account_no, final String card_attribute,
	    final String phone_no, final String auth_platfrom) {
	// auth_platfrom is the last argument, although auth_platform sits in the middle of the
	// documented field list. Callers must pass arguments in the order of the signature.
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("userid", userid);
	parameters.put("cert_no", cert_no);
	parameters.put("real_name", real_name);
	parameters.put("mobile", mobile);
	parameters.put("bank_code", bank_code);
	parameters.put("card_type", card_type);
	parameters.put("auth_platform", auth_platfrom);
	parameters.put("bank_account_no", bank_account_no);
	parameters.put("card_attribute", card_attribute);
	parameters.put("phone_no", phone_no);

	return Signature.getSignature(parameters);
    }

    /**
     * userid user_id Integer 小信用用户ID cert_no String 实名认证身份证号 real_name String
     * 实名认证真实姓名 auth_platform String 鉴权平台（1：新浪第一代，2：新浪第二代（连连认证）） mobile String
     * 银行预留手机号码 ticket String (验证支付)银行卡号 valid_code String 验证码 ticket_no String
     * 短信验证码返回的编号，作为 trade_no 提交 *
     */
    public static String UserSuccessBangBank(final String userid,
	    final String cert_no, final String real_name, final String ticket,
	    final String valid_code, final String ticket_no,
	    final String auth_platfrom, final String mobile) {
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("userid", userid);
	parameters.put("cert_no", cert_no);
	parameters.put("real_name", real_name);
	parameters.put("ticket", ticket);
	parameters.put("valid_code", valid_code);
	// ticket_no is sent under the key trade_no, not ticket_no.
	parameters.put("trade_no", ticket_no);
	parameters.put("auth_platform", auth_platfrom);
	parameters.put("mobile", mobile);
	return Signature.getSignature(parameters);
    }

    /**
     * credit_name String 授权平台(0:中智诚,1:中诚信,2:凯拉,3:中智诚中诚信,4:全部) userid
     * Integer 小信用用户ID
     * */
    public static String UserShouQuan(final String userid, final String credit_name) {
	// credit_name carries one of the platform codes listed above, 0 to 4, as text.
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("userid", userid);
	parameters.put("credit_name", credit_name);
	return Signature.getSignature(parameters);
    }

    /**
     * phone String 手机号 password String 密码
     * */
    public static String UserLogin(final String phone, final String password) {
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("phone", phone);
	parameters.put("password", password);
	return Signature.getSignature(parameters);
    }

    /**
     * phone String 手机号 password String 密码 code String 验证码 imei String 手机序列号
     * phonekey String 手机推送唯一标识
     * */

    public static String UserRegister(final String phone, final String imei,
	    final String password, final String codes, final String phonekey) {
	// The argument order is phone, imei, password, codes, phonekey, and codes is sent as "code".
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("phone", phone);
	parameters.put("imei", imei);
	parameters.put("password", password);
	parameters.put("code", codes);
	parameters.put("phonekey", phonekey);
	return Signature.getSignature(parameters);
    }

    /**
     * card_bin String 银行卡bin获取发卡行
     * */

    public static String getBankName(final String card_bin) {
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("card_bin", card_bin);
	return Signature.getSignature(parameters);
    }

    /**
     * imei String 手机的IMEI Code udid String 手机udid Code platform String
     * 手机平台
     * */

    public static String postPhoneDate(final String imei, final String udid,
	    final String platform) {
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("imei", imei);
	parameters.put("udid", udid);
	parameters.put("platform", platform);
	return Signature.getSignature(parameters);
    }

    /**
     * phone String 手机号 sms_type String 验证码类型
     * */

    public static String getPhoneNum(final String phone, final String sms_type) {
	Map<String, String> parameters = new HashMap<String, String>();
	parameters.put("phone", phone);
	parameters.put("sms_type", sms_type);
	return Signature.getSignature(parameters);
    }

    /**
     * package String 包名 version String 应用的版本号 platform String 平台
     * */

    public static String updataApp(final String packages, final String version,final String platform) {
	Map<String, String> parameters = new HashMap<String, String>();
	// The packages argument is sent under the key "package".
	parameters.put("package", packages);
	parameters.put("version", version);
	parameters.put("platform", platform);
	return Signature.getSignature(parameters);
    }
    
    /**
     * userid String userid content String 建议的内容
     * */
 public static String CommitSuggestion(final String userid, final String content) {
     Map<String, String> parameters = new HashMap<String, String>();
     parameters.put("userid", userid);
     parameters.put("content", content);
	return Signature.getSignature(parameters);
    }
 
    
}
