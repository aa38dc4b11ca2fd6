/*
 * JAXB binding of the samlAttrType XML enumeration, where each constant carries its XML text in
 * value and fromValue() scans the constants for a match.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "samlAttrType")
@XmlEnum
public enum SamlAttrType {

    INT("INT"),
    STRING("STRING"),
    BOOLEAN("BOOLEAN"),
    /**
     * XmlEnumValue makes JAXB use IPV4 as the XML text instead of the Java name IPV_4.
     */
    @XmlEnumValue("IPV4")
    IPV_4("IPV4");
    private final String value;

    SamlAttrType(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SamlAttrType fromValue(final String v) {
        for (SamlAttrType c: SamlAttrType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
