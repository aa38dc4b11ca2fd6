/*
 * Holds one credential entry within a Credentialpool: a mode, two community strings, an address
 * and an address range, timeout and retry counts, and a group of V3 settings (mode, algorithm,
 * engine id, user name and password). All values sit in plain fields. Timeout, Retries and Id also
 * accept text, which PojoUtil converts before the typed setter stores it.
 */
package com.cisco.nm.dcm.domain;

public class Snmpcredentials implements java.io.Serializable {

	// Fields

	private Long Id;
	private String Mode;
	private String Rocommunity;
	private String Rwcommunity;
	/**
	 * Address and range are both kept as raw text; no parsing or format check happens in this
	 * class.
	 */
	private String Ipaddress;
	private String Iprange;
	private Integer Timeout;
	private Integer Retries;
	private String V3mode;
	private String V3algortihm;
	private String V3engineid;
	private String V3username;
	/**
	 * Stored and returned exactly as set, as a plain String field like the others.
	 */
	private String V3password;
	private Credentialpool Poolid;

	// Constructors

	/** default constructor */
	public Snmpcredentials() {
	}

	/** minimal constructor */
	public Snmpcredentials(Long Id) {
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

	public String getMode() {
		return this.Mode;
	}

	public void setMode(String Mode) {
		this.Mode = Mode;
	}

	public String getRocommunity() {
		return this.Rocommunity;
	}

	public void setRocommunity(String Rocommunity) {
		this.Rocommunity = Rocommunity;
	}

	public String getRwcommunity() {
		return this.Rwcommunity;
	}

	public void setRwcommunity(String Rwcommunity) {
		this.Rwcommunity = Rwcommunity;
	}

	public String getIpaddress() {
		return this.Ipaddress;
	}

	public void setIpaddress(String Ipaddress) {
		this.Ipaddress = Ipaddress;
	}

	public String getIprange() {
		return this.Iprange;
	}

	public void setIprange(String Iprange) {
		this.Iprange = Iprange;
	}

	public Integer getTimeout() {
		return this.Timeout;
	}

	/**
	 * Delegates to the Integer overload after PojoUtil.strToInteger, so string-based and typed
	 * callers share one assignment; Retries follows the same pattern.
	 */
	public void setTimeout(String Timeout) {
		setTimeout(PojoUtil.strToInteger(Timeout));
	}

  public void setTimeout(Integer Timeout) {
		this.Timeout = Timeout;
	}

	public Integer getRetries() {
		return this.Retries;
	}

	public void setRetries(String Retries) {
		setRetries(PojoUtil.strToInteger(Retries));
	}

  public void setRetries(Integer Retries) {
		this.Retries = Retries;
	}

	public String getV3mode() {
		return this.V3mode;
	}

	public void setV3mode(String V3mode) {
		this.V3mode = V3mode;
	}

	public String getV3algortihm() {
		return this.V3algortihm;
	}

	public void setV3algortihm(String V3algortihm) {
		this.V3algortihm = V3algortihm;
	}

	public String getV3engineid() {
		return this.V3engineid;
	}

	public void setV3engineid(String V3engineid) {
		this.V3engineid = V3engineid;
	}

	public String getV3username() {
		return this.V3username;
	}

	public void setV3username(String V3username) {
		this.V3username = V3username;
	}

	public String getV3password() {
		return this.V3password;
	}

	public void setV3password(String V3password) {
		this.V3password = V3password;
	}

	public Credentialpool getPoolid() {
		return this.Poolid;
	}

	/**
	 * Sets the owning pool; this field is the only link from a credential to its Credentialpool in
	 * this class.
	 */
	public void setPoolid(Credentialpool Poolid) {
		this.Poolid = Poolid;
	}
}
