/*
 * Binds single operations and combined ones, such as CREATE_UPDATE_DELETE, to the crudOp XML type
 * through JAXB by exact constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "crudOp")
@XmlEnum
public enum CrudOp {

    CREATE_UPDATE_DELETE,
    UPDATE_DELETE,
    CREATE_UPDATE,
    CREATE_DELETE,
    CREATE,
    READ,
    UPDATE,
    DELETE;

    public String value() {
        return name();
    }

    public static CrudOp fromValue(String v) {
        return valueOf(v);
    }

}
