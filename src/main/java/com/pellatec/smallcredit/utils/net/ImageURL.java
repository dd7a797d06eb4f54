/*
 * Base address for images: uploaded files live under IMG_URL, which is fixed from URL when the
 * class loads.
 */
package com.pellatec.smallcredit.utils.net;

/**
 * 图片地址
 *
 */
public class ImageURL {
	 public static String URL = unnamed.ServerConfig.server("https://api.credit-app.example");
	public static String IMG_URL = URL+"/Uploads/";
}
