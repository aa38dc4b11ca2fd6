/*
 * Lists the VLANs that can be used as static VLANs for a virtual context. It moves to the parent
 * context through MgmtTreeUtil.getParentId, reads that context's Trinityvlan table, and returns
 * the row indexes of rows with a non-empty PrimIpAddress.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.AdminVCConstants;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class StaticVlanFilter extends ModelProxy implements AdminVCConstants
{
    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {

	Vector args = (Vector) inputData;
	DataAdapterIf dif = (DataAdapterIf) args.get(0);
	String vs_rmoId = (String) args.get(1);

	String admin_rmoId = MgmtTreeUtil.getParentId(vs_rmoId);
        DataSet ds = dif.configGetAttr(admin_rmoId, "Trinityvlan", null);
        DataTable dt = (DataTable) ds.get("Trinityvlan");

	List<String> l = new Vector<String>();

	// An exception during the scan is printed, and the rows collected so far are still returned.
	try {
	    Iterator itr = dt.getRowIndexes().iterator();
	    while (itr.hasNext()) {
		String ri = (String) itr.next();
		String ip = (String) dt.getRowColumn(ri, "PrimIpAddress");
		// Rows whose PrimIpAddress is null or empty are left out.
		if (ip != null && ip.length() > 0) {
		    l.add(ri);
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
	if (l == null) return new String [0];

	return l.toArray(new String[0]);
    }
}
