/*
 * JAXB binding of the serverOption XML enumeration; each constant stores its mixed-case XML text,
 * which value() returns and fromValue() looks up.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serverOption")
@XmlEnum
public enum ServerOption {

    @XmlEnumValue("WSUSLocal")
    WSUS_LOCAL("WSUSLocal"),
    @XmlEnumValue("WSUSMicrosoft")
    WSUS_MICROSOFT("WSUSMicrosoft");
    private final String value;

    ServerOption(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match, so WSUSLocal gives WSUS_LOCAL, while wsuslocal or null throws
     * IllegalArgumentException.
     */
    public static ServerOption fromValue(final String v) {
        for (ServerOption c: ServerOption.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
