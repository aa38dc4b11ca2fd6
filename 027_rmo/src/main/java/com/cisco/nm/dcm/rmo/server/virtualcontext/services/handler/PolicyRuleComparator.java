/*
 * Orders policy rule table entries by their row index, using the first component as a string and
 * then the second as an integer, so ("pm","9") sorts before ("pm","10"). Entries with fewer than
 * two index components compare equal to everything.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;

import java.util.Comparator;

// comparator to sort policy rule table entries
public class PolicyRuleComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        ConfigTableEntry e1 = (ConfigTableEntry)o1;
        ConfigTableEntry e2 = (ConfigTableEntry)o2;
        // first index compared as a string, second as a number
        int cmp = 0;
        if( e1.getTableRowIndex().length >= 2 && e2.getTableRowIndex().length >= 2)  {
            cmp = ((String)e1.getTableRowIndex()[0].getValue()).compareTo( (String)e2.getTableRowIndex()[0].getValue()); 
            if( cmp  == 0 ) {
                // A second component that is not numeric makes Integer.valueOf throw
                // NumberFormatException.
                cmp = Integer.valueOf((String) e1.getTableRowIndex()[1].getValue())
                    .compareTo(Integer.valueOf((String) e2.getTableRowIndex()[1].getValue()));
            }
        }
        return cmp;
    }

}
