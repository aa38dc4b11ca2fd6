/*
 * Maps the four attribute direction constants to and from XML through JAXB, where each constant's
 * XML text is its own name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.cpm.nsf.api.enums.AttrDirectionEnum")
@XmlEnum
public enum ComCiscoCpmNsfApiEnumsAttrDirectionEnum {

    BOTH,
    NONE,
    IN,
    OUT;

    public String value() {
        return name();
    }

    public static ComCiscoCpmNsfApiEnumsAttrDirectionEnum fromValue(String v) {
        return valueOf(v);
    }

}
