/*
 * Validates the argument vector that the policy-map and real-server filters receive. It requires
 * exactly four elements in the order data adapter, rmo id, table-id array and row-id array, each
 * non-null and non-empty. It then logs them through the adapter's debug and returns the same
 * vector.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Vector;

/**
 * Filter utility class
 */
public class FilterUtil 
{

	/**
	 * common checking of input arguments for filter 
	 * @param argument
	 * @param className class name using this
	 * @return vector representing inputData
	 * @throws IllegalArgumentException
	 */
	public static Vector checkArgument(Object argument, String className)
	throws IllegalArgumentException
	{
		// A non-Vector argument fails this cast with ClassCastException, and a null argument fails
		// at size() with NullPointerException, not IllegalArgumentException.
		Vector args = (Vector) argument;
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
	
		String[] tabId = (String[])args.get(2);
		if (tabId == null || tabId.length < 1) {
			throw new IllegalArgumentException("table id not set");
		}
	
		String[] rowId = (String[])args.get(3);
		if (rowId == null || rowId.length < 1) {
			throw new IllegalArgumentException("row id not set");
		}
		// Logging happens only after every check has passed.
		dif.debug(className + ": dif=" + dif 
		+ " rmoId=" + rmoId + " tabId=" + Utils.flattenStrarr(tabId)
		+ " rowId=" + Utils.flattenStrarr(rowId));
	
		// Returns the same vector, so callers read elements 0 to 3 from it with the types checked
		// above.
		return args;
		
	}

}
