/*
 * Binds the two DC-PROTOCOL XML values through JAXB. Each constant's XML text is stored in a field
 * because AGENT is written as "Agent".
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DC-PROTOCOL")
@XmlEnum
public enum DCPROTOCOL {

    WMI("WMI"),
    @XmlEnumValue("Agent")
    AGENT("Agent");
    private final String value;

    DCPROTOCOL(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only: "WMI" and "Agent" resolve, while "AGENT" throws IllegalArgumentException.
     */
    public static DCPROTOCOL fromValue(String v) {
        for (DCPROTOCOL c: DCPROTOCOL.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
