package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

// Valid license types for this model entity.
/**
 * <p>Java class for licenseType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="licenseType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INTERMEDIATE"/>
 *     &lt;enumeration value="PREMIUM"/>
 *     &lt;enumeration value="BASE"/>
 *     &lt;enumeration value="TACACSplus"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "licenseType")
@XmlEnum
public enum LicenseType {

    /**
     * Wire strings equal the names except TACAC_SPLUS, whose XML text is the mixed-case
     * "TACACSplus".
     */
    INTERMEDIATE("INTERMEDIATE"),
    PREMIUM("PREMIUM"),
    BASE("BASE"),
    /**
     * Keeps the XML text "TACACSplus"; without it the binding would expect the Java name
     * TACAC_SPLUS.
     */
    @XmlEnumValue("TACACSplus")
    TACAC_SPLUS("TACACSplus");
    /**
     * fromValue compares against this field, so it must match each constant's XML text.
     */
    private final String value;

    LicenseType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on wire text: "TACACSplus" returns TACAC_SPLUS, but "TACAC_SPLUS" or "TACACSPLUS"
     * throws IllegalArgumentException, as does null.
     */
    public static LicenseType fromValue(String v) {
        for (LicenseType c: LicenseType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
