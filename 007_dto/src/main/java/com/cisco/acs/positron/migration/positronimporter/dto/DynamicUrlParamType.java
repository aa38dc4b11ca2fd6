package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** 
 * Dynamic URL parameter types for adding dynamic params to redirect URL. 
 *  
 *  
 * <p>Java class for dynamicUrlParamType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="dynamicUrlParamType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Client MAC Address"/>
 *     &lt;enumeration value="Session ID"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "dynamicUrlParamType")
@XmlEnum
public enum DynamicUrlParamType {

    /**
     * The XML text carries spaces and mixed case, so each constant keeps its wire string in both
     * the annotation and the constructor argument.
     */
    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Client MAC Address")
    CLIENT_MAC_ADDRESS("Client MAC Address"),
    @XmlEnumValue("Session ID")
    SESSION_ID("Session ID");
    private final String value;

    DynamicUrlParamType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over three constants; "CLIENT_MAC_ADDRESS" is rejected because only the
     * display text such as "Client MAC Address" matches. Null and unknown input both end in
     * IllegalArgumentException.
     */
    public static DynamicUrlParamType fromValue(String v) {
        for (DynamicUrlParamType c: DynamicUrlParamType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
