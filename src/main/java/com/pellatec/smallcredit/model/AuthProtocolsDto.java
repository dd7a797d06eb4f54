/*
 * Holds one protocol from loadProtocols, with Gson mapping des_name onto desName;
 * getFormatAgreement wraps the protocol's title in book-title marks for display.
 */
package com.pellatec.smallcredit.model;

import com.google.gson.annotations.SerializedName;

/**
 * A credit agency's protocol as the server sends it: the agency's name, the protocol page's url,
 * the agency's display name and the protocol's title.
 */
public class AuthProtocolsDto {

    public String name;
    public String url;
    @SerializedName("des_name")
    public String desName;
    public String agreement;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** The protocol's title as a link shows it, e.g. 《个人信用信息查询授权书》. */
    public String getFormatAgreement() {
        // Plain concatenation, so a null agreement is shown as 《null》 rather than failing.
        return "《" + agreement + "》";
    }
}
