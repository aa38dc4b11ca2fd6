package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for coaSubType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="coaSubType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CoA Push"/>
 *     &lt;enumeration value="Re-authenticate"/>
 *     &lt;enumeration value="Re-authenticate - Last"/>
 *     &lt;enumeration value="Disconnect"/>
 *     &lt;enumeration value="Re-authenticate - Rerun"/>
 *     &lt;enumeration value="Port Shutdown"/>
 *     &lt;enumeration value="Port Bounce"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "coaSubType")
@XmlEnum
public enum CoaSubType {

    @XmlEnumValue("CoA Push")
    CO_A_PUSH("CoA Push"), @XmlEnumValue("Re-authenticate")
    RE_AUTHENTICATE("Re-authenticate"), @XmlEnumValue("Re-authenticate - Last")
    RE_AUTHENTICATE_LAST("Re-authenticate - Last"), @XmlEnumValue("Disconnect")
    DISCONNECT("Disconnect"), @XmlEnumValue("Re-authenticate - Rerun")
    RE_AUTHENTICATE_RERUN("Re-authenticate - Rerun"), @XmlEnumValue("Port Shutdown")
    PORT_SHUTDOWN("Port Shutdown"), @XmlEnumValue("Port Bounce")
    PORT_BOUNCE("Port Bounce");
    /**
     * Display and wire text, for example CO_A_PUSH holds "CoA Push".
     */
    private final String value;

    CoaSubType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the wire text, including the spaces around the hyphen. Null
     * or unknown input reaches the throw.
     */
    public static CoaSubType fromValue(String v) {
        for (CoaSubType c : CoaSubType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
