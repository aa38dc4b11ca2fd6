package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for certificateType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="certificateType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OCSP"/>
 *     &lt;enumeration value="CA_SERVER"/>
 *     &lt;enumeration value="SYSTEM"/>
 *     &lt;enumeration value="ENDPOINT"/>
 *     &lt;enumeration value="TRUST"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "certificateType")
@XmlEnum
public enum CertificateType {

    /**
     * Each constant name is exactly its XML value, so CA_SERVER is serialized with its underscore.
     */
    OCSP, CA_SERVER, SYSTEM, ENDPOINT, TRUST;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive lookup by name. Unknown input throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static CertificateType fromValue(String v) {
        return valueOf(v);
    }

}
