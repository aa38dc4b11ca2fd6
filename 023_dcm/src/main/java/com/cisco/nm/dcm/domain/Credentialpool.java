/*
 * Serializable bean that pairs an Id and Name with four raw Sets: Telnetcredentials,
 * Tacacscredentials, Snmpcredentials and Discoveryjobs. Each getter returns the stored Set itself,
 * not a copy, so a caller that adds to or removes from it changes this object.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Credentialpool implements Serializable { 

	private Long Id;
	private String Name;
	/**
	 * Raw Set, so the compiler does not check element types and whatever the caller puts in is
	 * stored. The same holds for the other three Sets.
	 */
	private Set Telnetcredentials;
	private Set Tacacscredentials;
	private Set Snmpcredentials;
	private Set Discoveryjobs;


	/**
	 * Constructor for Credentialpool class.
	 */
	public Credentialpool(){
	}

	public Credentialpool(Long Id){
		this.Id = Id;
	}

	public Long getId(){
		return this.Id;
	}

	/**
	 * Converts the text with PojoUtil.strToLong, then delegates to the Long setter, so both
	 * setters end in the same assignment.
	 */
	public void setId(String Id){
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id){
		this.Id=Id;
	}

	public String getName(){
		return this.Name;
	}

	public void setName(String Name){
		this.Name=Name;
	}

	public Set getTelnetcredentials(){
		return this.Telnetcredentials;
	}

	public void setTelnetcredentials(Set Telnetcredentials){
		this.Telnetcredentials=Telnetcredentials;
	}

	public Set getTacacscredentials(){
		return this.Tacacscredentials;
	}

	public void setTacacscredentials(Set Tacacscredentials){
		this.Tacacscredentials=Tacacscredentials;
	}

	public Set getSnmpcredentials(){
		return this.Snmpcredentials;
	}

	public void setSnmpcredentials(Set Snmpcredentials){
		this.Snmpcredentials=Snmpcredentials;
	}

	public Set getDiscoveryjobs(){
		return this.Discoveryjobs;
	}

	public void setDiscoveryjobs(Set Discoveryjobs){
		this.Discoveryjobs=Discoveryjobs;
	}
}
