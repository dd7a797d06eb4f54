/*
 * Stores six values for one entry: a name, an int img and four Strings, letterEdu, keYongEdu,
 * letterPrice and keYongPrice. The amounts stay as text, so nothing here parses or compares them.
 */
package com.pellatec.smallcredit.vo;

//卡的实体类
public class MyLetter {
    private String name;
    private int img;
    private String letterEdu;
    private String keYongEdu;
    private String letterPrice;
    private String keYongPrice;

    /**
     * The only constructor; four arguments are Strings in a fixed order, so swapping letterEdu and
     * keYongEdu, or the two Price values, compiles but stores the wrong data.
     */
    public MyLetter(String name, int img, String letterEdu, String keYongEdu, String letterPrice, String keYongPrice) {
        this.name = name;
        this.img = img;
        this.letterEdu = letterEdu;
        this.keYongEdu = keYongEdu;
        this.letterPrice = letterPrice;
        this.keYongPrice = keYongPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getLetterEdu() {
        return letterEdu;
    }

    public void setLetterEdu(String letterEdu) {
        this.letterEdu = letterEdu;
    }

    public String getKeYongEdu() {
        return keYongEdu;
    }

    public void setKeYongEdu(String keYongEdu) {
        this.keYongEdu = keYongEdu;
    }

    public String getLetterPrice() {
        return letterPrice;
    }

    public void setLetterPrice(String letterPrice) {
        this.letterPrice = letterPrice;
    }

    public String getKeYongPrice() {
        return keYongPrice;
    }

    public void setKeYongPrice(String keYongPrice) {
        this.keYongPrice = keYongPrice;
    }
}
