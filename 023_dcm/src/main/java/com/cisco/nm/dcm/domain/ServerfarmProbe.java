/*
 * Links one Probe to one Serverfarm. Its natural key is the probe's own key, and
 * setContainerObject lets the owning farm attach itself.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class ServerfarmProbe implements PojoIf, Serializable {

     private Long Id;
     private Probe Probeid;
     private Serverfarm Serverfarmid;

    public ServerfarmProbe() {
    }

    public ServerfarmProbe( Long Id) {
       this.Id = Id;
    }
    @java.lang.Override
    public String getNaturalKey() {
        // Delegates to the probe, so Probeid must be set first, or a NullPointerException follows.
        return this.getProbeid().getNaturalKey();
    }
    
    public void setContainerObject(PojoIf containerObject) {
        // Casts to Serverfarm, so any other PojoIf type passed in throws ClassCastException.
        this.setServerfarmid((Serverfarm) containerObject);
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
    public Probe getProbeid() {
        return this.Probeid;
    }
    
    public void setProbeid(Probe Probeid) {
        this.Probeid = Probeid;
    }
    public Serverfarm getServerfarmid() {
        return this.Serverfarmid;
    }
    
    public void setServerfarmid(Serverfarm Serverfarmid) {
        this.Serverfarmid = Serverfarmid;
    }




}
