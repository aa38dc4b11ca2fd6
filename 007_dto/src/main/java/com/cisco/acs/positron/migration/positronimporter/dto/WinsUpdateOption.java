/*
 * JAXB binding of the winsUpdateOption XML enumeration; the abbreviated constant names are
 * themselves the XML text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "winsUpdateOption")
@XmlEnum
public enum WinsUpdateOption {

    NOTIFY_DWNLD_INS,
    DO_NOT_CHG_SETTING,
    AUTO_DWNLD_INS,
    AUTO_DWNLD_NOTIFY_INS;

    public String value() {
        return name();
    }

    /**
     * Requires the exact abbreviated name; any other text throws IllegalArgumentException.
     */
    public static WinsUpdateOption fromValue(final String v) {
        return valueOf(v);
    }

}
