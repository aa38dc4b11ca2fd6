/*
 * Binds four constants, DEFAULT alongside NOCOA, REAUTH and PORTBOUNCE, to XML through JAXB, using
 * each constant's name as its text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.profiler.im.POLICYCOATYPEENUM")
@XmlEnum
public enum ComCiscoProfilerImPOLICYCOATYPEENUM {

    NOCOA,
    REAUTH,
    DEFAULT,
    PORTBOUNCE;

    public String value() {
        return name();
    }

    public static ComCiscoProfilerImPOLICYCOATYPEENUM fromValue(String v) {
        return valueOf(v);
    }

}
