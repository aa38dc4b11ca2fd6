/*
 * Binds the NONE, FULL and UPDATE download states to XML through JAXB, each written and read as
 * its constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.OUIDOWNLOADSTATUS")
@XmlEnum
public enum ComCiscoProfilerImOUIDOWNLOADSTATUS {

    NONE,
    FULL,
    UPDATE;

    public String value() {
        return name();
    }

    public static ComCiscoProfilerImOUIDOWNLOADSTATUS fromValue(String v) {
        return valueOf(v);
    }

}
