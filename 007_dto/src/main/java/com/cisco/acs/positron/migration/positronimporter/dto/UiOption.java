/*
 * JAXB binding of the uiOption XML enumeration; each constant keeps its camel-case XML text, which
 * value() returns and fromValue() searches for.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "uiOption")
@XmlEnum
public enum UiOption {

    @XmlEnumValue("ShowUI")
    SHOW_UI("ShowUI"),
    @XmlEnumValue("NoUI")
    NO_UI("NoUI");
    private final String value;

    UiOption(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * ShowUI returns SHOW_UI, while SHOW_UI, showui or null throw IllegalArgumentException.
     */
    public static UiOption fromValue(final String v) {
        for (UiOption c: UiOption.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
