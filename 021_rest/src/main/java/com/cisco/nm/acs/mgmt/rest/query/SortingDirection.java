/*
 * The two directions a SortingDefinition can hold.
 */
package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "sortingDirection")
public enum SortingDirection {
    ASCENDING, DESCENDING
}
