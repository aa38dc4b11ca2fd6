/*
 * JAXB binding of the trustsecStatsPeriodEnum XML enumeration. The constants are in no size order,
 * so ordinal() does not rank period lengths.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "trustsecStatsPeriodEnum")
@XmlEnum
public enum TrustsecStatsPeriodEnum {

    DAY,
    WEEK,
    HOUR,
    TWO_HOUR,
    MINUTE;

    public String value() {
        return name();
    }

    public static TrustsecStatsPeriodEnum fromValue(final String v) {
        return valueOf(v);
    }

}
