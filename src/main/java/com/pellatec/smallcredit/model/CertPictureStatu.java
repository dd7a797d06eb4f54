/*
 * Pairs a local image File with an upload flag meant to hold IS_UPLOAD (1) or NOT_UPLOAD (2). The
 * int starts at 0, which matches neither constant until the setter runs.
 */
package com.pellatec.smallcredit.model;

import java.io.File;

/**
 * 身份证照片状态(实体类)
 */
public class CertPictureStatu {

    /**
     * 文件
     */
    private File file;
    /**
     * 是否上传
     * 1：已上传；2：未传
     */
    private int uploadStatu;

    public static final int IS_UPLOAD = 1;
    public static final int NOT_UPLOAD = 2;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getUploadStatu() {
        return uploadStatu;
    }

    public void setUploadStatu(int uploadStatu) {
        this.uploadStatu = uploadStatu;
    }
}
