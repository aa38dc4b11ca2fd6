/*
 * Mutable holder linking a pid and a product family to a set of affected device strings; the set
 * stays null until setAffectedDevices is called.
 */
package com.cisco.nm.clm.common;

import java.util.HashSet;

public class PfDeviceList
{
	private String pid;
	private String productFamily;
	private HashSet<String> affectedDevices;
	
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getProductFamily() {
		return productFamily;
	}
	public void setProductFamily(String productFamily) {
		this.productFamily = productFamily;
	}
	public HashSet<String> getAffectedDevices() {
		return affectedDevices;
	}
	public void setAffectedDevices(HashSet<String> affectedDevices) {
		this.affectedDevices = affectedDevices;
	}
	 
}
