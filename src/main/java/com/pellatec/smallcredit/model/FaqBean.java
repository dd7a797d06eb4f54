/*
 * Title and answer-page link of one common question as loadFaqs returns it; getters only.
 */
package com.pellatec.smallcredit.model;

/**
 * 帮助中心的常见问题：标题和答案页面的地址
 */
public class FaqBean {

    private String title;

    /**
     * 答案页面
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
