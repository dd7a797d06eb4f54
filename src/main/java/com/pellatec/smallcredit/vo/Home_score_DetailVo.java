/*
 * Carries a score detail answer: an error number and message, plus a list of entries. Each entry
 * has a score and attribute rows giving a name, level, description and icon.
 */
package com.pellatec.smallcredit.vo;

import java.io.Serializable;
import java.util.List;

/** An agency's score detail (v1 envelope): the score and its attributes. */
public class Home_score_DetailVo implements Serializable {

    private int errno;
    private String errmsg;
    private List<Home_score_data> data;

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

    public List<Home_score_data> getData() {
        return data;
    }

    /**
     * Every nested class is Serializable too, so the whole object graph can be serialized. Any new
     * field type must also be Serializable, or writing fails.
     */
    public static class Home_score_data implements Serializable {
        /**
         * The score and all attribute fields are strings, so a reader that needs a number must
         * parse it.
         */
        private String score;
        private List<Home_score_list> attributes;

        public String getScore() {
            return score;
        }

        public List<Home_score_list> getAttributes() {
            return attributes;
        }
    }

    /** One attribute of the score: its name, level, description and icon. */
    public static class Home_score_list implements Serializable {
        private String attribute;
        private String level;
        private String desc;
        private String icon;

        public String getAttribute() {
            return attribute;
        }

        public String getLevel() {
            return level;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }
}
