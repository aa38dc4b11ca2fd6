/*
 * Serializable bean for a job record. It holds Ipaddress, Pngsweepnetmask, Starttime, Endtime and
 * Jobstatus as strings, a Credentialpool reference and a raw Set of Discoveredips. Times are never
 * parsed or compared here, so free text, or an Endtime earlier than Starttime, is accepted as
 * given.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Discoveryjob implements Serializable { 

	private Long Id;
	private String Ipaddress;
	/**
	 * Kept as a String. Its format is whatever callers write, and this class imposes none; the
	 * same goes for Endtime.
	 */
	private String Starttime;
	private String Endtime;
	private String Jobstatus;
	private String Pngsweepnetmask;
	private Credentialpool Poolid;
	private Set Discoveredips;


	/**
	 * Constructor for Discoveryjob class.
	 */
	public Discoveryjob(){
	}

	public Discoveryjob(Long Id){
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

	public String getStarttime(){
		return this.Starttime;
	}

	public void setStarttime(String Starttime){
		this.Starttime=Starttime;
	}

	public String getEndtime(){
		return this.Endtime;
	}

	public void setEndtime(String Endtime){
		this.Endtime=Endtime;
	}

	public String getJobstatus(){
		return this.Jobstatus;
	}

	public void setJobstatus(String Jobstatus){
		this.Jobstatus=Jobstatus;
	}

	public String getPngsweepnetmask(){
		return this.Pngsweepnetmask;
	}

	public void setPngsweepnetmask(String Pngsweepnetmask){
		this.Pngsweepnetmask=Pngsweepnetmask;
	}

	public Credentialpool getPoolid(){
		return this.Poolid;
	}

	/**
	 * Assigning a pool here does not add this job to that pool's Discoveryjobs Set, so both sides
	 * must be set separately.
	 */
	public void setPoolid(Credentialpool Poolid){
		this.Poolid=Poolid;
	}

	public Set getDiscoveredips(){
		return this.Discoveredips;
	}

	public void setDiscoveredips(Set Discoveredips){
		this.Discoveredips=Discoveredips;
	}
}
