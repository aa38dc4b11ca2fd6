/*
 * Binds the USER and SYSTEM dictionary kinds to XML through JAXB, using each constant's name as
 * its text in both directions.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.cpm.nsf.api.enums.DictionaryTypeEnum")
@XmlEnum
public enum ComCiscoCpmNsfApiEnumsDictionaryTypeEnum {

    USER,
    SYSTEM;

    public String value() {
        return name();
    }

    public static ComCiscoCpmNsfApiEnumsDictionaryTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
