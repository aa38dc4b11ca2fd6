/*
 * Maps weekday names between enum constants and capitalized XML text; declaration order starts at
 * Tuesday, so ordinal() does not give a day-of-week number.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "nsfWeeklyConditionEnum")
@XmlEnum
public enum NsfWeeklyConditionEnum {

    @XmlEnumValue("Tuesday")
    TUESDAY("Tuesday"),
    @XmlEnumValue("Friday")
    FRIDAY("Friday"),
    @XmlEnumValue("Saturday")
    SATURDAY("Saturday"),
    @XmlEnumValue("Thursday")
    THURSDAY("Thursday"),
    @XmlEnumValue("Sunday")
    SUNDAY("Sunday"),
    @XmlEnumValue("Wednesday")
    WEDNESDAY("Wednesday"),
    @XmlEnumValue("Monday")
    MONDAY("Monday");
    private final String value;

    NsfWeeklyConditionEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A null argument matches nothing, since equals is called on each stored value, and ends in
     * IllegalArgumentException with a null message.
     */
    public static NsfWeeklyConditionEnum fromValue(String v) {
        for (NsfWeeklyConditionEnum c : NsfWeeklyConditionEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
