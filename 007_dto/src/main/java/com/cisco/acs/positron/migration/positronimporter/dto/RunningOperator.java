/*
 * JAXB binding of the runningOperator XML enumeration; value() and fromValue() convert through the
 * constant's exact name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "runningOperator")
@XmlEnum
public enum RunningOperator {

    RUNNING,
    NOT_RUNNING,
    LOADED_WITH_EXITCODE,
    LOADED,
    LOADED_AND_RUNNING,
    UNLOADED,
    UNKNOWN,
    LOADED_RUN_WITH_EXITCODE;

    public String value() {
        return name();
    }

    /**
     * Null input throws NullPointerException, and unmatched text throws IllegalArgumentException.
     */
    public static RunningOperator fromValue(final String v) {
        return valueOf(v);
    }

}
