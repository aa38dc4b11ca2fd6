package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the profiler's policy objects, such as {@link CoAType}: the object's id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "profilerObject")
public abstract class ProfilerObject {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

}
