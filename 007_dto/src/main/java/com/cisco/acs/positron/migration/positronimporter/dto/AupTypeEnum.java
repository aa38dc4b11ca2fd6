package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for aupTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="aupTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NOTUSED"/>
 *     &lt;enumeration value="FIRSTLOGIN"/>
 *     &lt;enumeration value="EVERYLOGIN"/>
 *     &lt;enumeration value="BOTH"/>
 *     &lt;enumeration value="ACCEPT"/>
 *     &lt;enumeration value="LINK"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "aupTypeEnum")
@XmlEnum
public enum AupTypeEnum {

    /**
     * Each constant name is the exact XML string, so renaming one breaks reading of stored
     * documents.
     */
    NOTUSED, FIRSTLOGIN, EVERYLOGIN, BOTH, ACCEPT, LINK;

    public String value() {
        return name();
    }

    /**
     * valueOf lookup, so "Both" fails while "BOTH" works. Null throws NullPointerException.
     */
    public static AupTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
