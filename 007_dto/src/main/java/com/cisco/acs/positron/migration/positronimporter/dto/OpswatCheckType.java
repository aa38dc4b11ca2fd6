/*
 * Lists OPSWAT check types as an XML enumeration written and read by constant name, with value()
 * and fromValue wrapping name() and valueOf.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "opswatCheckType")
@XmlEnum
public enum OpswatCheckType {

    OPSWAT_INSTALL_ANY,
    OPSWAT_PM_INSTALL,
    OPSWAT_ENABLED_ANY,
    OPSWAT_SCAN,
    OPSWAT_INST,
    OPSWAT_VISIBILITY_RUN,
    OPSWAT_VISIBILITY_RUN_ANY,
    OPSWAT_INSTALL,
    OPSWAT_DEF,
    OPSWAT_PM_UP_TO_DATE,
    OPSWAT_VISIBILITY_INST_ANY,
    UNKNOWN,
    OPSWAT_DEF_ANY,
    OPSWAT_PM_ENABLED,
    OPSWAT_HD_INSTALL,
    OPSWAT_INST_ANY,
    OPSWAT_VISIBILITY_INST,
    OPSWAT_ENABLED,
    OPSWAT_STATUS;

    public String value() {
        return name();
    }

    /**
     * Lookup does not fall back to UNKNOWN: an unmatched name throws IllegalArgumentException.
     */
    public static OpswatCheckType fromValue(String v) {
        return valueOf(v);
    }

}
