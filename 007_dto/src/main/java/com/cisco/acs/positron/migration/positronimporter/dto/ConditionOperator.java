/*
 * Binds fifteen condition operators to the conditionOperator XML type through JAXB, with each
 * constant's name as its text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "conditionOperator")
@XmlEnum
public enum ConditionOperator {

    NOT_ENDS_WITH,
    NOT_EQUALS,
    NOT_STARTS_WITH,
    IN,
    GREATER_OR_EQUALS,
    CONTAINS,
    STARTS_WITH,
    ENDS_WITH,
    NOT_IN,
    EQUALS,
    LESS_OR_EQUALS,
    GREATER,
    LESS,
    MATCHES,
    NOT_CONTAINS;

    public String value() {
        return name();
    }

    public static ConditionOperator fromValue(String v) {
        // Enum.valueOf needs the exact name, so "EQUALS" works but "Equals" throws
        // IllegalArgumentException.
        return valueOf(v);
    }

}
