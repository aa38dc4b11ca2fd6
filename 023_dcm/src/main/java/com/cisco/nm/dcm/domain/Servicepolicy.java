/*
 * Links a Policymap to a Trinityvlan with a direction string, stored in plain fields behind
 * accessors.
 */
package com.cisco.nm.dcm.domain;

public class Servicepolicy implements java.io.Serializable {

	// Fields

	private Long Id;
	private String Direction;
	private Policymap Policymapid;
	private Trinityvlan Interfaceid;

	// Constructors

	/** default constructor */
	public Servicepolicy() {
	}

	/** minimal constructor */
	public Servicepolicy(Long Id) {
		this.Id = Id;
	}
	/**
	 * Accepts any PojoIf and casts it to Trinityvlan before storing it as the interface, so
	 * passing another PojoIf type throws ClassCastException, while null passes the cast and clears
	 * the field.
	 */
	public void setTrinityvlanid(PojoIf vlanid) {
	  setInterfaceid((Trinityvlan)vlanid);
	}	
	// Property accessors

	public Long getId() {
		return this.Id;
	}

	/**
	 * Routes text through PojoUtil.strToLong into the Long overload.
	 */
	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}

  public void setId(Long Id) {
		this.Id = Id;
	}

	public String getDirection() {
		return this.Direction;
	}

	public void setDirection(String Direction) {
		this.Direction = Direction;
	}

	public Policymap getPolicymapid() {
		return this.Policymapid;
	}

	public void setPolicymapid(Policymap Policymapid) {
		this.Policymapid = Policymapid;
	}

	public Trinityvlan getInterfaceid() {
		return this.Interfaceid;
	}

	public void setInterfaceid(Trinityvlan Interfaceid) {
		this.Interfaceid = Interfaceid;
	}
}
