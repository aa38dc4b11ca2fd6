/*
 * Binds dictionary attribute data types to XML through JAXB. Each constant's XML text is kept in a
 * field, so a name with a digit, such as IPV_6_PREFIX, still reads and writes as IPV6PREFIX.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.cpm.nsf.api.enums.DictionaryAttrDataTypeEnum")
@XmlEnum
public enum ComCiscoCpmNsfApiEnumsDictionaryAttrDataTypeEnum {

    IP("IP"),
    DATE("DATE"),
    BOOLEAN("BOOLEAN"),
    @XmlEnumValue("IPV6PREFIX")
    IPV_6_PREFIX("IPV6PREFIX"),
    @XmlEnumValue("IPV4")
    IPV_4("IPV4"),
    STRING("STRING"),
    @XmlEnumValue("IPV6INTERFACE")
    IPV_6_INTERFACE("IPV6INTERFACE"),
    INT("INT"),
    LONG("LONG"),
    @XmlEnumValue("UINT32")
    UINT_32("UINT32"),
    FLOAT("FLOAT"),
    @XmlEnumValue("IPV6")
    IPV_6("IPV6"),
    OCTET_STRING("OCTET_STRING"),
    @XmlEnumValue("UINT64")
    UINT_64("UINT64");
    private final String value;

    ComCiscoCpmNsfApiEnumsDictionaryAttrDataTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ComCiscoCpmNsfApiEnumsDictionaryAttrDataTypeEnum fromValue(String v) {
        for (ComCiscoCpmNsfApiEnumsDictionaryAttrDataTypeEnum c: ComCiscoCpmNsfApiEnumsDictionaryAttrDataTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any text that no constant carries, including null, because equals on null is
        // false. Matching is exact, so "ipv4" fails.
        throw new IllegalArgumentException(v);
    }

}
