/*
 * Serializable bean for one Ipaddress and Devicetype. It links to a Discoveryjob through Jobid and
 * holds a raw Set of Discoveredipcreds. Discoveryjob and Discoveredipcred each carry a field of
 * this type, but nothing here keeps the two sides of a link in step, so callers must set both.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Discoveredip implements Serializable { 

	private Long Id;
	private String Ipaddress;
	private String Devicetype;
	private Discoveryjob Jobid;
	private Set Discoveredipcreds;


	/**
	 * Constructor for Discoveredip class.
	 */
	public Discoveredip(){
	}

	public Discoveredip(Long Id){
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

	public String getIpaddress(){
		return this.Ipaddress;
	}

	public void setIpaddress(String Ipaddress){
		this.Ipaddress=Ipaddress;
	}

	public String getDevicetype(){
		return this.Devicetype;
	}

	public void setDevicetype(String Devicetype){
		this.Devicetype=Devicetype;
	}

	public Discoveryjob getJobid(){
		return this.Jobid;
	}

	/**
	 * Sets only this reference. The Discoveryjob's own Discoveredips Set is not touched.
	 */
	public void setJobid(Discoveryjob Jobid){
		this.Jobid=Jobid;
	}

	public Set getDiscoveredipcreds(){
		return this.Discoveredipcreds;
	}

	public void setDiscoveredipcreds(Set Discoveredipcreds){
		this.Discoveredipcreds=Discoveredipcreds;
	}
}
