/*
 * JAXB binding of the valueCheckOperator XML enumeration; each operator's XML text is its constant
 * name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "valueCheckOperator")
@XmlEnum
public enum ValueCheckOperator {

    WITHIN,
    GREATER_THAN,
    EQUAL_TO_NUM,
    LATER_THAN,
    UNKNOWN,
    EQUAL_IGNORE_CASE,
    EARLIER_THAN,
    EQUAL_TO,
    LESS_THAN;

    public String value() {
        return name();
    }

    /**
     * Text that matches no operator throws an exception instead of returning UNKNOWN.
     */
    public static ValueCheckOperator fromValue(final String v) {
        return valueOf(v);
    }

}
