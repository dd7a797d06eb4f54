/*
 * Holds endpoint addresses for two servers: the versioned API under URLS, and the REST calls and
 * web pages under URL. Every address is joined once when the class loads, in declaration order.
 * Each base must therefore be declared before the fields that use it, and assigning a new value to
 * a base later leaves the already joined addresses unchanged.
 */
package com.pellatec.smallcredit.utils.net;

public class InternetURL {
	
	/**
	 * The /v1 suffix is added after the server call, so every address built on URLS starts with
	 * the versioned path.
	 */
	public static String URLS = unnamed.ServerConfig.server("https://garen.credit-app.example") + "/v1";
	
	//验证姓名 和 身份证信息
	public static String USER_REGISTER_NEXT = URLS+"/sinapay/validate_name";
	//验证获取银行卡
	public static String BANK_NUMBER = URLS+"/sinapay/bind_card";
	//绑定银行卡
	public static String BIND_BANK = URLS+"/sinapay/bind_card_advance";
	
	//授权地址
	public static String USER_SHOUQUAN = URLS+"/user/credit_auth";
	//获取新浪授权TOKEN
	public static String GET_TOKEN = URLS+"/user/get_credit_token";
	//首页信用评分
	public static String HOME_SCORE = URLS+"/credit/query_score";
	//找到了领取页面地址
	public static String SELECT_INFODETAIL = URLS+"/credit/score_detail";
	
	/****接口****/
	//注册地址
	public static String USER_REGISTER = URLS+"/user/register";
	//登录地址
	public static String USER_LOGIN = URLS+"/user/login";
	//银行卡信息
	public static String USER_YANBANK = URLS+"/user/bank_info";
	//启动页面
	public static String APP_START = URLS+"/app/launch";
	//获取短信验证码
	public static String CHECKPHONE = URLS+"/user/get_sms_code";
	//检查最新版本
	public static String UPDATA_APP = URLS+"/app/update";
	
	
	
	
	
	/**小信用首页**/
	public static String URL = unnamed.ServerConfig.server("https://api.credit-app.example");
	//我的反馈
	public static String MY_SUGGESTION = URL+"/index.php/rest/My/suggest";
	//忘记密码找回密码
	public static String CHECK_PHONE_PAW = URL+"/index.php/Rest/Reg/pwdmescode";
	
	//验证手机
	public static String CHECK_ISPHONE = URL+"/index.php/rest/Reg/iscode";
	/**
	 * Holds the same address as CHECK_ISPHONE, so both names reach the same endpoint.
	 */
	public static String CHECK_PHONE_NUMBER = URL+"/index.php/rest/Reg/iscode";
	//找回密码
	public static String CHECK_FORGETPWD = URL+"/index.php/Rest/Reg/retpwd";
	
	//绑定银行卡列表
	public static String MYBANK = URL+"/index.php/Rest/My/mybank";
	
	//首页图片
	public static String HOME_IMG = URL+"/index.php/rest/IndexCredit/indeximage";
	//理财详情
	public static String FINANCIAL_BANNER = URL+"/index.php/Rest/Found/banner";
	//理财详情
	public static String FINANCIAL_DATA = URL+"/index.php/Rest/Found/detailtop";
	//理财详情
	public static String FINANCIAL_GROUP = URL+"/index.php/Rest/Found/detail";
	//上传意见
	public static String MY_UPLOAD_FEAD = URL+"/index.php/rest/My/upload";
	//我的信息页面
	public static String MY_INFO = URL+"/index.php/rest/My/my";
	//重新获取评分(后台)
	public static String UPDATA_SCORE = URL+"/index.php/Rest/AloneGrant/alone";
	//授权额度的地址
	public static String DESC_ZHONGZHICHENG = unnamed.ServerConfig.server("https://api.credit-app.example") + "/index.php/Home/Agreement/zhongzhichen/userid/";
	/**
	 * Like the line above, these agreement links call the server helper again instead of reusing
	 * URL. They end in /userid/, so the caller appends the user id.
	 */
	public static String DESC_ZHONGCHENGXIN = unnamed.ServerConfig.server("https://api.credit-app.example") + "/index.php/Home/Agreement/zhongchengxin/userid/";
	public static String DESC_KAOLA = unnamed.ServerConfig.server("https://api.credit-app.example") + "/index.php/Home/Agreement/kaola/userid/";
	
	/**
	 * Ends with a slash, so the caller appends a path segment directly.
	 */
	public static String SHARE_DATA = URL+"/index.php/Home/Activity/shareconf/";
	//更改密码
	public static String UPDATA_PASSWORD = URL+"/index.php/Rest/User/updatepwd";
	
	//我的认证信息
	public static String MYCREDIT = URL+"/index.php/Rest/My/mycredit";
	
	
}
