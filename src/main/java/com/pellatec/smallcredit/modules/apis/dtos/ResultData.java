/*
 * A generic answer envelope. Callers test isOkay before trusting data, which is the payload and
 * may be null.
 */
package com.pellatec.smallcredit.modules.apis.dtos;

/**
 * The server's answer envelope: {@code errno} 200 is success, {@code errmsg} says what happened.
 */
public class ResultData<T> {

    public int errno;

    public String errmsg;

    public long time;

    public T data;

    public boolean isOkay() {
        return errno == 200;
    }
}
