package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the policy model's resources, such as {@link GuestPortalImpl}: the resource's id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nsfResource", namespace = "com/cisco/nsf/policymodel/common")
public abstract class NsfResource {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

}
