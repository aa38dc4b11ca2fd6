package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.List;
import java.util.Vector;

public class NetworkObjectGroupFilter extends ModelProxy  implements VCServiceConstants
{	
	/*
	 * Returns the row ids of the Object Groups whose group type is network.
	 * On any error an empty list is returned.
	 *
	 * The argument passed in includes:
	 *  	0	dif		- DataAdapter instance
	 *  	1	rmoId	- RMO-ID
	 *  	2	tabId	- table-Id of the referring column
	 *  	3	rowId	- [Row-Id]
	 */
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException
	{
		// Remains null when any step fails, which selects the empty result below.
		List<String> l=null;
		try{
		Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String) args.get(1);
		String[] tabId = (String[]) args.get(2);
		String[] rowId = (String[]) args.get(3);
		
		//Get object group info
		DataSet ds = dif.configGetAttr(rmoId, "Objectgroup", null);
		DataTable dt = (DataTable) ds.get("Objectgroup");
		
		//Check for type of group		
		   try {
			 // Only rows whose Grouptype equals "network" are returned, as row ids.
			 l=DataTableSearchUtil.findRows(dt, "Grouptype", "network");
		} catch (DataTableSearchUtil.InvalidSearchCondition e) {
			e.printStackTrace();
		} catch (DataTableSearchUtil.ColumnNotExist e) {
			e.printStackTrace();
		}
		}catch(Exception exep)
		{
			exep.printStackTrace();
		}
		if(l==null)
			return(String[]) (new Vector().toArray(new String[0]));
		// The value in s is not used; the return statement converts the list again.
		String[] s = l.toArray(new String[0]);
		return l.toArray(new String[0]);	
		
	}
}
