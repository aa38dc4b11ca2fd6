package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a objectgrouphost
 */
public class Objectgrouphost implements Serializable {

	/**
	 * Ids are Long wrappers, so null means the object has not been given an id yet.
	 */
	private Long Id;
	private String Ipaddress;
	/**
	 * This is the back reference to the owning group. It must match the group whose set holds this
	 * host.
	 */
	private Objectgroup Objectgroupid;

	public Objectgrouphost() { 
	}
	
	public Objectgrouphost(Long Id) {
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
	 * get the value of the ipaddress
	 */
	public String getIpaddress() {
		return this.Ipaddress;
	}
	
	/**
	 * Set the object's ipaddress from the string passed in.
	 */
	public void setIpaddress(String Ipaddress) {
		this.Ipaddress = Ipaddress;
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
