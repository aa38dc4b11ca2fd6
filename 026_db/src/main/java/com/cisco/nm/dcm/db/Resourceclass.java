/*
 * Describes a named resource class that belongs to a Servicemodule and links to the Virtualcontext
 * objects that use it and to its property rows. Fields are set through the full constructor or the
 * setters, and the no-argument constructor leaves all of them null.
 */
package com.cisco.nm.dcm.db;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Resourceclass implements Serializable {

	/** identifier field */
	private Long id;
	private String resourceclassname;	
	private Servicemodule servicemodule;	
	/**
	 * Raw Set whose element type the code does not fix; the constructor and setter keep the
	 * caller's collection itself rather than a copy, so later changes by the caller show up here.
	 */
	private Set virtualcontexts;	
	private List resourceclassproperty;
	/** full constructor */
	public Resourceclass(Long id, String resourceclassname, Servicemodule servicemodule, Set virtualcontexts, List resourceclassproperty) {
		this.id = id;
		this.resourceclassname = resourceclassname;
		this.servicemodule = servicemodule;
		this.virtualcontexts = virtualcontexts;
		this.resourceclassproperty = resourceclassproperty;
		
	}

	/** default constructor */
	public Resourceclass() {
	}
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getResourceclassname() {
		return resourceclassname;
	}
	public void setResourceclassname(String resourceclassname) {
		this.resourceclassname = resourceclassname;
	}
	public Servicemodule getServicemodule() {
		return servicemodule;
	}

	public void setServicemodule(Servicemodule sm) {
		this.servicemodule = sm;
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
	public List getResourceclassproperty() {
		return resourceclassproperty;
	}
	public void setResourceclassproperty(List resourceclassproperty){
		this.resourceclassproperty = resourceclassproperty;
	}
	public String toString() {
		// Prints only the id, so two objects with the same id but different names give the same
		// text.
		return new ToStringBuilder(this).append("id", getId()).toString();
	}

}
