package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * An organization, which owns domains, roles and user groups.
 */
public class Organization implements Serializable {

    private Long Id;
    private String Name;

    public Organization() {
    }

    public Organization(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
