/*
 * Serializable bean that ties an Ipaddress string to a Trinityvlan reference under an Id. The
 * address is stored as given, with no format check.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Dhcprelayserver implements Serializable { 

	private Long Id;
	private String Ipaddress;
	private Trinityvlan Trinityvlanid;


	/**
	 * Constructor for Dhcprelayserver class.
	 */
	public Dhcprelayserver(){
	}

	public Dhcprelayserver(Long Id){
		this.Id = Id;
	}

	public Long getId(){
		return this.Id;
	}

	/**
	 * Parses the text with PojoUtil.strToLong, then reuses the Long setter.
	 */
	public void setId(String Id){
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id){
		this.Id=Id;
	}

	public String getIpaddress(){
		return this.Ipaddress;
	}

	public void setIpaddress(String Ipaddress){
		this.Ipaddress=Ipaddress;
	}

	public Trinityvlan getTrinityvlanid(){
		return this.Trinityvlanid;
	}

	public void setTrinityvlanid(Trinityvlan Trinityvlanid){
		this.Trinityvlanid=Trinityvlanid;
	}
}
