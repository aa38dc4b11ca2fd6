/*
 * Carries the id of a newly created object as a JAXB root element. The public no-argument
 * constructor lets JAXB build an instance, and the id stays 0 until it is set.
 */
package com.cisco.nm.acs.mgmt.rest.common;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="RestCreateResult")
public class RestCreateResult {
    private long newBornId;
    public RestCreateResult(){}
    
    public RestCreateResult(long id){
        this.newBornId = id;
    }

    public long getNewBornId() {
        return newBornId;
    }

    public void setNewBornId(long newBornId) {
        this.newBornId = newBornId;
    }
}
