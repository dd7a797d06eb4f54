/*
 * Wraps a code, an info text and a Data payload in a Serializable object. Data holds three arrays
 * of lists, one each of Kaola, Zhongzhichen and Zhongchengxin entries, and each entry is a score
 * and an assessment_time kept as Strings. The three entry classes have the same shape but are
 * separate types, so one cannot stand in for another. Every field is public as well as reachable
 * through getters and setters. Data and the entry classes are non-static inner classes, so each
 * needs an enclosing instance to be created.
 */
package com.pellatec.smallcredit.vo;

import java.io.Serializable;
import java.util.List;

public class MyBean implements Serializable{
    /**
     * Set to 1 here and in each nested class; Java serialization compares this value when reading
     * an object back, and a mismatch makes reading fail.
     */
    private static final long serialVersionUID = 1L;
    public int code;
    public Data data;
    public String info;

    public MyBean(int code, Data data, String info) {
        this.code = code;
        this.data = data;
        this.info = info;
    }

    public MyBean() {

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Package-private, so code outside this package cannot name the type even though getData is
     * public. As an inner class, serializing a Data also writes its enclosing MyBean, which works
     * because MyBean is Serializable.
     */
    class Data implements Serializable{

        private static final long serialVersionUID = 1L;
        /**
         * Each field is an array whose elements are Lists, so a value is reached in two steps,
         * e.g. kaola[0].get(0).score; either level may be null or empty.
         */
        public List<Kaola>[] kaola;
        public List<Zhongzhichen>[] zhongzhichen;
        public List<Zhongchengxin>[] zhongchengxin;

        public Data(List<Kaola>[] kaola, List<Zhongzhichen>[] zhongzhichen, List<Zhongchengxin>[] zhongchengxin) {
            this.kaola = kaola;
            this.zhongzhichen = zhongzhichen;
            this.zhongchengxin = zhongchengxin;
        }

        public Data() {

        }

        public List<Kaola>[] getKaola() {
            return kaola;
        }

        public void setKaola(List<Kaola>[] kaola) {
            this.kaola = kaola;
        }

        public List<Zhongzhichen>[] getZhongzhichen() {
            return zhongzhichen;
        }

        public void setZhongzhichen(List<Zhongzhichen>[] zhongzhichen) {
            this.zhongzhichen = zhongzhichen;
        }

        public List<Zhongchengxin>[] getZhongchengxin() {
            return zhongchengxin;
        }

        public void setZhongchengxin(List<Zhongchengxin>[] zhongchengxin) {
            this.zhongchengxin = zhongchengxin;
        }

        /**
         * Inner class of Data, so an instance needs a Data, which itself needs a MyBean; score is
         * a String and is not parsed to a number here.
         */
        class Kaola implements Serializable{
            private static final long serialVersionUID = 1L;
            public String score;
            public String assessment_time;

            public Kaola(String score, String assessment_time) {
                this.score = score;
                this.assessment_time = assessment_time;
            }

            public Kaola() {

            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAssessment_time() {
                return assessment_time;
            }

            public void setAssessment_time(String assessment_time) {
                this.assessment_time = assessment_time;
            }


        }

        class Zhongchengxin implements Serializable{
            private static final long serialVersionUID = 1L;
            public String score;
            public String assessment_time;

            public Zhongchengxin(String score, String assessment_time) {
                this.score = score;
                this.assessment_time = assessment_time;
            }

            public Zhongchengxin() {

            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAssessment_time() {
                return assessment_time;
            }

            public void setAssessment_time(String assessment_time) {
                this.assessment_time = assessment_time;
            }
        }

        class Zhongzhichen implements Serializable{
            private static final long serialVersionUID = 1L;
            public String score;
            public String assessment_time;

            public Zhongzhichen(String score, String assessment_time) {
                this.score = score;
                this.assessment_time = assessment_time;
            }

            public Zhongzhichen() {

            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAssessment_time() {
                return assessment_time;
            }

            public void setAssessment_time(String assessment_time) {
                this.assessment_time = assessment_time;
            }
        }

    }
}
