package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for licenseCategory.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="licenseCategory">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CONSUMED"/>
 *     &lt;enumeration value="ALLOWED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "licenseCategory")
@XmlEnum
public enum LicenseCategory {

    /**
     * Names are the serialized categories; renaming one breaks stored values.
     */
    CONSUMED,
    ALLOWED;

    public String value() {
        return name();
    }

    /**
     * Exact match via valueOf; null throws NullPointerException and unknown text throws
     * IllegalArgumentException.
     */
    public static LicenseCategory fromValue(String v) {
        return valueOf(v);
    }

}
