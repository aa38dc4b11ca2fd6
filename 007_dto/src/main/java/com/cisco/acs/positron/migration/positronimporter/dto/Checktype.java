package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for checktype.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="checktype">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ENDPOINTPURGE"/>
 *     &lt;enumeration value="SNMP"/>
 *     &lt;enumeration value="CDP"/>
 *     &lt;enumeration value="IOTASSET"/>
 *     &lt;enumeration value="NETFLOW"/>
 *     &lt;enumeration value="LLDP"/>
 *     &lt;enumeration value="CUSTOMATTRIBUTE"/>
 *     &lt;enumeration value="MUD"/>
 *     &lt;enumeration value="ACIDEX"/>
 *     &lt;enumeration value="DHCP"/>
 *     &lt;enumeration value="Multimedia"/>
 *     &lt;enumeration value="ACTIVEDIRECTORY"/>
 *     &lt;enumeration value="IP"/>
 *     &lt;enumeration value="Radius"/>
 *     &lt;enumeration value="NMAP"/>
 *     &lt;enumeration value="NMAPExtension"/>
 *     &lt;enumeration value="MAC"/>
 *     &lt;enumeration value="ACTIVEDIRECTORY_PROBE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "checktype")
@XmlEnum
public enum Checktype {

    ENDPOINTPURGE("ENDPOINTPURGE"), SNMP("SNMP"), CDP("CDP"), IOTASSET("IOTASSET"), NETFLOW("NETFLOW"), LLDP(
            "LLDP"), CUSTOMATTRIBUTE("CUSTOMATTRIBUTE"), MUD("MUD"), ACIDEX("ACIDEX"), DHCP("DHCP"), @XmlEnumValue(
                    "Multimedia") MULTIMEDIA("Multimedia"), ACTIVEDIRECTORY("ACTIVEDIRECTORY"), IP("IP"), @XmlEnumValue(
                            "Radius") RADIUS("Radius"), NMAP("NMAP"), @XmlEnumValue("NMAPExtension") NMAP_EXTENSION(
                                    "NMAPExtension"), MAC("MAC"), ACTIVEDIRECTORY_PROBE("ACTIVEDIRECTORY_PROBE");
    /**
     * Wire text that may differ in case from name(), for example RADIUS holds "Radius".
     */
    private final String value;

    Checktype(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on the wire text, so "Radius" resolves but "RADIUS" throws IllegalArgumentException.
     * Null also falls through to the throw.
     */
    public static Checktype fromValue(String v) {
        for (Checktype c : Checktype.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
