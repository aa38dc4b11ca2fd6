package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for certauth-info-type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="certauth-info-type">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INTERNAL"/>
 *     &lt;enumeration value="EXTERNAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "certauth-info-type")
@XmlEnum
public enum CertauthInfoType {

    /**
     * These names are the XML literals for the certauth-info-type schema type.
     */
    INTERNAL, EXTERNAL;

    public String value() {
        return name();
    }

    /**
     * valueOf lookup is case-sensitive. Unknown input throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static CertauthInfoType fromValue(String v) {
        return valueOf(v);
    }

}
