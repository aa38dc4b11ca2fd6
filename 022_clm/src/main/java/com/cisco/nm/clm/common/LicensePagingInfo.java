/*
 * Holds one page of License objects plus a Status and a total count. The constructor stores the
 * count and the array as given, with no check that ties one to the other.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class LicensePagingInfo implements Serializable
{
	private Status m_status;
	private int m_total_count;
	private License[] m_lics;
	
	public LicensePagingInfo(Status status, int cnt, License[] lics) {
		m_status = status;
		m_total_count = cnt;
		m_lics = lics;
	}

	public Status getStatus() { return m_status; }

	public int getTotalCount() { return m_total_count; }

	public License[] getLicenses() { return m_lics; }

}
