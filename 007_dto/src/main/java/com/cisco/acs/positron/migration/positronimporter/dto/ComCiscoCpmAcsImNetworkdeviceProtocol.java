package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for com.cisco.cpm.acs.im.networkdevice.Protocol.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="com.cisco.cpm.acs.im.networkdevice.Protocol">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TACACS_PLUS"/>
 *     &lt;enumeration value="RADIUS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "com.cisco.cpm.acs.im.networkdevice.Protocol")
@XmlEnum
public enum ComCiscoCpmAcsImNetworkdeviceProtocol {

    /**
     * Constant names are the XML literals. TACACS_PLUS is written with its underscore.
     */
    TACACS_PLUS, RADIUS;

    public String value() {
        return name();
    }

    /**
     * valueOf lookup. Unknown or differently cased input throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static ComCiscoCpmAcsImNetworkdeviceProtocol fromValue(String v) {
        return valueOf(v);
    }

}
