/*
 * Status carrying per-PAK result items; the item array stays null until setPAKStatusItems is
 * called.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class PAKStatus extends Status implements Serializable {
	private PAKStatusItem[] m_item_list;
		
	public PAKStatus() {}
	
	public PAKStatusItem[] getPAKStatusItems() { return m_item_list;}
	public void setPAKStatusItems(PAKStatusItem[] item_list) { m_item_list = item_list; }
}
