/*
 * Binds the five REPROFILECONTROL constants to XML through JAXB. value() returns the name, and
 * fromValue(String) rejects any text that is not one of those names.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.REPROFILECONTROL")
@XmlEnum
public enum ComCiscoProfilerImREPROFILECONTROL {

    BEGIN,
    RESUME,
    STOP,
    RESUMEFEED,
    NONE;

    public String value() {
        return name();
    }

    public static ComCiscoProfilerImREPROFILECONTROL fromValue(String v) {
        return valueOf(v);
    }

}
