/*
 * Wraps a collection of ErrorMessage objects in one JAXB root element, so a list of errors is
 * marshalled as repeated ErrorMessage child elements.
 */
package com.cisco.nm.acs.mgmt.rest.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="ErrorMessages")
public class ErrorMessages {
    @XmlElement(name="ErrorMessage")
    protected List<ErrorMessage> errorMessages = new ArrayList<ErrorMessage>();
    
    private ErrorMessages(){
    }
    
    /**
     * Copies the entries one by one into the list. A null collection leaves the list empty, and
     * null entries are kept as they are.
     */
    public ErrorMessages(Collection<ErrorMessage> eMsgs){
        if(eMsgs!=null){
            for(ErrorMessage eM:eMsgs){
                errorMessages.add(eM);
            }
        }
    }
    
    public List<ErrorMessage> getErrorMessageList() {
        return this.errorMessages;
    }
    
    
}
