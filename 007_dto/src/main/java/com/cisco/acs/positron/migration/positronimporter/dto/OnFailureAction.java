/*
 * Maps the actions taken on failure between enum constants and CamelCase XML strings such as
 * DoNotConnect.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "onFailureAction")
@XmlEnum
public enum OnFailureAction {

    @XmlEnumValue("DoNotConnect")
    DO_NOT_CONNECT("DoNotConnect"),
    @XmlEnumValue("GuestChoice")
    GUEST_CHOICE("GuestChoice"),
    @XmlEnumValue("DoNotConnectAndNotify")
    DO_NOT_CONNECT_AND_NOTIFY("DoNotConnectAndNotify"),
    @XmlEnumValue("RemoveOldest")
    REMOVE_OLDEST("RemoveOldest");
    /**
     * Holds the XML text; value() returns it and fromValue matches against it, so changing a
     * string changes both the written form and lookup.
     */
    private final String value;

    OnFailureAction(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static OnFailureAction fromValue(String v) {
        for (OnFailureAction c : OnFailureAction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
