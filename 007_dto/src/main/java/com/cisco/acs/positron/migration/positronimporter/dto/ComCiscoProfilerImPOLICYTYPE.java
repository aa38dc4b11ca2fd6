/*
 * Binds four policy type constants to XML through JAXB. Each constant's camel-case XML text is
 * kept in a field that value() returns and fromValue(String) searches.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.POLICYTYPE")
@XmlEnum
public enum ComCiscoProfilerImPOLICYTYPE {

    @XmlEnumValue("IOTCreated")
    IOT_CREATED("IOTCreated"),
    @XmlEnumValue("AdminModified")
    ADMIN_MODIFIED("AdminModified"),
    @XmlEnumValue("CiscoProvided")
    CISCO_PROVIDED("CiscoProvided"),
    @XmlEnumValue("AdminCreated")
    ADMIN_CREATED("AdminCreated");
    private final String value;

    ComCiscoProfilerImPOLICYTYPE(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search by exact text, so "AdminCreated" yields ADMIN_CREATED, but "ADMIN_CREATED" or
     * null throws IllegalArgumentException.
     */
    public static ComCiscoProfilerImPOLICYTYPE fromValue(String v) {
        for (ComCiscoProfilerImPOLICYTYPE c: ComCiscoProfilerImPOLICYTYPE.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
