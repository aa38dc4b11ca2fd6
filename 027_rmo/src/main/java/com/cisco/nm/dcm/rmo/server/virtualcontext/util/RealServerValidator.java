/*
 * Checks a real server entry: after the inherited checks, it requires maximum connections to be at
 * least minimum connections when both values are given.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public class RealServerValidator extends CondMandatoryValidator {
	
    public void validate(ConfigTableEntry entry, MDMObject mdo, 
            DataSet newDs, DataSet curDs) 
    	throws ValidateException {
    	super.validate(entry, mdo, newDs, curDs);
        String maxC;
        String minC;
        maxC = (String) ConfigEntryUtil.getColumnValue(entry, "Maxconnections");
        minC = (String) ConfigEntryUtil.getColumnValue(entry, "Minconnections");
        
        // If either limit is null or empty there is nothing to compare, so the entry passes.
        if (maxC == null || minC == null || maxC.length() < 1 || minC.length() < 1) {
        	return;
        }
        
        // Both limits are parsed as long, and non-numeric text makes Long.parseLong throw
        // NumberFormatException. Equal values pass, while max 100 with min 200 is rejected.
        long max = Long.parseLong(maxC);
        long min = Long.parseLong(minC);
        if (max < min) {
        	throw new ValidateException("Max connections (" + maxC + ") " +
        		"must be greater than min connections (" + minC + ")");
        }
    }
}
