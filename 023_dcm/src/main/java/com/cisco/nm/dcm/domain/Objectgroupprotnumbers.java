package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a objectgroupprotnumbers
 */
public class Objectgroupprotnumbers implements Serializable {

	/**
	 * The protocol number is a String and is not parsed, unlike the Integer fields elsewhere.
	 */
	private Long Id;
	private String Protocolnumber;
	private Objectgroup Objectgroupid;

	public Objectgroupprotnumbers() { 
	}
	
	public Objectgroupprotnumbers(Long Id) {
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
	 * get the value of the protocolnumber
	 */
	public String getProtocolnumber() {
		return this.Protocolnumber;
	}
	
	/**
	 * Set the object's protocolnumber from the string passed in.
	 */
	public void setProtocolnumber(String Protocolnumber) {
		this.Protocolnumber = Protocolnumber;
	}
	

	/**
	 * get the value of the objectgroupid
	 */
	public Objectgroup getObjectgroupid() {
		return this.Objectgroupid;
	}
	
	/**
	 * Set the object's objectgroupid from the supplied Objectgroup
	 */
	public void setObjectgroupid(Objectgroup Objectgroupid) {
		this.Objectgroupid = Objectgroupid;
	}
}
