/*
 * JAXB binding of the snmpNadPortDetectionMethodNadProfile XML enumeration. Its XML texts contain
 * spaces, so each constant keeps its own text in value for value() and fromValue().
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "snmpNadPortDetectionMethodNadProfile")
@XmlEnum
public enum SnmpNadPortDetectionMethodNadProfile {

    @XmlEnumValue("Relevant RADIUS Attribute")
    RELEVANT_RADIUS_ATTRIBUTE("Relevant RADIUS Attribute"),
    @XmlEnumValue("SNMP MIB")
    SNMP_MIB("SNMP MIB");
    private final String value;

    SnmpNadPortDetectionMethodNadProfile(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Needs the exact spaced text, so SNMP MIB returns SNMP_MIB, while SNMP_MIB or null throws
     * IllegalArgumentException.
     */
    public static SnmpNadPortDetectionMethodNadProfile fromValue(final String v) {
        for (SnmpNadPortDetectionMethodNadProfile c: SnmpNadPortDetectionMethodNadProfile.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
