package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * failure type
 * 
 * <p>Java class for failureType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="failureType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OPERATION_UNSUPPORTED"/>
 *     &lt;enumeration value="OPERATION_UNKNOWN"/>
 *     &lt;enumeration value="SESSION_LOOKUP_FAILURE"/>
 *     &lt;enumeration value="EPS_STATUS_FAILURE"/>
 *     &lt;enumeration value="INVALID_MAC_ADDRESS"/>
 *     &lt;enumeration value="EPS_INCORRECT_NODE"/>
 *     &lt;enumeration value="LICENSE_INVALID"/>
 *     &lt;enumeration value="EPS_DISABLED"/>
 *     &lt;enumeration value="RADIUS_FAILURE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "failureType")
@XmlEnum
public enum FailureType {

    /**
     * Each name is the serialized failure code; renaming one changes the text read and written.
     */
    OPERATION_UNSUPPORTED,
    OPERATION_UNKNOWN,
    SESSION_LOOKUP_FAILURE,
    EPS_STATUS_FAILURE,
    INVALID_MAC_ADDRESS,
    EPS_INCORRECT_NODE,
    LICENSE_INVALID,
    EPS_DISABLED,
    RADIUS_FAILURE;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so input must match a name exactly; null throws NullPointerException and
     * unknown codes throw IllegalArgumentException.
     */
    public static FailureType fromValue(String v) {
        return valueOf(v);
    }

}
