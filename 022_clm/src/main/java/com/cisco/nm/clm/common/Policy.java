/*
 * Serializable description of a named policy: its owner and description, whether it is public, a
 * device filter, an SKU filter, the SKUs it uses, and who executed it, when, and under which
 * request id. All state is set through the full constructor or plain setters, with no validation
 * and no copying of arrays or dates.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

public class Policy implements Serializable {
	public enum DeviceAttribute {
		MODEL,
		GROUP
	}
	
	public enum SKUAttribute {
		FEATURE_NAME
	}
	
	private String policyId;
	private String name;
	private String owner;
	private String desc;
	/**
	 * A policy starts as non-public unless the full constructor or setPublic sets it otherwise.
	 */
	private boolean ispublic = false;
	private DeviceFilter devFilter;
	private SKUFilter skuFilter;
	private SKUIdentifier[] skusInuse;
	/**
	 * The execution fields start as null and stay null until they are set through the constructor
	 * or their setters.
	 */
	private String executedBy = null;
	private Date executedAt = null;
	private String requestId = null;
	
	//Default constructor
	public Policy() {
	}
	
	/**
	 * Sets every field in one call; skusInuse and executedAt are stored as the same objects the
	 * caller passed.
	 */
	public Policy(String id, String name, String owner, String desc, boolean isPublic, DeviceFilter devFilter,
			      SKUFilter skuFilter, SKUIdentifier[] skusInuse, String executedBy, 
			      Date executedAt, String requestId) {
		this.policyId = id;
		this.name = name;
		this.owner = owner;
		this.desc = desc;
		this.ispublic = isPublic;
		this.devFilter = devFilter;
		this.skuFilter = skuFilter;
		this.skusInuse = skusInuse;
		this.executedBy = executedBy;
		this.executedAt = executedAt;
		this.requestId = requestId;
	}
	
	public String getDescription()				 	{ return this.desc; }
	public void   setDescription(String desc) 	 	{ this.desc = desc; }
	public DeviceFilter getDeviceFilter() 			{ return this.devFilter; }
	public void setDeviceFilter(DeviceFilter dev_filter) { this.devFilter = dev_filter; }
	public Date   getExecutedAt() 					{ return this.executedAt; }
	public void   setExecutedAt(Date executed_at) 	{ this.executedAt = executed_at; }
	public String getExecutedBy() 					{ return this.executedBy; } 
	public void   setExecutedBy(String executed_by) { this.executedBy = executed_by; } 
	public String getID()	 						{ return this.policyId; }
	public void   setID(String id) 					{ this.policyId = id; }
	public boolean isPublic() 						{ return this.ispublic; }
	public void   setPublic(boolean is_public) 		{ this.ispublic = is_public; }
	public String getName() 			 			{ return this.name; }
	public void   setName(String name) 				{ this.name = name; }
	public String getOwner()						{ return this.owner; }
	public void   setOwner(String owner)			{ this.owner = owner; }
	public SKUFilter getSKUFilter() 				{ return this.skuFilter; }
	public void   setSKUFilter(SKUFilter sku_filter) { this.skuFilter = sku_filter; }
	/**
	 * Returns the stored array itself, so changing its elements changes this policy's SKUs in use.
	 */
	public SKUIdentifier[] getSKUsInUse() 			{ return this.skusInuse; }
	public void   setSKUsInUse(SKUIdentifier[] sku_in_use) { this.skusInuse = sku_in_use; } 
	public String getRequestID() 					{ return this.requestId; }
	public void   setRequestID(String requestId) 	{ this.requestId = requestId; } 

}
