package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One condition of a query: a property, an operation and the value it is compared with.
 */
@XmlRootElement
@XmlType(name = "SimpleFilter")
public class SimpleFilter extends AbstractFilter {

    private String propertyName;
    private FilterOperation operation;
    private String value;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public FilterOperation getOperation() {
        return operation;
    }

    public void setOperation(FilterOperation operation) {
        this.operation = operation;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
