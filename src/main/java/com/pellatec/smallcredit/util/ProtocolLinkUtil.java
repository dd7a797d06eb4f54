/*
 * Links to web pages on a content server. Each link is joined to URL when the class loads, so
 * later changes to URL leave the links unchanged.
 */
package com.pellatec.smallcredit.util;

public class ProtocolLinkUtil {
	public static String URL = "http://cms.credit-app.example:8011";
	
	//信用评分规则链接
	public static String SINNA_LINK = URL + "/index.php?m=content&c=index&a=show&catid=7&id=6";
	//合作银行
	public static String BANK_LIST =  URL + "/index.php?m=content&c=index&a=show&catid=7&id=4";
	//关于小信用
	public static String XIAOXINYONG =  URL + "/index.php?m=content&c=index&a=show&catid=7&id=5";
	
	
}
