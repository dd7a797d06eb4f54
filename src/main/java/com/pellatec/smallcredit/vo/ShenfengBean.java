/*
 * Holds sixteen String values about one person: username, education, status, desc, userId,
 * idNumber, maritalStatus, mobile, and two addresses, residence and home, each split into
 * province, city, district and detail. It can be built empty and filled through setters, or in one
 * call with all sixteen values. Setters and getters only store and return what they are given,
 * with no trimming, format check or null check.
 */
package com.pellatec.smallcredit.vo;

/**
 * 用户基本信息的Bean
 * Bean一定要有域与公共方法
 */
public class ShenfengBean {
    /**
     * Every field is a String, so idNumber, mobile and maritalStatus are kept exactly as text and
     * any validation or parsing falls to the caller.
     */
    private String username;
    private String education;
    private String status;
    private String desc;
    private String userId;
    private String idNumber;
    private String maritalStatus;
    /**
     * The residence and home fields form separate addresses; setting one group never fills the
     * other, so both must be set when both are needed.
     */
    private String residenceProvince;
    private String residenceCity;
    private String residenceDistrict;
    private String homeProvince;
    private String homeCity;
    private String homeDistrict;
    private String homeDetail;
    private String mobile;
    /**
     * Declared last and passed last to the full constructor, after mobile, not next to the other
     * residence fields.
     */
    private String residenceDetail;

    public void setUsername(String username) {
        this.username = username;

    }

    public String getResidenceDetail() {
        return residenceDetail;
    }

    public void setResidenceDetail(String residenceDetail) {
        this.residenceDetail = residenceDetail;
    }

    public ShenfengBean(){

    }
    /**
     * All sixteen parameters are Strings, so the compiler cannot catch a swapped pair; the order
     * is username, education, status, desc, userId, idNumber, maritalStatus, residence province,
     * city and district, home province, city, district and detail, mobile, then residenceDetail.
     */
    public ShenfengBean(String username, String education, String status, String desc, String userId, String idNumber, String maritalStatus, String residenceProvince, String residenceCity, String residenceDistrict, String homeProvince, String homeCity, String homeDistrict, String homeDetail, String mobile, String residenceDetail) {
        this.username = username;
        this.education = education;
        this.status = status;
        this.desc = desc;
        this.userId = userId;
        this.idNumber = idNumber;
        this.maritalStatus = maritalStatus;
        this.residenceProvince = residenceProvince;
        this.residenceCity = residenceCity;
        this.residenceDistrict = residenceDistrict;
        this.homeProvince = homeProvince;
        this.homeCity = homeCity;
        this.homeDistrict = homeDistrict;
        this.homeDetail = homeDetail;
        this.mobile = mobile;
        this.residenceDetail = residenceDetail;
    }

    public String getUsername() {
        return username;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation() {
        return education;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setResidenceProvince(String residenceProvince) {
        this.residenceProvince = residenceProvince;
    }

    public String getResidenceProvince() {
        return residenceProvince;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public void setResidenceDistrict(String residenceDistrict) {
        this.residenceDistrict = residenceDistrict;
    }

    public String getResidenceDistrict() {
        return residenceDistrict;
    }

    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeDistrict(String homeDistrict) {
        this.homeDistrict = homeDistrict;
    }

    public String getHomeDistrict() {
        return homeDistrict;
    }

    public void setHomeDetail(String homeDetail) {
        this.homeDetail = homeDetail;
    }

    public String getHomeDetail() {
        return homeDetail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

}
