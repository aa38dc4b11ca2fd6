package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for certificate-template-keyType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="certificate-template-keyType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EC"/>
 *     &lt;enumeration value="RSA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "certificate-template-keyType")
@XmlEnum
public enum CertificateTemplateKeyType {

    /**
     * Names are the XML literals, so only "EC" and "RSA" are accepted.
     */
    EC, RSA;

    public String value() {
        return name();
    }

    /**
     * valueOf lookup. "rsa" fails by case, and null throws NullPointerException.
     */
    public static CertificateTemplateKeyType fromValue(String v) {
        return valueOf(v);
    }

}
