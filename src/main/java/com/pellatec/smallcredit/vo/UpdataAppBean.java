/*
 * Holds a response with an int errno, an errmsg text, an int time and an UpdataAppBean_data
 * payload of latest_version, online_status, force_update and update_log. The types only store
 * values; acting on the two flags is left to callers.
 */
package com.pellatec.smallcredit.vo;

public class UpdataAppBean {
    private int errno;
    private String errmsg;
    private int time;
    /**
     * Null after the no-argument constructor until setData is called.
     */
    private UpdataAppBean_data data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public UpdataAppBean_data getData() {
        return data;
    }

    public void setData(UpdataAppBean_data data) {
        this.data = data;
    }

    public UpdataAppBean() {

    }

    public UpdataAppBean(int errno, String errmsg, int time, UpdataAppBean_data data) {
        this.errno = errno;
        this.errmsg = errmsg;
        this.time = time;
        this.data = data;
    }

    /**
     * Inner class, so an instance must be created through an UpdataAppBean; its no-argument
     * constructor leaves both booleans false and both Strings null.
     */
    public class UpdataAppBean_data{
        /**
         * A String, so any comparison with another version happens outside this class.
         */
        private String latest_version;
        private boolean online_status;
        private boolean force_update;
        private String update_log;

        public void setLatest_version(String latest_version) {
            this.latest_version = latest_version;
        }

        public String getLatest_version() {
            return latest_version;
        }

        public void setOnline_status(boolean online_status){
            this.online_status = online_status;
        }

        public boolean getOnline_status() {
            return online_status;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }

        public boolean getForce_update() {
            return force_update;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public UpdataAppBean_data(String latest_version, boolean online_status, boolean force_update, String update_log) {
            this.latest_version = latest_version;
            this.online_status = online_status;
            this.force_update = force_update;
            this.update_log = update_log;
        }

        public UpdataAppBean_data(){

        }
    }

}
