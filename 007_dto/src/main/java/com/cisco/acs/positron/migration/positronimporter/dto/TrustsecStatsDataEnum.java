/*
 * JAXB binding of the trustsecStatsDataEnum XML enumeration; each constant's XML text is its name,
 * and value() and fromValue() convert it both ways.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "trustsecStatsDataEnum")
@XmlEnum
public enum TrustsecStatsDataEnum {

    ALARM_WARN,
    NADS,
    ALARM_ERR,
    SESSIONS,
    SGTS;

    public String value() {
        return name();
    }

    public static TrustsecStatsDataEnum fromValue(final String v) {
        return valueOf(v);
    }

}
