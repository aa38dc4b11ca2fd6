package com.cisco.nm.dcm.db;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Servicemodule extends Basene implements Serializable {

	/**
	 * Primitive int, so a module made with the default constructor has slot 0, which cannot be
	 * told apart from a real slot 0.
	 */
	private int slotnum;

	private String model;

	private String serialnum;
	
	private Cat6kiosdevice cat6kiosdevice;

	/**
	 * Both sets are kept by reference as passed. A Resourceclass or Virtualcontext that points
	 * back here is not added to them automatically.
	 */
	private Set resourceclasss;
	
	private Set virtualcontexts;

	public Servicemodule(Long id, String name, String description,
			Date createdDate, Date modifiedDate, Integer version,
			String createdBy, String modifiedBy, String status, int slotnum,
			String model, String serialnum, Cat6kiosdevice cat6kiosdevice,
			Set resourceclasss, Set virtualcontexts) {
		super(id, name, description, createdDate, modifiedDate, version,
				createdBy, modifiedBy, status);
		this.slotnum = slotnum;
		this.model = model;
		this.serialnum = serialnum;
		this.cat6kiosdevice = cat6kiosdevice;
		this.resourceclasss = resourceclasss;
		this.virtualcontexts = virtualcontexts;
	}
	
	public Servicemodule(){}
	
	/**
	 * Model and serial number stay null with this constructor.
	 */
	public Servicemodule(Long id, String name, int slotnum,
			Cat6kiosdevice cat6kiosdevice, Set resourceclasss, Set virtualcontexts){
		super(id, name);
		this.slotnum = slotnum;
		this.cat6kiosdevice = cat6kiosdevice;
		this.resourceclasss = resourceclasss;
		this.virtualcontexts = virtualcontexts;
	}

	/**
	 * @return Returns the slotnum.
	 */
	public int getSlotnum() {
		return slotnum;
	}


	/**
	 * @param slotnum The slotnum to set.
	 */
	public void setSlotnum(int slotnum) {
		this.slotnum = slotnum;
	}


	/**
	 * @return Returns the model.
	 */
	public String getModel() {
		return model;
	}


	/**
	 * @param model The model to set.
	 */
	public void setModel(String model) {
		this.model = model;
	}


	/**
	 * @return Returns the serialnum.
	 */
	public String getSerialnum() {
		return serialnum;
	}


	/**
	 * @param serialnum The serialnum to set.
	 */
	public void setSerialnum(String serialnum) {
		this.serialnum = serialnum;
	}


	/**
	 * @return Returns the cat6kiosdevice.
	 */
	public Cat6kiosdevice getCat6kiosdevice() {
		return cat6kiosdevice;
	}


	/**
	 * @param cat6kiosdevice The cat6kiosdevice to set.
	 */
	public void setCat6kiosdevice(Cat6kiosdevice cat6kiosdevice) {
		// Only this side is linked. Cat6kiosdevice holds no reference back to its modules.
		this.cat6kiosdevice = cat6kiosdevice;
	}


	/**
	 * @return Returns the resourceclasss.
	 */
	public Set getResourceclasss() {
		return resourceclasss;
	}


	/**
	 * @param resourceclasss The resourceclasss to set.
	 */
	public void setResourceclasss(Set resourceclasss) {
		this.resourceclasss = resourceclasss;
	}


	/**
	 * @return Returns the virtualcontexts.
	 */
	public Set getVirtualcontexts() {
		return virtualcontexts;
	}


	/**
	 * @param virtualcontexts The virtualcontexts to set.
	 */
	public void setVirtualcontexts(Set virtualcontexts) {
		this.virtualcontexts = virtualcontexts;
	}

	public String toString() {
		// Only the id is printed, so the linked device and the two sets are not walked.
		return new ToStringBuilder(this).append("id", getId()).toString();
	}
}
