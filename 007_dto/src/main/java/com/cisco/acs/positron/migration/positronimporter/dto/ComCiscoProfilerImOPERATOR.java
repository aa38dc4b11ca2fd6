/*
 * Binds profiler condition operators to XML through JAXB. Each constant's XML text is a spaced,
 * mixed-case phrase kept in a field, not its Java name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.OPERATOR")
@XmlEnum
public enum ComCiscoProfilerImOPERATOR {

    @XmlEnumValue("Ends with")
    ENDS_WITH("Ends with"),
    @XmlEnumValue("Equals")
    EQUALS("Equals"),
    @XmlEnumValue("Starts with")
    STARTS_WITH("Starts with"),
    @XmlEnumValue("Not Equal")
    NOT_EQUAL("Not Equal"),
    @XmlEnumValue("Less than")
    LESS_THAN("Less than"),
    @XmlEnumValue("Not contains")
    NOT_CONTAINS("Not contains"),
    @XmlEnumValue("Contains")
    CONTAINS("Contains"),
    @XmlEnumValue("Matches")
    MATCHES("Matches"),
    @XmlEnumValue("Not ends with")
    NOT_ENDS_WITH("Not ends with"),
    @XmlEnumValue("Greater than")
    GREATER_THAN("Greater than"),
    @XmlEnumValue("Not starts with")
    NOT_STARTS_WITH("Not starts with");
    private final String value;

    ComCiscoProfilerImOPERATOR(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order for an exact, case-sensitive match. "Starts with"
     * yields STARTS_WITH, while "STARTS_WITH", "starts with" or null falls through to the
     * IllegalArgumentException.
     */
    public static ComCiscoProfilerImOPERATOR fromValue(String v) {
        for (ComCiscoProfilerImOPERATOR c: ComCiscoProfilerImOPERATOR.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
