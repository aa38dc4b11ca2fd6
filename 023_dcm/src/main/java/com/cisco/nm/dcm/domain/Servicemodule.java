/*
 * Holds one module's descriptive data (slot number, model, serial number, software, hardware,
 * status, description) together with a reference to its parent Cat6kiosdevice and several untyped
 * Set collections of related records. All state lives in plain fields that are read and written
 * through accessors. getNaturalKey derives a string key from the slot number, so the slot must be
 * set before that key is requested.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Servicemodule extends Basene implements PojoIf, Serializable {

  /**
   * Builds the key from the slot number alone, so slot 3 gives "3"; with no slot set, calling
   * toString on the null Integer throws NullPointerException.
   */
  public String getNaturalKey() {
    return getSlotnum().toString();
  }


	// Fields

	private Integer Slotnum;
	private String Model;
	private String Serialnum;
	private String Software;
	private String Hardware;
	private String Status;
	private String Description;
	private Cat6kiosdevice Parentdevid;
	/**
	 * The Set fields declare no element type, and each Set getter below returns the stored
	 * reference itself, so changes a caller makes to a returned Set show up in this object.
	 */
	private Set Csmvservers;
	private Set Csmrservers;
	private Set Resourceclass;
	private Set Virtualcontexts;
	private Set Licenses;
	private Set LegacyCsmRedundanciesByModule2;
	private Set LegacyCsmRedundanciesByModule1;

	// Constructors

	/** default constructor */
	public Servicemodule() {
	}


	// Property accessors

	public Integer getSlotnum() {
		return this.Slotnum;
	}

	/**
	 * Text input goes through PojoUtil.strToInteger and then the Integer overload, so both paths
	 * end in the same field assignment and the natural key reads either one.
	 */
	public void setSlotnum(String Slotnum) {
		setSlotnum(PojoUtil.strToInteger(Slotnum));
	}

  public void setSlotnum(Integer Slotnum) {
		this.Slotnum = Slotnum;
	}

	public String getModel() {
		return this.Model;
	}

	public void setModel(String Model) {
		this.Model = Model;
	}

	public String getSerialnum() {
		return this.Serialnum;
	}

	public void setSerialnum(String Serialnum) {
		this.Serialnum = Serialnum;
	}

	public String getSoftware() {
		return this.Software;
	}

	public void setSoftware(String Software) {
		this.Software = Software;
	}

	public String getHardware() {
		return this.Hardware;
	}

	public void setHardware(String Hardware) {
		this.Hardware = Hardware;
	}

	public String getStatus() {
		return this.Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getDescription() {
		return this.Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public Cat6kiosdevice getParentdevid() {
		return this.Parentdevid;
	}

	public void setParentdevid(Cat6kiosdevice Parentdevid) {
		this.Parentdevid = Parentdevid;
	}

	public Set getCsmvservers() {
		return this.Csmvservers;
	}

	public void setCsmvservers(Set Csmvservers) {
		this.Csmvservers = Csmvservers;
	}

	public Set getCsmrservers() {
		return this.Csmrservers;
	}

	public void setCsmrservers(Set Csmrservers) {
		this.Csmrservers = Csmrservers;
	}

	public Set getResourceclass() {
		return this.Resourceclass;
	}

	public void setResourceclass(Set Resourceclass) {
		this.Resourceclass = Resourceclass;
	}

	public Set getVirtualcontexts() {
		return this.Virtualcontexts;
	}

	public void setVirtualcontexts(Set Virtualcontexts) {
		this.Virtualcontexts = Virtualcontexts;
	}

	public Set getLicenses() {
		return this.Licenses;
	}

	public void setLicenses(Set Licenses) {
		this.Licenses = Licenses;
	}

	public Set getLegacyCsmRedundanciesByModule2() {
		return this.LegacyCsmRedundanciesByModule2;
	}

	public void setLegacyCsmRedundanciesByModule2(Set LegacyCsmRedundanciesByModule2) {
		this.LegacyCsmRedundanciesByModule2 = LegacyCsmRedundanciesByModule2;
	}

	public Set getLegacyCsmRedundanciesByModule1() {
		return this.LegacyCsmRedundanciesByModule1;
	}

	public void setLegacyCsmRedundanciesByModule1(Set LegacyCsmRedundanciesByModule1) {
		this.LegacyCsmRedundanciesByModule1 = LegacyCsmRedundanciesByModule1;
	}
}
