/*
 * JAXB binding of the ruleType XML enumeration; each constant is written to XML as its exact name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ruleType")
@XmlEnum
public enum RuleType {

    DICTIONARY,
    AV,
    HD,
    AS,
    REGULAR,
    WUSU,
    APPVIS,
    PM,
    AM, 
    FW;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive; text that matches no constant throws IllegalArgumentException.
     */
    public static RuleType fromValue(final String v) {
        return valueOf(v);
    }

}
