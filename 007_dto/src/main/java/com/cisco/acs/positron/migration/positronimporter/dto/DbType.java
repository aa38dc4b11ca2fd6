/*
 * Binds five database kinds to the dbType XML type through JAXB, each written and read as its
 * constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "dbType")
@XmlEnum
public enum DbType {

    MICROSOFTSQL,
    ORACLE,
    MYSQL,
    SYBASE,
    POSTGRESQL;

    public String value() {
        return name();
    }

    public static DbType fromValue(String v) {
        return valueOf(v);
    }

}
