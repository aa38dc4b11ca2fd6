package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a objectgroupnetwork
 */
public class Objectgroupnetwork implements Serializable {

	/**
	 * The address and mask are kept as free text with no format check, so two spellings of one
	 * network count as different values.
	 */
	private Long Id;
	private String Networkaddress;
	private String Networkmask;
	private Objectgroup Objectgroupid;

	public Objectgroupnetwork() { 
	}
	
	public Objectgroupnetwork(Long Id) {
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
	 * get the value of the networkaddress
	 */
	public String getNetworkaddress() {
		return this.Networkaddress;
	}
	
	/**
	 * Set the object's networkaddress from the string passed in.
	 */
	public void setNetworkaddress(String Networkaddress) {
		this.Networkaddress = Networkaddress;
	}
	

	/**
	 * get the value of the networkmask
	 */
	public String getNetworkmask() {
		return this.Networkmask;
	}
	
	/**
	 * Set the object's networkmask from the string passed in.
	 */
	public void setNetworkmask(String Networkmask) {
		this.Networkmask = Networkmask;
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
