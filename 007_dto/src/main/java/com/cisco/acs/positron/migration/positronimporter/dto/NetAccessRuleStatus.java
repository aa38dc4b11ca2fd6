/*
 * Lists network access rule states (enabled, disabled, monitored) as an XML enumeration keyed by
 * constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "netAccessRuleStatus")
@XmlEnum
public enum NetAccessRuleStatus {

    ENABLED,
    DISABLED,
    MONITORED;

    public String value() {
        return name();
    }

    public static NetAccessRuleStatus fromValue(String v) {
        return valueOf(v);
    }

}
