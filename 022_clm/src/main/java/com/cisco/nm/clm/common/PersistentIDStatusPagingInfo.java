package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * One page of PersistentIDStatus results with the call's Status and a total count stored apart
 * from the array's length; all fields are fixed at construction.
 */
public class PersistentIDStatusPagingInfo  implements Serializable {
	private Status m_status;
	private int m_total_count;
	private PersistentIDStatus[] m_items;
	public PersistentIDStatusPagingInfo(Status status, int cnt, PersistentIDStatus[] items) {
		m_status = status;
		m_total_count = cnt;
		m_items = items;
	}
	
	public Status	getStatus()	 				  { return m_status; 	   		  	  } 
	public int   	getTotalCount()			      { return m_total_count;	   		  }
	public PersistentIDStatus[] getPersistentIDStatusItems() { return m_items; }
}
