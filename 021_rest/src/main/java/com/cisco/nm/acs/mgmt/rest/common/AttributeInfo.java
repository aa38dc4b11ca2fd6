package com.cisco.nm.acs.mgmt.rest.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * One attribute of an object: its name and value.
 */
@XmlType(name = "AttributeInfo")
public class AttributeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String attributeName;
    private String attributeValue;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
