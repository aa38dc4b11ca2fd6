package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for certificateExpirationStatus.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="certificateExpirationStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="GOOD"/>
 *     &lt;enumeration value="EXPIRE30"/>
 *     &lt;enumeration value="EXPIRED"/>
 *     &lt;enumeration value="EXPIRE90"/>
 *     &lt;enumeration value="ISSUER_EXPIRED"/>
 *     &lt;enumeration value="EXPIRE60"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "certificateExpirationStatus")
@XmlEnum
public enum CertificateExpirationStatus {

    GOOD("GOOD"), @XmlEnumValue("EXPIRE30")
    EXPIRE_30("EXPIRE30"), EXPIRED("EXPIRED"), @XmlEnumValue("EXPIRE90")
    EXPIRE_90("EXPIRE90"), ISSUER_EXPIRED("ISSUER_EXPIRED"), @XmlEnumValue("EXPIRE60")
    EXPIRE_60("EXPIRE60");
    /**
     * The wire text checked by fromValue. It must equal the XML literal for every constant,
     * annotated or not.
     */
    private final String value;

    CertificateExpirationStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches by wire text, so "EXPIRE30" resolves while "EXPIRE_30" throws. Null also falls
     * through to the throw.
     */
    public static CertificateExpirationStatus fromValue(String v) {
        for (CertificateExpirationStatus c : CertificateExpirationStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
