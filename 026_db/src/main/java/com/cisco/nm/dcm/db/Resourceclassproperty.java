/*
 * Holds one named property of a resource class with its defined and allocated minimum and maximum.
 * The owning class is named by the resourceclassname string, not by a reference to a Resourceclass
 * object. Unlike the other classes here, it builds its own toString that lists every field.
 */
package com.cisco.nm.dcm.db;

import java.io.Serializable;

public class Resourceclassproperty implements Serializable {   
	private String resourceclassname;
	private String propertyname;
	/**
	 * All four bounds are kept as strings exactly as given; nothing here parses them or compares a
	 * minimum with its maximum.
	 */
	private String definedmin;
	private String definedmax;
	private String allocatedmin;
	private String allocatedmax;
	public Resourceclassproperty(String resourceclassname, String propertyname,
			String definedmin, String definedmax, String allocatedmin,
			String allocatedmax) {
		this.resourceclassname = resourceclassname;
		this.propertyname = propertyname;
		this.definedmin = definedmin;
		this.definedmax = definedmax;
		this.allocatedmin = allocatedmin;
		this.allocatedmax = allocatedmax;
	}
	public Resourceclassproperty() {
	}
	/**
	 * Sets only the two naming fields, so all four bounds stay null.
	 */
	public Resourceclassproperty(String resourceclassname, String propertyname) {
		this.resourceclassname = resourceclassname;
		this.propertyname = propertyname; 
	}
	public String getResourceclassname() {
		return resourceclassname;
	}
	public void setResourceclassname(String resourceclassname) {
		this.resourceclassname = resourceclassname;
	}
	public String getPropertyname() {
		return propertyname;
	}
	public void setPropertyname(String propertyname) {
		this.propertyname = propertyname;
	}
	public String getDefinedmin() {
		return definedmin;
	}
	public void setDefinedmin(String definedmin) {
		this.definedmin = definedmin;
	}
	public String getDefinedmax() {
		return definedmax;
	}
	public void setDefinedmax(String definedmax) {
		this.definedmax = definedmax;
	}
	public String getAllocatedmin() {
		return allocatedmin;
	}
	public void setAllocatedmin(String allocatedmin) {
		this.allocatedmin = allocatedmin;
	}
	public String getAllocatedmax() {
		return allocatedmax;
	}
	public void setAllocatedmax(String allocatedmax) {
		this.allocatedmax = allocatedmax;
	}
	public String toString(){
		StringBuffer strbuf = new StringBuffer();
		// Appending a null String writes the word null, so an object built with only class name
		// rc1 and property cpu prints rc name:rc1, propertyname:cpu, definedmin:null,
		// definedmax:null, allocatedmin:null, allocatedmax:null.
		strbuf.append("rc name:").append(this.resourceclassname).append(", propertyname:").append(this.propertyname).append(", definedmin:").append(definedmin).append(", definedmax:").append(definedmax).append(", allocatedmin:").append(allocatedmin).append(", allocatedmax:").append(allocatedmax);
		return strbuf.toString();
	}
}
