package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for avasType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="avasType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UNKNOWN"/>
 *     &lt;enumeration value="INSTALLATION"/>
 *     &lt;enumeration value="UP_TO_DATE"/>
 *     &lt;enumeration value="DEFINITION"/>
 *     &lt;enumeration value="ENABLED"/>
 *     &lt;enumeration value="APP_VIS_INSTALLED"/>
 *     &lt;enumeration value="APP_VIS_RUNNNING"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "avasType")
@XmlEnum
public enum AvasType {

    /**
     * APP_VIS_RUNNNING has three Ns in the schema. Correcting the spelling would stop existing XML
     * values from matching.
     */
    UNKNOWN, INSTALLATION, UP_TO_DATE, DEFINITION, ENABLED, APP_VIS_INSTALLED, APP_VIS_RUNNNING;

    public String value() {
        return name();
    }

    /**
     * The input must match a name exactly, including APP_VIS_RUNNNING. Otherwise it throws
     * IllegalArgumentException, or NullPointerException for null.
     */
    public static AvasType fromValue(String v) {
        return valueOf(v);
    }

}
