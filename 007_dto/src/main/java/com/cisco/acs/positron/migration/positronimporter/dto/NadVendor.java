/*
 * Maps network device vendor names between Java constants and their XML text. Each constant stores
 * that text, which value() returns and fromValue matches exactly and case-sensitively by scanning
 * all constants.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "nadVendor")
@XmlEnum
public enum NadVendor {

    @XmlEnumValue("Avaya/Nortel")
    AVAYA_NORTEL("Avaya/Nortel"),
    @XmlEnumValue("Ruckus")
    RUCKUS("Ruckus"),
    @XmlEnumValue("Motorola")
    MOTOROLA("Motorola"),
    @XmlEnumValue("Aruba")
    ARUBA("Aruba"),
    @XmlEnumValue("Aerohive")
    AEROHIVE("Aerohive"),
    @XmlEnumValue("Extreme/Enterasys")
    EXTREME_ENTERASYS("Extreme/Enterasys"),
    @XmlEnumValue("Juniper")
    JUNIPER("Juniper"),
    @XmlEnumValue("Alcatel")
    ALCATEL("Alcatel"),
    @XmlEnumValue("Cisco")
    CISCO("Cisco"),
    HP("HP"),
    IBM("IBM"),
    @XmlEnumValue("Other")
    OTHER("Other"),
    @XmlEnumValue("Brocade")
    BROCADE("Brocade"),
    @XmlEnumValue("RuggedCom")
    RUGGED_COM("RuggedCom");
    private final String value;

    NadVendor(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Example: fromValue("Avaya/Nortel") returns AVAYA_NORTEL, while fromValue("AVAYA_NORTEL") or
     * null finds no match and throws IllegalArgumentException.
     */
    public static NadVendor fromValue(String v) {
        for (NadVendor c : NadVendor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
