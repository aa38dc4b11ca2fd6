/*
 * Lists the row ids of the Objectgroup rows whose Grouptype is "service" in the given rmo's
 * config. Of the checked arguments, only the data adapter and the rmo id are used. Any failure,
 * from the argument check to search errors, is printed and yields an empty array rather than an
 * exception.
 */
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

public class ServiceObjectGroupFilter extends ModelProxy implements VCServiceConstants
{
    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {

	// l stays null unless the search completes, which is what turns every failure into the empty
	// result below.
	List<String> l = null;

	try {
	    Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
	    DataAdapterIf dif = (DataAdapterIf) args.get(0);
	    String rmoId = (String) args.get(1);
	    String[] tabId = (String []) args.get(2);
	    String []rowId = (String[]) args.get(3);


	        /* Get the object group config */
	    DataSet ds = dif.configGetAttr(rmoId, "Objectgroup", null);
	    DataTable dt = (DataTable) ds.get("Objectgroup");
	    try {
		l = DataTableSearchUtil.findRows(dt, "Grouptype", "service");
	    } catch (DataTableSearchUtil.InvalidSearchCondition e) {
		e.printStackTrace();
	    } catch (DataTableSearchUtil.ColumnNotExist e) {
		e.printStackTrace();
	    }
	} catch (Exception exep) {
	    // Catching Exception here also covers a null data set or table, so those give an empty
	    // array too.
	    exep.printStackTrace();
	}

	if (l == null) return new String[0];
	
	 String[] s =  l.toArray(new String[0]);
	 
	return l.toArray(new String[0]);

    }
}
