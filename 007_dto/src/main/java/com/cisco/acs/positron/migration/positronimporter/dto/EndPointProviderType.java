package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Provider Type could be BYOD, PROFILER, MDM_PARTNER, MDM_NATIVE
/**
 * 
 * 
 * <p>Java class for endPointProviderType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="endPointProviderType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BYOD"/>
 *     &lt;enumeration value="PROFILER"/>
 *     &lt;enumeration value="MDM_PARTNER"/>
 *     &lt;enumeration value="MDM_NATIVE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "endPointProviderType")
@XmlEnum
public enum EndPointProviderType {

    /**
     * Constant names are the XML text, so renaming any of the four provider types breaks stored
     * documents.
     */
    BYOD,
    PROFILER,
    MDM_PARTNER,
    MDM_NATIVE;

    public String value() {
        return name();
    }

    /**
     * Exact match via valueOf; null throws NullPointerException and unknown values
     * IllegalArgumentException.
     */
    public static EndPointProviderType fromValue(String v) {
        return valueOf(v);
    }

}
