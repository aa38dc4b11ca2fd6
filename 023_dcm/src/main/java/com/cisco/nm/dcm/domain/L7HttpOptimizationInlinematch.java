/*
 * Holds one L7 HTTP optimization inline match: its name, cookie, header, URL and method
 * expressions, a condition type, a secondary flag, a link to one policy rule and two sets of
 * policy rules. getNaturalKey returns the name. Text passed for the id or the secondary flag is
 * converted through PojoUtil before it reaches the typed setter. Nothing here keeps the single
 * rule link and the two sets consistent.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7HttpOptimizationInlinematch implements PojoIf,
		Serializable {

	// Fields
	private Long Id;

	private String Name;

	private String Cookiename;

	private String Cookievalue;

	private String Matchheadertype;

	private String Matchheadername;

	private String Matchheadervalue;

	private String Urlexpr;

	private String Methodexpr;

	private String Matchconditiontype;

	/**
	 * A Boolean object, so it stays null until set and isSecondary can return null; unboxing that
	 * null into a boolean throws NullPointerException.
	 */
	private Boolean Secondary;

	private L7HttpOptimizationPolicyrule L7optpolicyruleid;

	/**
	 * The two sets are separate raw sets, each stored and returned as the same reference, so
	 * callers that change a returned set change this object's set.
	 */
	private Set L7HttpOptimizationPolicyrulesByL7slbinlinematchid2;

	private Set L7HttpOptimizationPolicyrulesByL7slbinlinematchid;

	// Constructors

	/** default constructor */
	public L7HttpOptimizationInlinematch() {
	}

	/** minimal constructor */
	public L7HttpOptimizationInlinematch(Long Id) {
		// Sets only the id, so every other field starts as null, including the name used as the
		// natural key.
		this.Id = Id;
	}

	/**
	 * The key is the name alone, so it is null until setName runs, and two matches with the same
	 * name share a key.
	 */
	public String getNaturalKey() {
		return getName();
	}

	public Long getId() {
		return this.Id;
	}

	public void setId(String Id) {
		// Converts the text with PojoUtil.strToLong and passes it to the Long overload. A bare
		// setId(null) is ambiguous between the two overloads and does not compile.
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id) {
		this.Id = Id;
	}

	public String getName() {
		return this.Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getCookiename() {
		return this.Cookiename;
	}

	public void setCookiename(String Cookiename) {
		this.Cookiename = Cookiename;
	}

	public String getCookievalue() {
		return this.Cookievalue;
	}

	public void setCookievalue(String Cookievalue) {
		this.Cookievalue = Cookievalue;
	}

	public String getMatchheadertype() {
		return this.Matchheadertype;
	}

	public void setMatchheadertype(String Matchheadertype) {
		this.Matchheadertype = Matchheadertype;
	}

	public String getMatchheadername() {
		return this.Matchheadername;
	}

	public void setMatchheadername(String Matchheadername) {
		this.Matchheadername = Matchheadername;
	}

	public String getMatchheadervalue() {
		return this.Matchheadervalue;
	}

	public void setMatchheadervalue(String Matchheadervalue) {
		this.Matchheadervalue = Matchheadervalue;
	}

	public String getUrlexpr() {
		return this.Urlexpr;
	}

	public void setUrlexpr(String Urlexpr) {
		this.Urlexpr = Urlexpr;
	}

	public String getMethodexpr() {
		return this.Methodexpr;
	}

	public void setMethodexpr(String Methodexpr) {
		this.Methodexpr = Methodexpr;
	}

	public String getMatchconditiontype() {
		return this.Matchconditiontype;
	}

	public void setMatchconditiontype(String Matchconditiontype) {
		this.Matchconditiontype = Matchconditiontype;
	}

	public Boolean isSecondary() {
		return this.Secondary;
	}

	public void setSecondary(String Secondary) {
		// Converts the text with PojoUtil.strToBoolean before storing it through the Boolean
		// overload, so both entry points end in the same field.
		setSecondary(PojoUtil.strToBoolean(Secondary));
	}

	public void setSecondary(Boolean Secondary) {
		this.Secondary = Secondary;
	}

	public L7HttpOptimizationPolicyrule getL7optpolicyruleid() {
		return this.L7optpolicyruleid;
	}

	public void setL7optpolicyruleid(
			L7HttpOptimizationPolicyrule l7optpolicyruleid) {
		this.L7optpolicyruleid = l7optpolicyruleid;
	}

	public Set getL7HttpOptimizationPolicyrulesByL7slbinlinematchid2() {
		return this.L7HttpOptimizationPolicyrulesByL7slbinlinematchid2;
	}

	public void setL7HttpOptimizationPolicyrulesByL7slbinlinematchid2(
			Set l7HttpOptimizationPolicyrulesByL7slbinlinematchid2) {
		this.L7HttpOptimizationPolicyrulesByL7slbinlinematchid2 = l7HttpOptimizationPolicyrulesByL7slbinlinematchid2;
	}

	public Set getL7HttpOptimizationPolicyrulesByL7slbinlinematchid() {
		return this.L7HttpOptimizationPolicyrulesByL7slbinlinematchid;
	}

	public void setL7HttpOptimizationPolicyrulesByL7slbinlinematchid(
			Set l7HttpOptimizationPolicyrulesByL7slbinlinematchid) {
		this.L7HttpOptimizationPolicyrulesByL7slbinlinematchid = l7HttpOptimizationPolicyrulesByL7slbinlinematchid;
	}
}
