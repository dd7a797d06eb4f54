/*
 * Serializable tag with an id, name, type and value; isLevel calls equals on the "level" constant,
 * so a null card_type gives false.
 */
package com.pellatec.smallcredit.model;

import java.io.Serializable;

public class CardTagDto implements Serializable {

    private static final long serialVersionUID = -6494552835581023516L;

    public int tag_id;
    public String tag_name;
    public String card_type;
    public String card_val;

    public static final String CARD_TYPE_LEVEL = "level";
    public static final String CARD_TYPE_TEXT = "text";

    public boolean isLevel() {
        return CARD_TYPE_LEVEL.equals(card_type);
    }
}
