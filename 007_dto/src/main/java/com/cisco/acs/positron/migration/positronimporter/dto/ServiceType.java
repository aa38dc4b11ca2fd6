/*
 * JAXB binding of the serviceType XML enumeration; value() and fromValue() use each constant's
 * name unchanged as its XML text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serviceType")
@XmlEnum
public enum ServiceType {

    NDACSERVICE,
    ACCESS_SERVICE,
    AACSERVICE,
    TEMPLATE_SERVICE;

    public String value() {
        return name();
    }

    public static ServiceType fromValue(final String v) {
        return valueOf(v);
    }

}
