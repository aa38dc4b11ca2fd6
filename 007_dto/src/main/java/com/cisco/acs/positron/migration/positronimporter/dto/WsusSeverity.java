/*
 * JAXB binding of the wsusSeverity XML enumeration; each constant stores its camel-case XML text,
 * which value() returns and fromValue() finds by scanning values().
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "wsusSeverity")
@XmlEnum
public enum WsusSeverity {

    @XmlEnumValue("WSUSMaxSeveritySP")
    WSUS_MAX_SEVERITY_SP("WSUSMaxSeveritySP"),
    @XmlEnumValue("WSUSMaxSeverityHigh")
    WSUS_MAX_SEVERITY_HIGH("WSUSMaxSeverityHigh"),
    @XmlEnumValue("WSUSNoUpdateSP")
    WSUS_NO_UPDATE_SP("WSUSNoUpdateSP"),
    @XmlEnumValue("WSUSMaxSeverityAll")
    WSUS_MAX_SEVERITY_ALL("WSUSMaxSeverityAll"),
    @XmlEnumValue("WSUSMaxSeverityCritical")
    WSUS_MAX_SEVERITY_CRITICAL("WSUSMaxSeverityCritical"),
    @XmlEnumValue("WSUSMaxSeverityMedium")
    WSUS_MAX_SEVERITY_MEDIUM("WSUSMaxSeverityMedium");
    /**
     * Set once per constant and equal to its XmlEnumValue, so JAXB and fromValue() agree on the
     * text.
     */
    private final String value;

    WsusSeverity(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only, so WSUSMaxSeverityHigh returns WSUS_MAX_SEVERITY_HIGH, while the Java name
     * or null falls through to IllegalArgumentException.
     */
    public static WsusSeverity fromValue(final String v) {
        for (WsusSeverity c: WsusSeverity.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
