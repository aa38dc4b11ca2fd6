/*
 * Records one named property of a Resourceclass, with defined and allocated minimum and maximum
 * values. As a PojoIf, its natural key is the property name. None of the bounds pass through
 * PojoUtil, so no conversion or range check happens when they are set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Resourceproperty implements PojoIf, Serializable {
	
	private Long Id;
	private String Resourcepropertyname;
	/**
	 * The bounds are kept as text, so any numeric use has to parse them first, because String
	 * order puts "10" before "9".
	 */
	private String Definedmin;
	private String Definedmax;
	private String Allocatedmin;
	private String Allocatedmax;

    
    /**
     * The owning Resourceclass. getNaturalKey does not include it, so the key is the name alone.
     */
    private Resourceclass Resourceclassid;
    
 
	
    public Resourceproperty() {
    }

    public Resourceproperty(
		Long Id
	) {
        this.Id = Id;
    }

    
    public String
    getNaturalKey() {
        return getResourcepropertyname();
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

 
    public String getResourcepropertyname() { 
        return this.Resourcepropertyname;
    }
    

    public void setResourcepropertyname(String Resourcepropertyname) {
        this.Resourcepropertyname = Resourcepropertyname;
    }

 
    public String getDefinedmin() { 
        return this.Definedmin;
    }
    

    public void setDefinedmin(String Definedmin) {
        this.Definedmin = Definedmin;
    }

 
    public String getDefinedmax() { 
        return this.Definedmax;
    }
    

    public void setDefinedmax(String Definedmax) {
        this.Definedmax = Definedmax;
    }

 
    public String getAllocatedmin() { 
        return this.Allocatedmin;
    }
    

    public void setAllocatedmin(String Allocatedmin) {
        this.Allocatedmin = Allocatedmin;
    }

 
    public String getAllocatedmax() { 
        return this.Allocatedmax;
    }
    

    public void setAllocatedmax(String Allocatedmax) {
        this.Allocatedmax = Allocatedmax;
    }

    public Resourceclass getResourceclassid() {
        return this.Resourceclassid;
    }

    
    public void setResourceclassid(Resourceclass Resourceclassid) {
        this.Resourceclassid = Resourceclassid;
    }


}
