package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for coaTypeNadProfile.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="coaTypeNadProfile">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SNMP"/>
 *     &lt;enumeration value="Not Supported"/>
 *     &lt;enumeration value="RADIUS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "coaTypeNadProfile")
@XmlEnum
public enum CoaTypeNadProfile {

    SNMP("SNMP"), @XmlEnumValue("Not Supported")
    NOT_SUPPORTED("Not Supported"), RADIUS("RADIUS");
    private final String value;

    CoaTypeNadProfile(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the wire text, so "NOT_SUPPORTED" throws while "Not Supported" resolves. Null also
     * throws IllegalArgumentException.
     */
    public static CoaTypeNadProfile fromValue(String v) {
        for (CoaTypeNadProfile c : CoaTypeNadProfile.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
