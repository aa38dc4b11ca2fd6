/*
 * Lists the comparison operators of schema type registryValueOperator, which JAXB reads and writes
 * as the constant names.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "registryValueOperator")
@XmlEnum
public enum RegistryValueOperator {

    EXISTS,
    EARLIER_THAN,
    LATER_THAN,
    DOES_NOT_EXIST,
    LESS_THAN,
    UNKNOWN,
    EQUALS_IGNORE_CASE,
    EQUALS,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL_TO,
    DOES_NOT_CONTAIN,
    CONTAINS,
    DOES_NOT_EQUAL,
    DOES_NOT_END_WITH,
    LESS_THAN_OR_EQUAL_TO,
    DOES_NOT_START_WITH,
    STARTS_WITH,
    ENDS_WITH,
    SAME_AS;

    public String value() {
        return name();
    }

    /**
     * Uses Enum.valueOf, so "equals" or "Equals" throws IllegalArgumentException; only the exact
     * constant name, such as EQUALS_IGNORE_CASE, is accepted.
     */
    public static RegistryValueOperator fromValue(String v) {
        return valueOf(v);
    }

}
