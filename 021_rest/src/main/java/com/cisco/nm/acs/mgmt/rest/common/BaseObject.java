package com.cisco.nm.acs.mgmt.rest.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Fields that every managed object shares: its id, its name and a description.
 */
@XmlType(name = "BaseObject")
public class BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
