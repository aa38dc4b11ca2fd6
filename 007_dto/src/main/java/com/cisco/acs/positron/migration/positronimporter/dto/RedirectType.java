/*
 * Binds schema type redirectType to constants whose XML literals are spaced, title-cased phrases,
 * kept both in XmlEnumValue annotations and in the value field.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "redirectType")
@XmlEnum
public enum RedirectType {

    @XmlEnumValue("Static URL")
    STATIC_URL("Static URL"),
    @XmlEnumValue("Not Supported")
    NOT_SUPPORTED("Not Supported"),
    @XmlEnumValue("Dynamic URL")
    DYNAMIC_URL("Dynamic URL");

    private final String value;

    RedirectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against the literal, not the name: fromValue("Static URL") returns STATIC_URL,
     * while "STATIC_URL" throws IllegalArgumentException.
     */
    public static RedirectType fromValue(String v) {
        for (RedirectType c : RedirectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
