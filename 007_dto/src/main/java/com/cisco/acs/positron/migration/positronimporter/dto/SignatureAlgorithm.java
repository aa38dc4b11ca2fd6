/*
 * JAXB binding of the signatureAlgorithm XML enumeration; the XML text is the constant name with
 * its underscore, such as SHA_256.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "signatureAlgorithm")
@XmlEnum
public enum SignatureAlgorithm {

    SHA_256,
    SHA_1,
    SHA_384,
    SHA_512,
    UNKNOWN;

    public String value() {
        return name();
    }

    public static SignatureAlgorithm fromValue(final String v) {
        return valueOf(v);
    }

}
