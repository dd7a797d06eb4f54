/*
 * A Serializable holder for a share or card record, with every field public. Most values are
 * strings, and is_share is the only int. It declares no serialVersionUID, so adding, removing or
 * retyping a field changes the computed ID and stops earlier serialized copies from being read
 * back.
 */
package com.pellatec.smallcredit.model;

import java.io.Serializable;

public class ShareInfoDto implements Serializable{
	
	public String id;
	public String cate_id;
	public String is_top;
	public String title;
	public String page_location;
	public String picture;
	public String link_url;
	public String status;
	public String update_time;
	public String show_order;
	public String enable_time;	//生效时间
	public String expire_time;	//失效时间
	public String op;			
	public String create_time;
	public String name;
	public String tag;			//分享标记
	public String content;		//分享描述
	public String platform;		//渠道
	public String share_url;	//分享url
	public String share_title;	//分享title
	public String share_content;//分享内容
	/**
	 * Kept as an int, unlike the string fields around it, so whatever fills it must supply a
	 * number.
	 */
	public int is_share;		//是否可分享
	public String extra_info;	//额外信息
	public String card_use;		//卡券使用说明
	public String card_key;		//卡券密码
		
}
