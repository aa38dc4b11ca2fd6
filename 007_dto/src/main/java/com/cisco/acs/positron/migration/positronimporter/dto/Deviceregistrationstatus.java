/*
 * Binds six device registration statuses to the deviceregistrationstatus XML type through JAXB,
 * converting each by its exact constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "deviceregistrationstatus")
@XmlEnum
public enum Deviceregistrationstatus {

    NOTREGISTERED,
    LOST,
    BLACKLISTED,
    REGISTERED,
    STOLEN,
    PENDING;

    public String value() {
        return name();
    }

    public static Deviceregistrationstatus fromValue(String v) {
        return valueOf(v);
    }

}
