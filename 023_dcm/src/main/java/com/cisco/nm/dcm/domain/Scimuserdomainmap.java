/*
 * Links one Scimuser to one Scimdomain. Through PojoIf it takes its natural key from the linked
 * domain, and setContainerObject lets the owning user attach itself.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Scimuserdomainmap implements PojoIf, Serializable {

     private Long Id;
     private Scimuser Userid;
     private Scimdomain Domainid;

    public Scimuserdomainmap() {
    }

    public Scimuserdomainmap( Long Id) {
       this.Id = Id;
    }

    @java.lang.Override
    public String getNaturalKey() {
        // Delegates to the domain's own key, so Domainid must be set before this is called, or a
        // NullPointerException follows.
        return this.getDomainid().getNaturalKey();
    }
    
    public void setContainerObject(PojoIf containerObject) {
        // Casts to Scimuser, so passing any other PojoIf type throws ClassCastException.
        this.setUserid((Scimuser) containerObject);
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
    public Scimuser getUserid() {
        return this.Userid;
    }
    
    public void setUserid(Scimuser Userid) {
        this.Userid = Userid;
    }
    public Scimdomain getDomainid() {
        return this.Domainid;
    }
    
    public void setDomainid(Scimdomain Domainid) {
        this.Domainid = Domainid;
    }




}
