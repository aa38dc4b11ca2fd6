/*
 * Status result that also carries LicenseStatusItem entries, each with a status of its own; the
 * array is null until set.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class LicenseStatus extends Status implements Serializable {
	
	private LicenseStatusItem[] m_item_list;

	public LicenseStatusItem[] getLicenseStatusItems() { return m_item_list; }
	
	public void setLicenseStatusItems(LicenseStatusItem[] item_list) { m_item_list = item_list; }
	
}
