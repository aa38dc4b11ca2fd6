/*
 * Root XML element that groups a sort definition, paging numbers and one filter criteria. The
 * accessors only store and return values, with no checks. The int fields default to 0 when they
 * are never set.
 */
package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "Query")
public class Query {
    private SortingDefinition sortingDefinition;
    private int numberOfItemsInPage;
    private int startPageNumber;
    private AbstractFilter criteria;

    public void setSortingDefinition(SortingDefinition sortingDefinition) {
        this.sortingDefinition = sortingDefinition;
    }

    public void setNumberOfItemsInPage(int numberOfItemsInPage) {
        this.numberOfItemsInPage = numberOfItemsInPage;
    }

    public void setStartPageNumber(int startPageNumber) {
        this.startPageNumber = startPageNumber;
    }

    public void setCriteria(AbstractFilter criteria) {
        this.criteria = criteria;
    }

    public SortingDefinition getSortingDefinition() {
        return sortingDefinition;
    }

    public int getNumberOfItemsInPage() {
        return numberOfItemsInPage;
    }

    public int getStartPageNumber() {
        return startPageNumber;
    }

    public AbstractFilter getCriteria() {
        return criteria;
    }
}
