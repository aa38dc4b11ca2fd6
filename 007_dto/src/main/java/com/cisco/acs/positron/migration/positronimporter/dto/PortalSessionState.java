/*
 * Lists portal session states as an XML enumeration; fromValue("ACTIVE") returns ACTIVE, while
 * "Active" throws IllegalArgumentException.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "portalSessionState")
@XmlEnum
public enum PortalSessionState {

    INITIATED,
    ACTIVE,
    SPONSORADMIN,
    DISCARDED,
    PREVIEW;

    public String value() {
        return name();
    }

    public static PortalSessionState fromValue(String v) {
        return valueOf(v);
    }

}
