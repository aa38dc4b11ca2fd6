/*
 * Binds five download status constants to XML through JAXB. value() returns the name, and
 * fromValue(String) throws IllegalArgumentException for any other text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.DOWNLOADSTATUS")
@XmlEnum
public enum ComCiscoProfilerImDOWNLOADSTATUS {

    STARTOFFLINEDOWNLOAD,
    SUCCESS,
    STARTDOWNLOAD,
    DOWNLOADING,
    FAIL;

    public String value() {
        return name();
    }

    public static ComCiscoProfilerImDOWNLOADSTATUS fromValue(String v) {
        return valueOf(v);
    }

}
