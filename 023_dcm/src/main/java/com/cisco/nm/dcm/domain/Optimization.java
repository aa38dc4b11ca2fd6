package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a optimization
 */
public class Optimization implements PojoIf, Serializable {

	/**
	 * Every Optimization returns the same natural key, so each container can hold at most one of
	 * them when entries are matched by key.
	 */
	private Long Id;
	private Integer Cachesize;
	private String Cookiename;
	private String Sessioncookiename;
	private Integer Keepalive;
	private Integer Timeout;
	private String Tcpip;
	private String Udpip;
	private Boolean Usedefaultconfig;
	private String Prefixflash;
	private Boolean Isstatlog;
	private Boolean Appscopelog;
	private Integer Debuglevel;
	private Virtualcontext Vcid;

	public Optimization() { 
	}
	
	public Optimization(Long Id) {
		this.Id = Id;
	}
	/**
	 * Get the natural key for the entity.
	 * Override getNaturalKey in PojoIf.
	 */
	public String getNaturalKey() { 
		// The key is the fixed text "optimization" and does not depend on any field.
		return getkey();
	}
	
	/**
	 * This returns the constant used as the natural key. Changing it changes how existing entries
	 * are matched.
	 */
	public String getkey() {
		return "optimization";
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
	 * get the value of the cachesize
	 */
	public Integer getCachesize() {
		return this.Cachesize;
	}
	
	/**
	 * Set the object's cachesize from the string passed in.
	 */
	public void setCachesize(String Cachesize) {
		// Text is converted by PojoUtil.strToInteger. What happens on text that is not a number is
		// decided there.
		setCachesize(PojoUtil.strToInteger(Cachesize));
	}
	
	/**
	 * Set the object's cachesize from the supplied Integer
	 */
	public void setCachesize(Integer Cachesize) {
		this.Cachesize = Cachesize;
	}
	

	/**
	 * get the value of the cookiename
	 */
	public String getCookiename() {
		return this.Cookiename;
	}
	
	/**
	 * Set the object's cookiename from the string passed in.
	 */
	public void setCookiename(String Cookiename) {
		this.Cookiename = Cookiename;
	}
	

	/**
	 * get the value of the sessioncookiename
	 */
	public String getSessioncookiename() {
		return this.Sessioncookiename;
	}
	
	/**
	 * Set the object's sessioncookiename from the string passed in.
	 */
	public void setSessioncookiename(String Sessioncookiename) {
		this.Sessioncookiename = Sessioncookiename;
	}
	

	/**
	 * get the value of the keepalive
	 */
	public Integer getKeepalive() {
		return this.Keepalive;
	}
	
	/**
	 * Set the object's keepalive from the string passed in.
	 */
	public void setKeepalive(String Keepalive) {
		setKeepalive(PojoUtil.strToInteger(Keepalive));
	}
	
	/**
	 * Set the object's keepalive from the supplied Integer
	 */
	public void setKeepalive(Integer Keepalive) {
		this.Keepalive = Keepalive;
	}
	

	/**
	 * get the value of the timeout
	 */
	public Integer getTimeout() {
		return this.Timeout;
	}
	
	/**
	 * Set the object's timeout from the string passed in.
	 */
	public void setTimeout(String Timeout) {
		setTimeout(PojoUtil.strToInteger(Timeout));
	}
	
	/**
	 * Set the object's timeout from the supplied Integer
	 */
	public void setTimeout(Integer Timeout) {
		this.Timeout = Timeout;
	}
	

	/**
	 * get the value of the tcpip
	 */
	public String getTcpip() {
		return this.Tcpip;
	}
	
	/**
	 * Set the object's tcpip from the string passed in.
	 */
	public void setTcpip(String Tcpip) {
		this.Tcpip = Tcpip;
	}
	

	/**
	 * get the value of the udpip
	 */
	public String getUdpip() {
		return this.Udpip;
	}
	
	/**
	 * Set the object's udpip from the string passed in.
	 */
	public void setUdpip(String Udpip) {
		this.Udpip = Udpip;
	}
	

	/**
	 * get the value of the usedefaultconfig
	 */
	public Boolean isUsedefaultconfig() {
		// This is a Boolean wrapper read through "is". Null means unset, and unboxing null throws
		// NullPointerException.
		return this.Usedefaultconfig;
	}
	
	/**
	 * Set the object's usedefaultconfig from the string passed in.
	 */
	public void setUsedefaultconfig(String Usedefaultconfig) {
		// Text is converted by PojoUtil.strToBoolean.
		setUsedefaultconfig(PojoUtil.strToBoolean(Usedefaultconfig));
	}
	
	/**
	 * Set the object's usedefaultconfig from the supplied Boolean
	 */
	public void setUsedefaultconfig(Boolean Usedefaultconfig) {
		this.Usedefaultconfig = Usedefaultconfig;
	}
	

	/**
	 * get the value of the prefixflash
	 */
	public String getPrefixflash() {
		return this.Prefixflash;
	}
	
	/**
	 * Set the object's prefixflash from the string passed in.
	 */
	public void setPrefixflash(String Prefixflash) {
		this.Prefixflash = Prefixflash;
	}
	

	/**
	 * get the value of the isstatlog
	 */
	public Boolean isIsstatlog() {
		// This can also return null, as with the other Boolean flags here.
		return this.Isstatlog;
	}
	
	/**
	 * Set the object's isstatlog from the string passed in.
	 */
	public void setIsstatlog(String Isstatlog) {
		setIsstatlog(PojoUtil.strToBoolean(Isstatlog));
	}
	
	/**
	 * Set the object's isstatlog from the supplied Boolean
	 */
	public void setIsstatlog(Boolean Isstatlog) {
		this.Isstatlog = Isstatlog;
	}
	

	/**
	 * get the value of the appscopelog
	 */
	public Boolean isAppscopelog() {
		return this.Appscopelog;
	}
	
	/**
	 * Set the object's appscopelog from the string passed in.
	 */
	public void setAppscopelog(String Appscopelog) {
		setAppscopelog(PojoUtil.strToBoolean(Appscopelog));
	}
	
	/**
	 * Set the object's appscopelog from the supplied Boolean
	 */
	public void setAppscopelog(Boolean Appscopelog) {
		this.Appscopelog = Appscopelog;
	}
	

	/**
	 * get the value of the debuglevel
	 */
	public Integer getDebuglevel() {
		return this.Debuglevel;
	}
	
	/**
	 * Set the object's debuglevel from the string passed in.
	 */
	public void setDebuglevel(String Debuglevel) {
		// The debug level is stored as parsed, with no check on its range.
		setDebuglevel(PojoUtil.strToInteger(Debuglevel));
	}
	
	/**
	 * Set the object's debuglevel from the supplied Integer
	 */
	public void setDebuglevel(Integer Debuglevel) {
		this.Debuglevel = Debuglevel;
	}
	

	/**
	 * get the value of the vcid
	 */
	public Virtualcontext getVcid() {
		return this.Vcid;
	}
	
	/**
	 * Set the object's vcid from the supplied Virtualcontext
	 */
	public void setVcid(Virtualcontext Vcid) {
		this.Vcid = Vcid;
	}
}
