/*
 * Maps month names between enum constants and their capitalized XML text. The constants are not
 * declared in calendar order, so ordinal() and the order of values() do not follow the months, and
 * fromValue finds a month by scanning all constants for an exact string match.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "nsfMonthlyConditionEnum")
@XmlEnum
public enum NsfMonthlyConditionEnum {

    @XmlEnumValue("February")
    FEBRUARY("February"),
    @XmlEnumValue("June")
    JUNE("June"),
    @XmlEnumValue("October")
    OCTOBER("October"),
    @XmlEnumValue("August")
    AUGUST("August"),
    @XmlEnumValue("Sepetember")
    SEPETEMBER("Sepetember"),
    @XmlEnumValue("July")
    JULY("July"),
    @XmlEnumValue("December")
    DECEMBER("December"),
    @XmlEnumValue("April")
    APRIL("April"),
    @XmlEnumValue("May")
    MAY("May"),
    @XmlEnumValue("January")
    JANUARY("January"),
    @XmlEnumValue("November")
    NOVEMBER("November"),
    @XmlEnumValue("March")
    MARCH("March");
    private final String value;

    NsfMonthlyConditionEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case-sensitive: fromValue("March") returns MARCH, but "MARCH" or "march" throws
     * IllegalArgumentException carrying the rejected text.
     */
    public static NsfMonthlyConditionEnum fromValue(String v) {
        for (NsfMonthlyConditionEnum c : NsfMonthlyConditionEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
