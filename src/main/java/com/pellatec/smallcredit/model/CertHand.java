/*
 * Set the uploaded handheld picture's name through setFname; once the server's answer is parsed,
 * getStatus tells whether it was accepted.
 */
package com.pellatec.smallcredit.model;

/**
 * 手持身份证照: the uploaded file's name and, in the server's answer, whether it was accepted.
 */
public class CertHand {

    private String fname;

    private boolean status;

    public void setFname(String fname) {
        this.fname = fname;
    }

    public boolean getStatus() {
        return status;
    }
}
