/*
 * Represents a domain in a Virtualcontext, named by Domainname, with raw sets of user-domain maps
 * and domain objects. As a PojoIf, its natural key is the domain name.
 * Scimdomainobject.setContainerObject casts its container to this class, which links each domain
 * object back here.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Scimdomain implements PojoIf, Serializable {
	
	private Long Id;
	private String Domainname;

    
    private Virtualcontext Vcid;
    
    private Set Scimuserdomainmaps;
    
    /**
     * Stored and returned by reference. The class does not create it, so it stays null until
     * setScimdomainobjects is called.
     */
    private Set Scimdomainobjects;
    
 
	
    public Scimdomain() {
    }

    public Scimdomain(
		Long Id
	) {
        this.Id = Id;
    }

    
    public String
    getNaturalKey() {
        return getDomainname();
    }
    
    public Long getId() {
        return this.Id;
    }
    
    public void setId(String s) {
        this.setId(PojoUtil.strToLong(s));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

 
    public String getDomainname() { 
        return this.Domainname;
    }
    

    public void setDomainname(String Domainname) {
        this.Domainname = Domainname;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    
    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

    
    public Set getScimuserdomainmaps() {
        return Scimuserdomainmaps;
    }

    
    public void setScimuserdomainmaps(Set Scimuserdomainmaps) {
        this.Scimuserdomainmaps = Scimuserdomainmaps;
    }

    
    public Set getScimdomainobjects() {
        return Scimdomainobjects;
    }

    
    public void setScimdomainobjects(Set Scimdomainobjects) {
        this.Scimdomainobjects = Scimdomainobjects;
    }


}
