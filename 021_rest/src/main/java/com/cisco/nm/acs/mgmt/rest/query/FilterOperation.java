/*
 * Operations a filter can name. By default JAXB writes each constant's name as the XML value.
 */
package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "filterOperation")
public enum FilterOperation {
    CONTAINS,
    DOES_NOT_CONTAIN,
    ENDS_WITH,
    EQUALS,
    NOT_EMPTY,
    NOT_EQUALS,
    STARTS_WITH;
}
