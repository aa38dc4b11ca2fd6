/*
 * Holds one named service endpoint: an id, the service name, an address string, a port number and
 * a link to a Basene object. Both the id and the port accept text, which is converted through
 * PojoUtil and then stored by the typed setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Service implements Serializable {

     private Long Id;
     private String Servicename;
     /**
      * Kept as plain text with one setter, so no parsing or format check is done on it.
      */
     private String Ip;
     private Integer Port;
     private Basene Bas;

    public Service() {
    }

    public Service( Long Id) {
       this.Id = Id;
    }
    public Long getId() {
        return this.Id;
    }
    
    public void setId(String Id) {
        this.setId(PojoUtil.strToLong(Id));  
    }    
    public void setId(Long Id) {
        this.Id = Id;
    }
    public String getServicename() {
        return this.Servicename;
    }
    
    public void setServicename(String Servicename) {
        this.Servicename = Servicename;
    }
    public String getIp() {
        return this.Ip;
    }
    
    public void setIp(String Ip) {
        this.Ip = Ip;
    }
    public Integer getPort() {
        return this.Port;
    }
    
    public void setPort(String Port) {
        // Converts the text with PojoUtil.strToInteger and then calls setPort(Integer), so both
        // setters store into the same field.
        this.setPort(PojoUtil.strToInteger(Port));  
    }    
    public void setPort(Integer Port) {
        this.Port = Port;
    }
    public Basene getBas() {
        return this.Bas;
    }
    
    public void setBas(Basene Bas) {
        this.Bas = Bas;
    }




}
