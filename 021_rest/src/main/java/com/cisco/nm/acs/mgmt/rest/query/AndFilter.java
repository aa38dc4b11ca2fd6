/*
 * Filter subclass that carries an array of SimpleFilter entries, exposed through a plain getter
 * and setter.
 */
package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "AndFilter")
public class AndFilter extends AbstractFilter {
    private SimpleFilter[] simpleFilters;

    public SimpleFilter[] getSimpleFilters() {
        return simpleFilters;
    }

    public void setSimpleFilters(SimpleFilter[] simpleFilters) {
        this.simpleFilters = simpleFilters;
    }
}
