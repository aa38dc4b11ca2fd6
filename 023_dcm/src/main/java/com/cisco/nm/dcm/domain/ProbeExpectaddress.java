package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Child entity of a Probe. Its natural key is the expected address.
 */
public class ProbeExpectaddress implements PojoIf, Serializable {

	//Fields    
     private Long Id;
     private String Expectaddress;
     private Probe Probeid;

    // Constructors

    /** default constructor */
	public ProbeExpectaddress() {
	}
	
	/** constructor with ID only */
	public ProbeExpectaddress(Long Id) {
		this.Id = Id;
	}
	
    //Property accessors
	
	/**
	 * Get the Natural Key value of this Object.
	 * 
	 * @return String the natural key value
	 */
	public String getNaturalKey() {
		return getExpectaddress();
	}
	
	/**
	 * Set the Container Object for this Object.
	 * The container object must be a Probe.
	 * 
	 * @param pojo - the container Object reference
	 */
	public void setContainerObject(PojoIf pojo)	{
		// A non-Probe argument throws ClassCastException; null is passed through and clears the
		// parent.
		Probe probe = (Probe) pojo;
		setProbeid(probe);
	}

	public Long getId() {
	    return this.Id;
	}
	
	public void setId(String id) {
		// Like the other entities, this trims the text, and null or blank input clears the id.
		setId (PojoUtil.strToLong(id));
	}
	public void setId(Long Id) {
	    this.Id = Id;
	}
	    public String getExpectaddress() {
	        return this.Expectaddress;
	    }
	    public void setExpectaddress(String Expectaddress) {
	        this.Expectaddress = Expectaddress;
	    }
	    
	    public Probe getProbeid() {
	        return this.Probeid;
	    }
	    public void setProbeid(Probe Probeid) {
	        this.Probeid = Probeid;
	    }
}
