/*
 * Binds three dictionary attribute kinds to XML through JAXB. fromValue(String) uses Enum.valueOf,
 * so unknown or differently cased text throws IllegalArgumentException.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.cpm.nsf.api.enums.DictionaryAttrTypeEnum")
@XmlEnum
public enum ComCiscoCpmNsfApiEnumsDictionaryAttrTypeEnum {

    ENTITY_ATTR,
    PIP_ATTR,
    MSG_ATTR;

    public String value() {
        return name();
    }

    public static ComCiscoCpmNsfApiEnumsDictionaryAttrTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
