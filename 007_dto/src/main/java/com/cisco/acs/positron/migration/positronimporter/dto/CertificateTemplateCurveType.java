package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for certificate-template-curveType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="certificate-template-curveType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="P521"/>
 *     &lt;enumeration value="P192"/>
 *     &lt;enumeration value="P256"/>
 *     &lt;enumeration value="P384"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "certificate-template-curveType")
@XmlEnum
public enum CertificateTemplateCurveType {

    /**
     * Schema literals such as "P521" differ from the constant names, such as P_521, so both the
     * annotation and the constructor argument carry the literal.
     */
    @XmlEnumValue("P521")
    P_521("P521"), @XmlEnumValue("P192")
    P_192("P192"), @XmlEnumValue("P256")
    P_256("P256"), @XmlEnumValue("P384")
    P_384("P384");
    /**
     * Wire literal used by value() and fromValue. For example, P_256 holds "P256".
     */
    private final String value;

    CertificateTemplateCurveType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup by wire text, so passing name() output like "P_384" throws IllegalArgumentException.
     * Null reaches the throw too.
     */
    public static CertificateTemplateCurveType fromValue(String v) {
        for (CertificateTemplateCurveType c : CertificateTemplateCurveType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
