/*
 * Lists the kinds of REST operation that a result can report, each paired with a readable label.
 */
package com.cisco.nm.acs.mgmt.rest.common;

import javax.xml.bind.annotation.XmlType;

@XmlType(name="restCommonOperation")
public enum RestCommonOperationType {
    NOT_AVAILABLE ("Not Available"),
    GET_ALL ("Get All"),
    GET_BY_NAME ("Get By Name"),
    GET_BY_ID ("Get By Id"),
    CREATE ("Create"),
    UPDATE ("Update"),
    DELETE ("Delete"),
    DELETE_BY_NAME ("Delete By Name"),
    DELETE_BY_ID ("Delete By Id"),
    SEARCH_BY_QUERY ("Search By Query"),
    SEARCH_BY_IP ("Search By IP"),
    GET_BY_MACADDRESS ("Get By Mac Address"),
    DELETE_BY_MACADDRESS ("Delete By Mac Address");
    
    String stateString;

    RestCommonOperationType(String type) {
        this.stateString = type;
    }
    
    /**
     * Returns the label, so logging or string concatenation shows "Get By Name" rather than
     * GET_BY_NAME. valueOf and JAXB still go by the constant name.
     */
    public String toString(){
        return this.stateString; 
    }
}
