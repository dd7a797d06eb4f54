/*
 * Integer codes for handler messages: 1 data fetched, 2 no data, 3 fetch failed, 4 no network, 5
 * download.
 */
package com.pellatec.smallcredit.util;

public class MessHandlerUtil {
    public static final int MESSG_ONE = 1;// 数据获取成功
    public static final int MESS_TWO = 2;// 没有数据
    public static final int MESSG_THREE = 3;// 数据获取失败
    public static final int MESSG_FOUR = 4;// 没有网络
	public static final int MESSG_FIRVE = 5;//下载

}
