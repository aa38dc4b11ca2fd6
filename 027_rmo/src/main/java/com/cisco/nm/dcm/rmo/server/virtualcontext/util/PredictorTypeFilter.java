/*
 * Supplies one of two fixed lists of predictor names for a device. It reads the "DevicePlatform"
 * attributes for the given rmo id and first table id, then returns the longer list when
 * PlatformUtil reports ACE2 and the shorter list otherwise.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Vector;

public class PredictorTypeFilter extends ModelProxy {
        
    public String[] ACE1_LIST = { "none", "roundrobin", "leastconns", "hash_url", "hash_address", "hash_cookie" , "hash_header" };
    public String[] ACE2_LIST = { "none", "roundrobin", "leastconns", "hash_url", "hash_address", "hash_cookie" , "hash_header", 
    							"hash_content", "hash_layer4", "leastloaded", "leastbandwidth", "response" };
	
    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
    	// Input must be a Vector of exactly four elements: the data adapter, a non-empty rmo id
    	// and a non-empty String array of table ids. The fourth element is not read.
    	Vector args = (Vector) inputData;
		if (args.size() != 4) {
			throw new IllegalArgumentException("args value must have four elements");
		}
		
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		if (dif == null) {
			throw new IllegalArgumentException("DataAdapter object is not set");
		}
		
		String rmoId = (String) args.get(1);
		if (rmoId == null || rmoId.length() == 0) {
			throw new IllegalArgumentException("rmo id not set");
		}
		
		String [] tabId = (String []) args.get(2);
		if (tabId == null || tabId.length < 1) {
			throw new IllegalArgumentException("table id not set");
		}
		
    	DataSet ds = dif.configGetAttr(rmoId, "DevicePlatform " + tabId[0], null);
        if (PlatformUtil.isACE2(ds)) {
        	// Returns the field's own array, so a caller that changes its elements changes what
        	// later calls return.
        	return ACE2_LIST;
        }
        
        return ACE1_LIST;
    }
}
