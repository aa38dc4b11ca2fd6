/*
 * Holds one named parameter map tied to a Virtualcontext: a registration flag, a message id
 * maximum, and a minimum and a maximum prefix length. getNaturalKey returns the name. Each numeric
 * or Boolean property also accepts text through a String overload that converts via PojoUtil
 * before the typed setter stores it.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Skinnyparametermap implements PojoIf, Serializable {

  public String getNaturalKey() {
    return getName();
  }


	// Fields

	private Long Id;
	private String Name;
	private Boolean Enforceregistration;
	private Integer Messageidmax;
	/**
	 * The minimum and maximum prefix lengths are stored independently; nothing here compares one
	 * with the other.
	 */
	private Integer Sccpprefixlenmax;
	private Integer Sccpprefixlenmin;
	private Virtualcontext Vcid;

	// Constructors

	/** default constructor */
	public Skinnyparametermap() {
	}

	/** minimal constructor */
	public Skinnyparametermap(Long Id) {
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

	public String getName() {
		return this.Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	/**
	 * Returns the Boolean wrapper, so an unset value reads as null, not false.
	 */
	public Boolean isEnforceregistration() {
		return this.Enforceregistration;
	}

	public void setEnforceregistration(String Enforceregistration) {
		setEnforceregistration(PojoUtil.strToBoolean(Enforceregistration));
	}

  public void setEnforceregistration(Boolean Enforceregistration) {
		this.Enforceregistration = Enforceregistration;
	}

	public Integer getMessageidmax() {
		return this.Messageidmax;
	}

	public void setMessageidmax(String Messageidmax) {
		setMessageidmax(PojoUtil.strToInteger(Messageidmax));
	}

  public void setMessageidmax(Integer Messageidmax) {
		this.Messageidmax = Messageidmax;
	}

	public Integer getSccpprefixlenmax() {
		return this.Sccpprefixlenmax;
	}

	public void setSccpprefixlenmax(String Sccpprefixlenmax) {
		setSccpprefixlenmax(PojoUtil.strToInteger(Sccpprefixlenmax));
	}

  public void setSccpprefixlenmax(Integer Sccpprefixlenmax) {
		this.Sccpprefixlenmax = Sccpprefixlenmax;
	}

	public Integer getSccpprefixlenmin() {
		return this.Sccpprefixlenmin;
	}

	/**
	 * Text is converted by PojoUtil.strToInteger and passed to the Integer overload, which does
	 * the assignment.
	 */
	public void setSccpprefixlenmin(String Sccpprefixlenmin) {
		setSccpprefixlenmin(PojoUtil.strToInteger(Sccpprefixlenmin));
	}

  public void setSccpprefixlenmin(Integer Sccpprefixlenmin) {
		this.Sccpprefixlenmin = Sccpprefixlenmin;
	}

	public Virtualcontext getVcid() {
		return this.Vcid;
	}

	public void setVcid(Virtualcontext Vcid) {
		this.Vcid = Vcid;
	}
}
