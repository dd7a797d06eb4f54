/*
 * Serializable record of one scored attribute: its type, a float level, name, display text,
 * description and icon. It has no methods, so callers read the public fields directly.
 */
package com.pellatec.smallcredit.model;

import java.io.Serializable;

public class CreditScoreAnalysisAttributesDto implements Serializable {

    private static final long serialVersionUID = -3625292035315791961L;
    /**
     * 字段类型
     */
    public String attribute;
    /**
     * 字段等级
     */
    public float level;
    /**
     * 字段名称
     */
    public String name;
    /**
     * 字段内容
     */
    public String display;
    /**
     * 描述
     */
    public String desc;
    /**
     * 图标
     */
    public String icon;
}
