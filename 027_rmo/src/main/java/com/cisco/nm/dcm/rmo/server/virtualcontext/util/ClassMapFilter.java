/*
 * Supplies the class map names that can be chosen for a row. For a Policymaptype row, the
 * candidates are class maps whose Classmaptype is mapped from the policy map's type. For any other
 * table, the row is read from the Classmap table, and the candidates are class maps of that row's
 * own type, minus the row itself. getInfo unpacks the arguments with FilterUtil.checkArgument and
 * searches the Classmap table with DataTableSearchUtil.findRows. It returns the matching row keys
 * as a String array, which is empty when the search fails.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ClassMapFilter
    extends ModelProxy
    implements VCServiceConstants
{

    public Object getInfo(Object inputData)
        throws UtilModelException.ProxyExecException
    {
        Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
        DataAdapterIf dif = (DataAdapterIf)args.get(0);
        String rmoId = (String)args.get(1);
        String tabId[] = null;
        tabId = (String[])args.get(2);
        String rowId[] = null;
        rowId = (String[])args.get(3);
      
        DataSet ds = dif.configGetAttr(rmoId, "Classmap", null);  
        DataTable cmTab = (DataTable)ds.get("Classmap");
        // The default stays in place when the policy map type matches none of the branches below,
        // so "rdp-loadbalancer" or a null type searches "layer3-layer4" class maps.
        String cmType = "layer3-layer4";
        DataTable pmTab = null;
        boolean isClassmap = false;
        String classmapName = null;
        if("Policymap".equals(tabId[0])) {
            // ds is replaced here, but the Classmap table was already taken from the earlier
            // DataSet.
            ds = dif.configGetAttr(rmoId, tabId[0], null);
            pmTab = (DataTable)ds.get(tabId[0]);
            String pmType = (String)pmTab.getRowColumn(rowId[0],"Policymaptype");
            if("loadbalancer".equals(pmType)) {
                cmType = "http-loadbalancer";
            } else if("generic-loadbalancer".equals(pmType)) {
                cmType = "generic-loadbalancer";
            } else if("radius-loadbalancer".equals(pmType)) {
                cmType = "radius-loadbalancer";
            } else if("sip-loadbalancer".equals(pmType)) {
                cmType = "sip-loadbalancer";
            } else if("rtsp-loadbalancer".equals(pmType)) {
                cmType = "rtsp-loadbalancer";
            } else  if("http-inspect".equals(pmType)) {
                cmType = "http-inspect";
            } else if("sip-inspect".equals(pmType) 
		      || "skinny-inspect".equals(pmType)
		      || "h323-inspect".equals(pmType)) {
                // These three inspect types use the same string as their class map type, so the
                // value is copied directly.
                cmType = pmType;
            } else if("ftp-inspect".equals(pmType)) {
                cmType = "ftp-inspect";
            }  else if("management".equals(pmType)) {
                cmType = "management";
            }   else if("http-optimize".equals(pmType)) {
                // Both "loadbalancer" and "http-optimize" policy maps draw from
                // "http-loadbalancer" class maps.
                cmType = "http-loadbalancer";
	    }
        } else {
            // In this branch rowId[0] must be a key of the Classmap table; its type sets the
            // search, and its name is kept so it can be removed from the results.
            cmType = (String)cmTab.getRowColumn(rowId[0],"Classmaptype");
            classmapName =  (String)cmTab.getRowColumn(rowId[0],"Name");
            isClassmap = true;
        }
       
        List<String> l = null;
	try {
	    // Either search exception is only printed, which leaves l null, and the method then
	    // returns an empty array.
	    l = DataTableSearchUtil.findRows(cmTab, "Classmaptype", cmType);
	} catch (DataTableSearchUtil.InvalidSearchCondition e) {
	    e.printStackTrace();
	} catch (DataTableSearchUtil.ColumnNotExist e) {
	    e.printStackTrace();
	}

        dif.debug("classmaps="+l);
	
        // a class map cannot reference itself
        if(isClassmap && l != null && !l.isEmpty() && classmapName != null) {
            // List.remove(Object) drops only the first entry equal to the name.
            l.remove(classmapName);
        }

        if(l == null) {
            return new String[0];
        }else {
            return l.toArray(new String[] {});
        }

  }
    

    /**
     * Returns the keys of rows whose cell in col is null or an empty string, in the order of
     * tab.getRowIndexes().
     */
    private List<String> findUndefinedRows(DataAdapterIf dif, DataTable tab, String col) {
        List<String> l = new Vector<String>();;
        Iterator itr = tab.getRowIndexes().iterator();
        while(itr.hasNext()) {
            String key = (String)itr.next();
            String cell = (String)tab.getRowColumn(key,col);
            if(cell == null || cell.length() < 1) {
                l.add(key);
            }
        }

        return l;
    }
}
