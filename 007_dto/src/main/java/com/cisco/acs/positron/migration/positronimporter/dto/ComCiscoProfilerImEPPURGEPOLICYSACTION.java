/*
 * Binds the REGULAR and PURGENOW constants to XML through JAXB, converting by exact constant name
 * in value() and fromValue(String).
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.EPPURGEPOLICYSACTION")
@XmlEnum
public enum ComCiscoProfilerImEPPURGEPOLICYSACTION {

    REGULAR,
    PURGENOW;

    public String value() {
        return name();
    }

    public static ComCiscoProfilerImEPPURGEPOLICYSACTION fromValue(String v) {
        return valueOf(v);
    }

}
