/*
 * Describes one inline match condition for server load balancing policy rules: a Long id, a name
 * and a flat set of optional criteria covering cookies, HTTP headers, source address and mask, URL
 * and method expressions, protocol, cipher, content and payload offsets, station id, user name and
 * regex. It extends no base class and implements PojoIf directly. Matchconditiontype is stored
 * beside the criteria, but nothing here checks which criteria are filled for a given type. It
 * links back to one owning rule and holds two Sets of rules that reference it through their first
 * or second match slot.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class L7ServerLoadBalancingInlinematch
                                 implements PojoIf, Serializable {

    	/**
    	 * The no-argument constructor leaves every field null, including Id; the Long constructor
    	 * sets only Id.
    	 */
    	public L7ServerLoadBalancingInlinematch() {}

    	public L7ServerLoadBalancingInlinematch(
        		Long Id) {
        	this.Id = Id;
    	}

    	/**
    	 * The name alone is the natural key, so two matches with the same name share a key
    	 * regardless of their criteria, and an unnamed match returns null.
    	 */
    	public String getNaturalKey() {
        	return this.getName();
    	}
	/* PRIMARY KEY FIELD */
    	private Long Id;
    	public Long getId() {
        	return this.Id;
    	}
    	/**
    	 * The String form parses through PojoUtil.strToLong and then calls the Long setter, so
    	 * both forms end in the same primary key field.
    	 */
    	public void setId(String Id) {
        	this.setId(PojoUtil.strToLong(Id));
    	}
	public void setId(java.lang.Long Id) {
	        this.Id = Id;
	}

/* PROPERTIES */
    	private String Name;

    	public String getName() {
        	return this.Name;
    	}
    	public void setName(String Name) {
        	this.Name = Name;
    	}

    	private String Cookiename;

    	public String getCookiename() {
        	return this.Cookiename;
    	}
    	public void setCookiename(String Cookiename) {
        	this.Cookiename = Cookiename;
    	}

    	private String Cookievalue;

    	public String getCookievalue() {
        	return this.Cookievalue;
    	}
    	public void setCookievalue(String Cookievalue) {
        	this.Cookievalue = Cookievalue;
    	}	

    	private String Headermode;

    	public String getHeadermode() {
        	return this.Headermode;
    	}
    	public void setHeadermode(String Headermode) {
        	this.Headermode = Headermode;
    	}

    	private String Headername;

    	public String getHeadername() {
        	return this.Headername;
    	}
    	public void setHeadername(String Headername) {
        	this.Headername = Headername;
    	}

    	private String Headervalue;

    	public String getHeadervalue() {
        	return this.Headervalue;
    	}
    	public void setHeadervalue(String Headervalue) {
        	this.Headervalue = Headervalue;
    	}

    	/**
    	 * Address and netmask are kept as separate strings; nothing here parses them or checks
    	 * that they agree.
    	 */
    	private String Sourceaddr;

    	public String getSourceaddr() {
        	return this.Sourceaddr;
    	}
    	public void setSourceaddr(String Sourceaddr) {
        	this.Sourceaddr = Sourceaddr;
    	}

    	private String Sourcenetmask;

    	public String getSourcenetmask() {
        	return this.Sourcenetmask;
    	}
    	public void setSourcenetmask(String Sourcenetmask) {
        	this.Sourcenetmask = Sourcenetmask;
    	}

    	private String Urlexpr;

    	public String getUrlexpr() {
        	return this.Urlexpr;
    	}
    	public void setUrlexpr(String Urlexpr) {
        	this.Urlexpr = Urlexpr;
    	}

    	private String Methodexpr;

    	public String getMethodexpr() {
        	return this.Methodexpr;
    	}
    	public void setMethodexpr(String Methodexpr) {
        	this.Methodexpr = Methodexpr;
    	}

    	private String Matchprotocol;

    	public String getMatchprotocol() {
        	return this.Matchprotocol;
    	}
    	public void setMatchprotocol(String Matchprotocol) {
        	this.Matchprotocol = Matchprotocol;
    	}

    	private String Ciphername;

    	public String getCiphername() {
        	return this.Ciphername;
    	}
    	public void setCiphername(String Ciphername) {
        	this.Ciphername = Ciphername;
    	}

    	/**
    	 * The type label is stored as free text; the other criteria fields are neither cleared nor
    	 * checked when it changes.
    	 */
    	private String Matchconditiontype;

    	public String getMatchconditiontype() {
        	return this.Matchconditiontype;
    	}
    	public void setMatchconditiontype(String Matchconditiontype) {
        	this.Matchconditiontype = Matchconditiontype;	
    	}

    	/**
    	 * Boxed Boolean, so an unset value stays null rather than false; the getter uses the is
    	 * prefix but returns the boxed value.
    	 */
    	private Boolean Secondary;

    	public Boolean isSecondary() {
        	return this.Secondary;
    	}
    	public void setSecondary(String Secondary) {
        	this.setSecondary(PojoUtil.strToBoolean(Secondary));
    	}
	public void setSecondary(java.lang.Boolean Secondary) {
        	this.Secondary = Secondary;
	}

    	private String Contentexpr;

    	public String getContentexpr() {
        	return this.Contentexpr;
    	}
    	public void setContentexpr(String Contentexpr) {
        	this.Contentexpr = Contentexpr;	
    	}

    	/**
    	 * Both offsets are Integers, parsed from text by PojoUtil.strToInteger when set through
    	 * the String overload; no range check happens here.
    	 */
    	private Integer Contentoffset;

    	public Integer getContentoffset() {
        	return this.Contentoffset;
    	}
    	public void setContentoffset(String Contentoffset) {
        	this.setContentoffset(PojoUtil.strToInteger(Contentoffset));	
    	}
	public void setContentoffset(java.lang.Integer Contentoffset) {
        	this.Contentoffset = Contentoffset;
	}

    	private String Callingstationid;

    	public String getCallingstationid() {
        	return this.Callingstationid;
    	}
    	public void setCallingstationid(String Callingstationid) {
        	this.Callingstationid = Callingstationid;
    	}

    	private String Username;

    	public String getUsername() {
        	return this.Username;
    	}
    	public void setUsername(String Username) {
        	this.Username = Username;
    	}

    	private String Regex;

    	public String getRegex() {
        	return this.Regex;
    	}
    	public void setRegex(String Regex) {
        	this.Regex = Regex;
    	}

    	private Integer Payloadoffset;

    	public Integer getPayloadoffset() {
        	return this.Payloadoffset;
    	}
    	public void setPayloadoffset(String Payloadoffset) {
        	this.setPayloadoffset(PojoUtil.strToInteger(Payloadoffset));
    	}
	public void setPayloadoffset(java.lang.Integer Payloadoffset) {
        	this.Payloadoffset = Payloadoffset;
	}

	
    	/**
    	 * Single owning rule reference, separate from the two Sets below; setting it touches only
    	 * this field.
    	 */
    	private L7ServerLoadBalancingPolicyrule L7slbpolicyruleid;  
    	public L7ServerLoadBalancingPolicyrule getL7slbpolicyruleid() {
        	return this.L7slbpolicyruleid;
    	}

    	public void setL7slbpolicyruleid(L7ServerLoadBalancingPolicyrule L7slbpolicyruleid) {
        	this.L7slbpolicyruleid = L7slbpolicyruleid;
    	}

    	/**
    	 * Rules that reference this match through their second slot. Like the first-slot Set
    	 * below, it is stored by reference and is not kept in step with L7slbpolicyruleid.
    	 */
    	private java.util.Set L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid2;
    	public java.util.Set getL7ServerLoadBalancingPolicyrulesByL7slbinlinematchid2() {
        	return this.L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid2;
    	}

    	public void setL7ServerLoadBalancingPolicyrulesByL7slbinlinematchid2(java.util.Set L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid2) {
        	this.L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid2 = L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid2;
    	}

	
    	private java.util.Set L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid;
    	public java.util.Set getL7ServerLoadBalancingPolicyrulesByL7slbinlinematchid() {
        	return this.L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid;
    	}

    	public void setL7ServerLoadBalancingPolicyrulesByL7slbinlinematchid(java.util.Set L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid) {
        	this.L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid = L7ServerLoadBalancingPolicyrulesByL7slbinlinematchid;
    	}
}
