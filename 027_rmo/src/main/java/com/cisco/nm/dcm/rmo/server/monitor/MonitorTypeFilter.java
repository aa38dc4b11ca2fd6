/*
 * Returns the ids of an object's monitors whose type is one of a fixed set of threshold kinds.
 * getInfo takes a Vector holding a data adapter and an object id, reads that object's "monitor"
 * table through the adapter, and keeps the rows whose "type" column matches a listed kind.
 */
package com.cisco.nm.dcm.rmo.server.monitor;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.Set;
import java.util.Vector;

/** 
 * Input: Vector with 2 elements: [DataAdapter, rmoid]. 
 *        RM object id. 
 * Return: String array of monitor type ids. 
*/ 
public class MonitorTypeFilter extends ModelProxy{ 
 
    /**
     * These are the type values that count as threshold monitors, matched against the "type"
     * column.
     */
    private static String [] THRESHOLD_TYPES = {"meter", "meter-map", "status", "status-map"}; 
    public MonitorTypeFilter(){ 
    } 
 
    public Object getInfo(Object obj) throws UtilModelException.ProxyExecException { 
        Vector args = (Vector) obj; 
        // Elements past the first two are ignored.
        if(args.size() < 2){ 
            throw new IllegalArgumentException("args value must have at least 2 elements"); 
        } 
 
        DataAdapterIf dif = (DataAdapterIf) args.get(0); 
        if(dif == null){ 
            throw new IllegalArgumentException("DataAdapter object is not set"); 
        } 
        String rmoId = (String) args.get(1); 
        if(rmoId == null || rmoId.length() == 0){ 
            throw new IllegalArgumentException("rmo id not set"); 
        } 
 
        DataSet ds = dif.configGetAttr(rmoId, "monitor", null); 
        DataTable monTab = (DataTable) ds.get("monitor");         
        Set s = DataTableUtil.getMatchingValueIndexes("type", THRESHOLD_TYPES, monTab); 
        // A null set from the helper becomes an empty array, so this path always returns an array.
        if(s == null){ 
            return new String[0]; 
        } 
         
       return (String[]) s.toArray(new String[0]);        
    } 
}
