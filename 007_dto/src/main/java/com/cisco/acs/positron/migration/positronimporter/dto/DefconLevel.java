/*
 * Binds the five defcon levels to XML through JAXB. Each constant's XML text is stored in a field
 * because the Java names add an underscore before the digit.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "defconLevel")
@XmlEnum
public enum DefconLevel {

    @XmlEnumValue("DEFCON5_NORMAL")
    DEFCON_5_NORMAL("DEFCON5_NORMAL"),
    @XmlEnumValue("DEFCON3_SUBSTANTIAL")
    DEFCON_3_SUBSTANTIAL("DEFCON3_SUBSTANTIAL"),
    @XmlEnumValue("DEFCON2_SEVERE")
    DEFCON_2_SEVERE("DEFCON2_SEVERE"),
    @XmlEnumValue("DEFCON4_MODERATE")
    DEFCON_4_MODERATE("DEFCON4_MODERATE"),
    @XmlEnumValue("DEFCON1_CRITICAL")
    DEFCON_1_CRITICAL("DEFCON1_CRITICAL");
    private final String value;

    DefconLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the stored text exactly, so "DEFCON2_SEVERE" yields DEFCON_2_SEVERE while
     * "DEFCON_2_SEVERE" throws. Declaration order, and so ordinal(), runs 5, 3, 2, 4, 1, not by
     * level.
     */
    public static DefconLevel fromValue(String v) {
        for (DefconLevel c: DefconLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
