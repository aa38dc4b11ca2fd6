/*
 * Wraps ServiceLocation objects in one JAXB root element, marshalled as repeated ServiceLocation
 * children and built from a generic BaseObject collection.
 */
package com.cisco.nm.acs.mgmt.rest.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="ServiceLocations")
public class ServiceLocations {

    @XmlElement(name="ServiceLocation")
    protected List<ServiceLocation> serviceLocation = new ArrayList<ServiceLocation>();
    
    private ServiceLocations(){
    }
    
    /**
     * Accepts only ServiceLocation entries. Any other entry, including null because instanceof is
     * false for null, throws ClassCastException and aborts construction. A null collection gives
     * an empty list.
     */
    public ServiceLocations(Collection<BaseObject> nds){
        if(nds!=null){
            for(BaseObject co:nds){
              if( co instanceof ServiceLocation){
                  serviceLocation.add((ServiceLocation)co);
              }else{
                  throw new ClassCastException("This Collection only supports ServiceLocation type");
              }
            }
        }
    }
    public List<ServiceLocation> getServiceLocationList() {
        return this.serviceLocation;
    }


}
