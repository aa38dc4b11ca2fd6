/*
 * Sort settings: a direction and the name of the property to sort on. The sorted property name
 * stays null until it is set.
 */
package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SortingDefinition")
public class SortingDefinition {
    private SortingDirection sortingDirection;
    private String sortedPropertyName;

    public SortingDefinition() {
        // This constructor also runs when JAXB builds an instance, so a direction missing from the
        // input defaults to ASCENDING. Passing null to the setter overrides that default.
        this.sortingDirection = SortingDirection.ASCENDING;
    }

    public SortingDirection getSortingDirection() {
        return sortingDirection;
    }

    public void setSortingDirection(SortingDirection sortingDirection) {
        this.sortingDirection = sortingDirection;
    }

    public String getSortedPropertyName() {
        return sortedPropertyName;
    }

    public void setSortedPropertyName(String sortedPropertyName) {
        this.sortedPropertyName = sortedPropertyName;
    }
}
