/*
 * Public-field pair of a credit_name and a token, with no methods.
 */
package com.pellatec.smallcredit.model;

public class CreditAgencyAuthorizeDto {
    public String credit_name;
    public String token;

}
