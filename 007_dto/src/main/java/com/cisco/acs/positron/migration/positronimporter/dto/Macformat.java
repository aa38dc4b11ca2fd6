/*
 * Enumerates MAC address format choices for XML binding, with each constant's name used as its XML
 * text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "macformat")
@XmlEnum
public enum Macformat {

    RAW,
    DOTTEDWORD,
    COLONEDOCTETS,
    DASHEDOCTETS;

    public String value() {
        return name();
    }

    public static Macformat fromValue(String v) {
        return valueOf(v);
    }

}
