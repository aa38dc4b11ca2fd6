/*
 * Serializable record of a PAK: its name, owner, display name, type, SKU list, last download date,
 * status and user, plus a set of user names allowed to access it. The internal id can be written
 * only once through setPakID, while every other field can be changed freely.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;

public class PAK implements Serializable {
	private String internalId = null;
	private String pakName;
	private SKU[] skuList;
	private Date lastDownload;
	private int downloadStatus;
	private String downloadBy;
	private String pakType;
	private String owner;
	private String displayName;
	private HashSet<String> pakAccessList;
	
	/**
	 * Short constructor: id, SKU list, download details, type and display name stay null or zero,
	 * and the access list starts empty so users can be added at once.
	 */
	public PAK(String pak_name, String owner) {
		this.pakName = pak_name;
		this.owner = owner;
		pakAccessList = new HashSet<String>();	
	}
	
	/**
	 * Builds a PAK from stored values. pak_access_list is kept as passed and must be non-null if
	 * users are to be added or removed, because those methods call it directly.
	 */
	public PAK(String pak_id, String pak_name, SKU[] sku_list, Date last_dnld, 
			   int dnld_status, String dnld_by, String pak_type, String owner, 
			   String diaplay_name, HashSet<String> pak_access_list) {
		this.internalId = pak_id;
		this.pakName = pak_name;
		this.skuList = sku_list;
		this.lastDownload = last_dnld;
		this.downloadStatus = dnld_status;
		this.downloadBy = dnld_by;
		this.pakType = pak_type;
		this.owner = owner;
		this.displayName = diaplay_name;
		this.pakAccessList = pak_access_list;
	}
	
	public String getPakID() {
		return this.internalId;
	}
	public String getPakName() {
		return this.pakName;
	}
	public SKU[] getSkuList() {
		return this.skuList;
	}	
	public Date getLastDnldDate() {
		return this.lastDownload;
	}
	public int getDnldStatus() {
		return downloadStatus;
	}
	public String getDnldBy() {
		return downloadBy;
	}
	public String getPakOwner() {
		return this.owner;
	}
	
	public String getPakDisplayName() {
		return this.displayName;
	}
	
	public String getPakType() {
		return this.pakType;
	}

	/**
	 * After an id is set here or by the full constructor, later calls are ignored without error;
	 * for example, setPakID("a") followed by setPakID("b") leaves "a".
	 */
	public void setPakID(String id) {
		//This can be set only once.
		if (this.internalId == null)
			this.internalId = id;
	}
	
	public void setPakName(String name) {
		this.pakName = name;
	}
	
	public void setSkuList(SKU[] sku_list) {
		this.skuList = sku_list;
	}
	
	public void setLastDnldDate(Date last_dnld) {
		this.lastDownload = last_dnld;
	}

	public void setDnldStatus(int dnld_status) {
		this.downloadStatus = dnld_status;
	}
	
	public void setDnldBy(String username) {
		this.downloadBy = username;
	}
	
	public void setPakType(String paktype) {
		this.pakType = paktype;
	}
	
	public void setPakDisplayName(String name) {
		this.displayName = name;
	}
	
	/**
	 * Returns the set itself, not a copy, so changes made through it alter this PAK's access list.
	 */
	public HashSet<String> getPAKAccessList() {
		return this.pakAccessList;
	}
	
	/**
	 * Returns true only if the user was not already present; a duplicate leaves the set unchanged.
	 */
	public boolean addUserToPAKAccessList(String username) {
		return this.pakAccessList.add(username);
	}
	
	/**
	 * Returns false when the user was not in the set.
	 */
	public boolean rmUserFromPAKAccesslist(String username) {
		return this.pakAccessList.remove(username);
	}

}
