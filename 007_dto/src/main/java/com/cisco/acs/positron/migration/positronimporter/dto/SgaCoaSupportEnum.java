/*
 * JAXB binding of the sgaCoaSupportEnum XML enumeration; value() and fromValue() convert using the
 * exact constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "sgaCoaSupportEnum")
@XmlEnum
public enum SgaCoaSupportEnum {

    DISABLE_ALL,
    ENABLE_USING_COA,
    ENABLE_USING_CLI;

    public String value() {
        return name();
    }

    public static SgaCoaSupportEnum fromValue(final String v) {
        return valueOf(v);
    }

}
