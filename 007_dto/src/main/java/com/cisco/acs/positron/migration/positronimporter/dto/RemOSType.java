/*
 * Holds the two values MAC and WIN of schema type remOSType, each written to XML as its constant
 * name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "remOSType")
@XmlEnum
public enum RemOSType {

    MAC,
    WIN;

    public String value() {
        return name();
    }

    public static RemOSType fromValue(String v) {
        return valueOf(v);
    }

}
