/*
 * Names a resource class that belongs to a Servicemodule and holds its sets of resource properties
 * and virtual contexts. As a PojoIf, its natural key is the class name alone, with no module or id
 * part.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Resourceclass implements PojoIf, Serializable {
	
	private Long Id;
	private String Resourceclassname;

    
    private Servicemodule Bladeid;
    
    /**
     * A raw Set stored and returned by reference. The class never creates it, so it stays null
     * until setResourceproperties is called.
     */
    private Set Resourceproperties;
    
    private Set Virtualcontexts;
    
 
	
    public Resourceclass() {
    }

    public Resourceclass(
		Long Id
	) {
        this.Id = Id;
    }

    
    public String
    getNaturalKey() {
        return getResourceclassname();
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

 
    public String getResourceclassname() { 
        return this.Resourceclassname;
    }
    

    public void setResourceclassname(String Resourceclassname) {
        this.Resourceclassname = Resourceclassname;
    }

    public Servicemodule getBladeid() {
        return this.Bladeid;
    }

    
    public void setBladeid(Servicemodule Bladeid) {
        this.Bladeid = Bladeid;
    }

    
    public Set getResourceproperties() {
        return Resourceproperties;
    }

    
    public void setResourceproperties(Set Resourceproperties) {
        this.Resourceproperties = Resourceproperties;
    }

    
    public Set getVirtualcontexts() {
        return Virtualcontexts;
    }

    
    public void setVirtualcontexts(Set Virtualcontexts) {
        this.Virtualcontexts = Virtualcontexts;
    }


}
