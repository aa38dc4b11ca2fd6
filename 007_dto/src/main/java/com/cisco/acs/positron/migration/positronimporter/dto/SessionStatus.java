/*
 * JAXB binding of the sessionStatus XML enumeration, whose XML texts are capitalized words rather
 * than the upper-case constant names.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "sessionStatus")
@XmlEnum
public enum SessionStatus {

    @XmlEnumValue("Stopped")
    STOPPED("Stopped"),
    @XmlEnumValue("Authenticated")
    AUTHENTICATED("Authenticated"),
    @XmlEnumValue("Started")
    STARTED("Started");
    private final String value;

    SessionStatus(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan that compares the stored text exactly, so Started returns STARTED, but STARTED
     * or null match nothing and throw IllegalArgumentException.
     */
    public static SessionStatus fromValue(final String v) {
        for (SessionStatus c: SessionStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
