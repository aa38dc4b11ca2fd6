/*
 * Binds the three condition kinds to the conditionType XML type through JAXB, each read and
 * written as its constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "conditionType")
@XmlEnum
public enum ConditionType {

    REUSABLE_COMPOUND,
    ADHOC,
    REUSABLE_SIMPLE;

    public String value() {
        return name();
    }

    public static ConditionType fromValue(String v) {
        return valueOf(v);
    }

}
