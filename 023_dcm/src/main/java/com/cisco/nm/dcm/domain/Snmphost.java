/*
 * Describes one SNMP host entry of an Snmpsettings record: address, UDP port, community string,
 * version, security level and a traps flag, all in plain fields. Traps, Udpport and Id also accept
 * text, which PojoUtil converts before the typed setter stores it.
 */
package com.cisco.nm.dcm.domain;

public class Snmphost implements java.io.Serializable {

	// Fields

	private Long Id;
	private String Communitystr;
	private String Snmpversion;
	private Boolean Traps;
	private String Ipaddress;
	/**
	 * Stored as given; no range check is made on the port number.
	 */
	private Integer Udpport;
	private String Seclevel;
	private Snmpsettings Snmpid;

	// Constructors

	/** default constructor */
	public Snmphost() {
	}

	/** minimal constructor */
	public Snmphost(Long Id) {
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

	public String getCommunitystr() {
		return this.Communitystr;
	}

	public void setCommunitystr(String Communitystr) {
		this.Communitystr = Communitystr;
	}

	public String getSnmpversion() {
		return this.Snmpversion;
	}

	public void setSnmpversion(String Snmpversion) {
		this.Snmpversion = Snmpversion;
	}

	/**
	 * Returns the Boolean wrapper, so a host whose traps flag was never set reads as null.
	 */
	public Boolean isTraps() {
		return this.Traps;
	}

	public void setTraps(String Traps) {
		setTraps(PojoUtil.strToBoolean(Traps));
	}

  public void setTraps(Boolean Traps) {
		this.Traps = Traps;
	}

	public String getIpaddress() {
		return this.Ipaddress;
	}

	public void setIpaddress(String Ipaddress) {
		this.Ipaddress = Ipaddress;
	}

	public Integer getUdpport() {
		return this.Udpport;
	}

	public void setUdpport(String Udpport) {
		setUdpport(PojoUtil.strToInteger(Udpport));
	}

  public void setUdpport(Integer Udpport) {
		this.Udpport = Udpport;
	}

	public String getSeclevel() {
		return this.Seclevel;
	}

	public void setSeclevel(String Seclevel) {
		this.Seclevel = Seclevel;
	}

	public Snmpsettings getSnmpid() {
		return this.Snmpid;
	}

	/**
	 * Sets the back-reference to the owning Snmpsettings.
	 */
	public void setSnmpid(Snmpsettings Snmpid) {
		this.Snmpid = Snmpid;
	}
}
