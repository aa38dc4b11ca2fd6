/*
 * Enumerates MDM partner REST result codes, SUCCESS included, bound to XML by constant name, with
 * value() and fromValue as the string conversions.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "mdmPartnerRestErrors")
@XmlEnum
public enum MdmPartnerRestErrors {

    SUCCESS,
    END_POINT_NOT_FOUND,
    MDM_SERVER_NOT_FOUND;

    public String value() {
        return name();
    }

    public static MdmPartnerRestErrors fromValue(String v) {
        return valueOf(v);
    }

}
