package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;
import java.util.List;

/**
 * One configuration command for a device: the type of object it acts on (a resource class or a
 * virtual context), the object's id, its attributes as StringNameValuePair entries, and the
 * operation, which each subclass sets.
 */
public class ConfigCmd implements Serializable {
    protected String type;
    protected String id;
    protected List attributes;
    protected ConfigOperation operation;

    public ConfigCmd(String type, String id, List attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public List getAttributes() {
        return attributes;
    }

    public ConfigOperation getOperation() {
        return operation;
    }

    public String toString() {
        return operation + " " + type + " " + id + " " + attributes;
    }
}
