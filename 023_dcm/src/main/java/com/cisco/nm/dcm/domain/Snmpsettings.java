/*
 * Gathers the SNMP settings of one Virtualcontext: an enabled flag, contact info, location, an
 * Ifname string, an Ietf flag and four untyped Sets of child records. Snmphost, Snmpcommunity and
 * Snmpnotification each point back here through their Snmpid field. The parent and child sides are
 * therefore set separately, and nothing in this class keeps them in step.
 */
package com.cisco.nm.dcm.domain;

import java.util.Set;

public class Snmpsettings implements java.io.Serializable {

	// Fields

	private Long Id;
	private Boolean Enabled;
	private String Contactinfo;
	private String Location;
	private String Ifname;
	private Boolean Ietf;
	private Virtualcontext Vcid;
	/**
	 * Each Set getter returns the stored reference, so adding to or removing from it changes this
	 * object's collection directly; the setters replace the reference without copying.
	 */
	private Set Snmphosts;
	private Set Snmpusers;
	private Set Snmpcommunities;
	private Set Snmpnotifications;

	// Constructors

	/** default constructor */
	public Snmpsettings() {
	}

	/** minimal constructor */
	public Snmpsettings(Long Id) {
		this.Id = Id;
	}

	// Property accessors

	public Long getId() {
		return this.Id;
	}

	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}

  public void setId(Long Id) {
		this.Id = Id;
	}

	/**
	 * Returns the Boolean wrapper, so an unset value reads as null; isIetf behaves the same way.
	 */
	public Boolean isEnabled() {
		return this.Enabled;
	}

	public void setEnabled(String Enabled) {
		setEnabled(PojoUtil.strToBoolean(Enabled));
	}

  public void setEnabled(Boolean Enabled) {
		this.Enabled = Enabled;
	}

	public String getContactinfo() {
		return this.Contactinfo;
	}

	public void setContactinfo(String Contactinfo) {
		this.Contactinfo = Contactinfo;
	}

	public String getLocation() {
		return this.Location;
	}

	public void setLocation(String Location) {
		this.Location = Location;
	}

	public String getIfname() {
		return this.Ifname;
	}

	public void setIfname(String Ifname) {
		this.Ifname = Ifname;
	}

	public Boolean isIetf() {
		return this.Ietf;
	}

	public void setIetf(String Ietf) {
		setIetf(PojoUtil.strToBoolean(Ietf));
	}

  public void setIetf(Boolean Ietf) {
		this.Ietf = Ietf;
	}

	public Virtualcontext getVcid() {
		return this.Vcid;
	}

	public void setVcid(Virtualcontext Vcid) {
		this.Vcid = Vcid;
	}

	public Set getSnmphosts() {
		return this.Snmphosts;
	}

	public void setSnmphosts(Set Snmphosts) {
		this.Snmphosts = Snmphosts;
	}

	public Set getSnmpusers() {
		return this.Snmpusers;
	}

	public void setSnmpusers(Set Snmpusers) {
		this.Snmpusers = Snmpusers;
	}

	public Set getSnmpcommunities() {
		return this.Snmpcommunities;
	}

	public void setSnmpcommunities(Set Snmpcommunities) {
		this.Snmpcommunities = Snmpcommunities;
	}

	public Set getSnmpnotifications() {
		return this.Snmpnotifications;
	}

	public void setSnmpnotifications(Set Snmpnotifications) {
		this.Snmpnotifications = Snmpnotifications;
	}
}
