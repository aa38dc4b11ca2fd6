package com.cisco.nm.xms.xdi.ags.software;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A software group is made up of a list of zero or more software packages.
 * For more information see {@link com.cisco.nm.xms.xdi.ags.software.SoftwarePackage}
 */


public class SoftwareGroup {

    public String name;
    public Attributes attributes;
    private ArrayList members = new ArrayList(); // of SoftwarePackage


 	/**
     * Add software member to this group
    */
    public int addMember(SoftwarePackage member)
    {
    	// Returns -1 and adds nothing for a null member, otherwise 0. The same package may be
    	// added more than once.
    	int  addResult = -1;
    	if (member != null)
    	{
    		members.add(member);
    		addResult = 0;
    	}
    	return addResult;
    }
    
    public Iterator iterator(boolean recurse)
    {
    	// Iterates the live list in insertion order. Changing the group during iteration throws
    	// ConcurrentModificationException.
    	return members.iterator();
    }
    public int removeMember(SoftwarePackage member)
    {
        // Removes only the first equal entry and returns 0 even if none was found.
        members.remove(member);
        return 0;
    }
    
    public int getMemberCount()
    {
    	return members.size();
    }
}
