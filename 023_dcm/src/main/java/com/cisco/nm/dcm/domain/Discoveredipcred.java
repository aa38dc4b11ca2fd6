/*
 * Serializable bean holding a Credentialtype and Credentialvalue string pair under an Id, with
 * Ipid linking it to a Discoveredip.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Discoveredipcred implements Serializable { 

	private Long Id;
	private String Credentialtype;
	private String Credentialvalue;
	private Discoveredip Ipid;


	/**
	 * Constructor for Discoveredipcred class.
	 */
	public Discoveredipcred(){
	}

	public Discoveredipcred(Long Id){
		this.Id = Id;
	}

	public Long getId(){
		return this.Id;
	}

	/**
	 * Parses the text with PojoUtil.strToLong and delegates to the Long setter.
	 */
	public void setId(String Id){
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id){
		this.Id=Id;
	}

	public String getCredentialtype(){
		return this.Credentialtype;
	}

	public void setCredentialtype(String Credentialtype){
		this.Credentialtype=Credentialtype;
	}

	public String getCredentialvalue(){
		return this.Credentialvalue;
	}

	public void setCredentialvalue(String Credentialvalue){
		this.Credentialvalue=Credentialvalue;
	}

	public Discoveredip getIpid(){
		return this.Ipid;
	}

	/**
	 * Sets only this reference. The Discoveredip's Discoveredipcreds Set is not updated, so
	 * callers must keep both sides in step.
	 */
	public void setIpid(Discoveredip Ipid){
		this.Ipid=Ipid;
	}
}
