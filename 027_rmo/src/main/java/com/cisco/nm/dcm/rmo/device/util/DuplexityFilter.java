/*
 * Gives the option list for one interface row based on its configured Ifspeed. The list holds only
 * auto when the speed is auto, and otherwise holds auto, 10 and 100.
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Vector;

public class DuplexityFilter extends ModelProxy {
	
	String[]  AUTO_TYPE = { "auto" };
	String[]  ALL_TYPES = { "auto", "10", "100" };
	
	/**
	 * args must be a Vector of exactly four items in this order: the DataAdapterIf, a non-empty
	 * RMO id, a non-empty table-id array and a non-empty row-id array. Only the first entry of
	 * each array is read, and any other shape raises IllegalArgumentException.
	 */
	public Object getInfo(Object args) throws UtilModelException.ProxyExecException {
		
		Vector v = (Vector)args;
		if( v.size() != 4 ) {
			throw new IllegalArgumentException("args value must have four elements");
		}
		DataAdapterIf dif = (DataAdapterIf)v.get(0);
		if( dif == null ) {
			throw new IllegalArgumentException("DataAdapter object is not set");
		}
		String rmoId = (String)v.get(1);
		if( rmoId == null || rmoId.length() == 0 ) {
			throw new IllegalArgumentException("rmo id not set");
		}
		String[] tabId = (String[])v.get(2);
		if( tabId == null || tabId.length < 1 ) {
			throw new IllegalArgumentException("table id not set");
		}
		String[] rowId = (String[])v.get(3);
		if( rowId == null || rowId.length < 1 ) {
			throw new IllegalArgumentException("row id not set");
		}
		 
		dif.debug("DuplexityFilter: dif="+dif+" rmoId="+rmoId+" tabId="+Utils.flattenStrarr(tabId) + " rowId="+Utils.flattenStrarr(rowId));
		DataSet ds = dif.configGetAttr(rmoId, tabId[0], null);
		DataTable ifTab = (DataTable)ds.get(tabId[0]);
		String ifSpeed = (String)ifTab.getRowColumn(rowId[0], "Ifspeed");
		// The match ignores case, so AUTO also narrows the list. A null speed gives the full list.
		if( "auto".equalsIgnoreCase(ifSpeed)) {
			return AUTO_TYPE;
		} else {
			return ALL_TYPES;
		}
	}
}
