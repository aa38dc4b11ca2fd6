package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a parametermap_mimetype
 */
public class ParametermapMimetype implements PojoIf, Serializable {

	private Long Id;
	private String Mimetype;
	private Parametermap Parametermapid;

	public ParametermapMimetype() { 
	}
	
	public ParametermapMimetype(Long Id) {
		this.Id = Id;
	}
	/**
	 * Get the object's id.
	 */
	public Long getId() {
		return this.Id;
	}
	/**
	 * Set the object's Id to the specified string
	 */
	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}
	/**
	 * Set the object's Id to the specified Long
	 */
	public void setId(Long Id) {
		this.Id = Id;
	}

	/**
	 * get the value of the mimetype
	 */
	public String getMimetype() {
		return this.Mimetype;
	}
	
	/**
	 * Set the object's mimetype from the string passed in.
	 */
	public void setMimetype(String Mimetype) {
		this.Mimetype = Mimetype;
	}
	

	/**
	 * get the value of the parametermapid
	 */
	public Parametermap getParametermapid() {
		return this.Parametermapid;
	}
	
	/**
	 * Set the object's parametermapid from the supplied Parametermap
	 */
	public void setParametermapid(Parametermap Parametermapid) {
		this.Parametermapid = Parametermapid;
	}
	
	/**
	 * Get the natural key for the entity.
	 */
	public String getNaturalKey() {  
		// The key is the mimetype, so duplicates under one Parametermap cannot be told apart.
		return getMimetype();
	}
	
	/**
	 * The owner must be a Parametermap, otherwise a ClassCastException is thrown.
	 */
	public void setContainerObject(PojoIf container) {
	    setParametermapid((Parametermap)container);
	}
}
