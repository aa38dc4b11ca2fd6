package com.cisco.nm.clm.common;

import java.util.LinkedList;

/**
 * Splits the pids of one product family into an affected list and an exempt list.
 */
public class PfPidList
{
	String productFamily;
	LinkedList<String> affectedPidList = new LinkedList<String>(); // list of pids belonging
																   // to productFamily which
																   // are affected 
	LinkedList<String> exemptPidList = new LinkedList<String>(); // list of pids belonging
																 // to productFamily which
																 // are exempted 
	public PfPidList(String productFamily, LinkedList<String> affectedPidList,
			LinkedList<String> exemptPidList) {
		// The passed lists replace the empty defaults, so a null argument leaves that list null
		// instead of empty.
		super();
		this.productFamily = productFamily;
		this.affectedPidList = affectedPidList;
		this.exemptPidList = exemptPidList;
	}
	
	/**
	 * Keeps both lists empty but non-null, and leaves the product family null.
	 */
	public PfPidList() {}
	
	public String getProductFamily() {
		return productFamily;
	}
	public void setProductFamily(String productFamily) {
		this.productFamily = productFamily;
	}
	/**
	 * Returns the list itself, so edits made through it change this object.
	 */
	public LinkedList<String> getAffectedPidList() {
		return affectedPidList;
	}
	public void setAffectedPidList(LinkedList<String> affectedPidList) {
		this.affectedPidList = affectedPidList;
	}
	public LinkedList<String> getExemptPidList() {
		return exemptPidList;
	}
	public void setExemptPidList(LinkedList<String> exemptPidList) {
		this.exemptPidList = exemptPidList;
	}
}
