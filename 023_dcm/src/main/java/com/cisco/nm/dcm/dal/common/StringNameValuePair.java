package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * One attribute of a configuration command, a name with its value.
 */
public class StringNameValuePair implements Serializable {
    String name;
    String value;

    public StringNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return name + "=" + value;
    }
}
