/*
 * Proxy lookup that reads the Servicemodule table for one rmo id through a DataAdapterIf and
 * returns, as a String array, what DataTableSearchUtil.findRows gives for Devicetype "Trinity".
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.List;
import java.util.Vector;

/**
 * Custom proxy to get service module id
 *
 */

public class ModuleIdFilter extends ModelProxy {

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
        Vector args = (Vector)inputData;

        // Exactly four arguments are required, though only the first two, the adapter and the rmo
        // id, are read here.
        if (args.size() != 4) {
            throw(new IllegalArgumentException(
            	  "args value must have four elements"
            	  ));
        }

        DataAdapterIf dif = (DataAdapterIf)args.get(0);

        if (dif == null) {
            throw(new IllegalArgumentException(
                  "DataAdapter object is not set"
                  ));
        } 

        String rmoId = (String)args.get(1);

        if (rmoId == null || rmoId.length() == 0) {
            throw(new IllegalArgumentException(
                  "rmo id not set"
                  ));
        } 

        // Assumes the returned DataSet holds a Servicemodule DataTable; the cast fails on any
        // other type.
        DataSet ds = dif.configGetAttr(rmoId, "Servicemodule", null);
        DataTable moduleTab = (DataTable)ds.get("Servicemodule");
        List<String> l = null;
        
        // A missing column or bad search condition is printed and leaves l null, so the caller
        // gets an empty array instead of an exception.
        try {
            l = DataTableSearchUtil.findRows(moduleTab, "Devicetype", "Trinity");
        } catch (DataTableSearchUtil.InvalidSearchCondition e) {
            e.printStackTrace(); 
        } catch (DataTableSearchUtil.ColumnNotExist e) {
            e.printStackTrace(); 
        }                    
                
        if (l == null) {
        	return new String[0];
        }

        return l.toArray(new String[0]);
        
    }
    
}
