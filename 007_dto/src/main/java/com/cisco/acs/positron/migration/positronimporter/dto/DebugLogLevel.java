/*
 * Binds seven log levels, including OFF, to the debugLogLevel XML type through JAXB, each read and
 * written as its constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "debugLogLevel")
@XmlEnum
public enum DebugLogLevel {

    ERROR,
    WARN,
    OFF,
    TRACE,
    INFO,
    DEBUG,
    FATAL;

    public String value() {
        return name();
    }

    public static DebugLogLevel fromValue(String v) {
        return valueOf(v);
    }

}
