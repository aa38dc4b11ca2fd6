package com.cisco.nm.dcm.app.me.util;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;

import java.util.Comparator;

/**
 * Orders NodeData by id, name, model node id or status, ascending unless set otherwise; any
 * unknown sort code falls through to model node id.
 */
public class NodeDataComparator implements Comparator {
	
	public static final byte BYID = 0;
	public static final byte BYNAME = 1;
	public static final byte BYMODELID = 2;
	public static final byte BYSTATUS = 3;
	
	byte sortBy = BYNAME;		//  By Name 
	boolean sortAsc = true;		// Ascending 
	/**
	 *   Should be called with one of the BYXXX constants.
	 */
	public void setSortBy(byte by) {
		this.sortBy = by;
	}
	
	/**
	 * Sorting can be asc or des. true for Ascending.
	 * @param isAsc
	 */
	public void setSorAsc(boolean isAsc) {
		this.sortAsc = isAsc;
	}
	
	public int compare(Object obj1, Object obj2) {
		if (!(obj1 instanceof NodeData) || !(obj2 instanceof NodeData)) {
			// A non-NodeData argument counts as equal to anything, so mixed lists keep no
			// consistent order.
			return 0;
		}
		
		NodeData nd1 = (NodeData) obj1;
		NodeData nd2 = (NodeData) obj2;
		
		String str1 = null, str2 = null;
		
		if (sortBy == BYSTATUS)  {
			// Status is compared by subtraction, so the sign alone carries the order; e.g. 3 and 5
			// give -2 ascending, 2 descending.
			return (sortAsc == true)? 
					(nd1.getStatus() - nd2.getStatus()) : 
						(nd2.getStatus() - nd1.getStatus());
		}
		
		
		str1 = (sortBy == BYNAME)? nd1.getName() : (sortBy == BYID)? nd1.getId() : nd1.getModelNodeId();
		str2 = (sortBy == BYNAME)? nd2.getName() : (sortBy == BYID)? nd2.getId() : nd2.getModelNodeId();
		
		// A null key on either side makes the pair equal rather than throwing.
		if (str1 == null || str2 == null) 
			return 0;
		
		int result = str1.compareToIgnoreCase(str2);
		return (sortAsc == true)? result : -result;
	}
	
	/**
	 * Two comparators are equal when both sort key and direction match.
	 */
	public boolean equals(Object obj) {
		
		if (!(obj instanceof NodeDataComparator))
			return false;
		NodeDataComparator scomp = (NodeDataComparator) obj;
		
		return (scomp.sortBy == this.sortBy && scomp.sortAsc == this.sortAsc);
	}
	
	public NodeDataComparator() {}
	
	/**
	 * 
	 * @param by :<br>BYID, BYNAME(default), BYMODELID, BYSTATUS
	 * @param asc : true for Ascending Sort order | false for Descending order
	 */
	public NodeDataComparator(byte by, boolean asc) {
		this.sortBy  = by;
		this.sortAsc  = asc;
	}
}
