/*
 * Maps the lowercase XML literals of schema type praEnforcementAction to uppercase constants;
 * XmlEnumValue tells JAXB the literal, and the constructor keeps the same string for value() and
 * fromValue().
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "praEnforcementAction")
@XmlEnum
public enum PraEnforcementAction {

    @XmlEnumValue("remediate")
    REMEDIATE("remediate"),
    @XmlEnumValue("unknown")
    UNKNOWN("unknown"),
    @XmlEnumValue("continue")
    CONTINUE("continue"),
    @XmlEnumValue("logoff")
    LOGOFF("logoff");

    private final String value;

    PraEnforcementAction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches case-sensitively on the literal: fromValue("logoff") gives LOGOFF, but "LOGOFF"
     * throws IllegalArgumentException.
     */
    public static PraEnforcementAction fromValue(String v) {
        for (PraEnforcementAction c : PraEnforcementAction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
