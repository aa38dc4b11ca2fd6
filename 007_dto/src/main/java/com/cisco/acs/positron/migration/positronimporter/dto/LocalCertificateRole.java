/*
 * Maps local certificate role names to and from their XML text under JAXB; each constant stores
 * the exact string written to XML, and fromValue reverses value() by scanning all constants for an
 * equal string.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "localCertificateRole")
@XmlEnum
public enum LocalCertificateRole {

    PXGRID("PXGRID"),
    PORTAL("PORTAL"),
    PROFILE_SIGNING("PROFILE_SIGNING"),
    APNS("APNS"),
    /**
     * The XML text here differs from the constant name, so this annotation tells JAXB which string
     * to write and read.
     */
    @XmlEnumValue("NO_SSOCert")
    NO_SSO_CERT("NO_SSOCert"),
    SAML("SAML"),
    EAP("EAP"),
    CMCS("CMCS"),
    RABBITMQ("RABBITMQ"),
    GENERIC("GENERIC"),
    DTLS("DTLS"),
    MGMT("MGMT"),
    UNKNOWN("UNKNOWN"),
    ISE_INTERMEDIATE_CA("ISE_INTERMEDIATE_CA");
    private final String value;

    LocalCertificateRole(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static LocalCertificateRole fromValue(String v) {
        for (LocalCertificateRole c : LocalCertificateRole.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
