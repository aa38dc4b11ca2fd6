/*
 * Orders ACLs for SortableVector by their name or number.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.util.SortableVector;

public class SortedACLVector extends SortableVector {

	public boolean isLess(Object o1, Object o2) {
		ACLBase acl1 = (ACLBase) o1;
		ACLBase acl2 = (ACLBase) o2;

		// If either list is named, both compare as strings; otherwise the numeric order puts "99"
		// before "100".
		if(acl1.isNamedACL() || acl2.isNamedACL()){
		    return acl1.getNameOrNumber().compareTo(acl2.getNameOrNumber()) < 0;
		} else {
		    return (Integer.valueOf(acl1.getNameOrNumber()).intValue() <
			       Integer.valueOf(acl2.getNameOrNumber()).intValue());
		}

	}
}
