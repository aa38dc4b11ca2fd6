/*
 * Holds one page of PAK results with the call's Status and a total count, stored separately from
 * the length of the array.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class PAKPagingInfo implements Serializable {
	private Status m_status;
	private int m_total_count;
	private PAK[] m_paks;
	public PAKPagingInfo(Status status, int cnt, PAK[] paks) {
		m_status = status;
		m_total_count = cnt;
		m_paks = paks;
	}
	
	public Status getStatus()	 	{return m_status;}
	public int	   getTotalCount()	{return m_total_count;}
	public PAK[]   getPAKs()	    {return m_paks;}
	public void	   setPAKs(PAK[] paks) {m_paks = paks;}
}
