/*
 * Serializable bean with an Id, a Boolean Permit, a Protocol string and an Accesslist reference.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Ethertypeaclentry implements Serializable { 

	private Long Id;
	private Boolean Permit;
	private String Protocol;
	private Accesslist Aclid;


	/**
	 * Constructor for Ethertypeaclentry class.
	 */
	public Ethertypeaclentry(){
	}

	public Ethertypeaclentry(Long Id){
		this.Id = Id;
	}

	public Long getId(){
		return this.Id;
	}

	public void setId(String Id){
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id){
		this.Id=Id;
	}

	/**
	 * Returns the boxed Boolean, which is null until set. Using it directly as an if condition
	 * would throw NullPointerException on unboxing.
	 */
	public Boolean isPermit(){
		return this.Permit;
	}

	/**
	 * Parses the text through PojoUtil.strToBoolean and delegates to the Boolean setter.
	 */
	public void setPermit(String Permit){
		setPermit(PojoUtil.strToBoolean(Permit));
	}

	public void setPermit(Boolean Permit){
		this.Permit=Permit;
	}

	public String getProtocol(){
		return this.Protocol;
	}

	public void setProtocol(String Protocol){
		this.Protocol=Protocol;
	}

	public Accesslist getAclid(){
		return this.Aclid;
	}

	public void setAclid(Accesslist Aclid){
		this.Aclid=Aclid;
	}
}
