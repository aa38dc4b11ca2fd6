/*
 * Binds the REAUTH, PORTBOUNCE and NOCOA constants to XML through JAXB, with each constant's name
 * serving as its XML text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.COATYPEENUM")
@XmlEnum
public enum ComCiscoProfilerImCOATYPEENUM {

    REAUTH,
    PORTBOUNCE,
    NOCOA;

    public String value() {
        return name();
    }

    public static ComCiscoProfilerImCOATYPEENUM fromValue(String v) {
        return valueOf(v);
    }

}
