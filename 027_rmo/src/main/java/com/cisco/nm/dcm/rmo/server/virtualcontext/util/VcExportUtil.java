/*
 * Writes a virtual context's configuration to an ExportWriter in a fixed order. First come the
 * configurable tables extracted from a clone of the current DataSet, then service.cfg and
 * monitor.cfg fetched by management commands, and last the post-config DataSet. For the admin VC,
 * the Virtualcontext table and the default resource class are dropped first. In both cases
 * read-only rows are removed, and the post-config is split off before circular-dependent config is
 * filtered.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.export.ExportUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.export.ExportWriter;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCBase;

import java.util.Iterator;
import java.util.Map;

public class VcExportUtil {

    public static void exportAdminVCConfig(RMOVCBase theRmo, ExportWriter exp)
                throws Exception {
        doExportVCConfig(theRmo, exp, true);
    }

    public static void exportVCConfig(RMOVCBase theRmo, ExportWriter exp)
                throws Exception {
        doExportVCConfig(theRmo, exp, false);
    }

    private static void doExportVCConfig(RMOVCBase theRmo, ExportWriter exp, boolean isAdminVC)
         throws Exception {
        DataSet ds = ExportUtil.extractConfig((DataSet)theRmo.getMgmtData().getCurrentDataSet().clone(), 
                                            MetaDataHelper.getClassDataSet(theRmo.getClass().getName()),
                                            theRmo.getMdo());
        if(isAdminVC) {
            ds.remove("Virtualcontext");
            // The admin path requires a Resourceclass table in the extracted DataSet.
            DataTable resClassTable = ds.getTableObject("Resourceclass");
            resClassTable.deleteRow("default");
        }

        //Filter the read-only config
        filterReadonlyRows(ds);
        //Get post-config DataSet
        DataSet postDs = theRmo.getPostConfig(ds);

        //Filter the circular dependent config before export
        theRmo.filterCircularDependentConfig(ds, false);
        if(ds.size() > 0) {
            ExportUtil.exportConfig(ds, exp, theRmo.getMdo());
        }

        //Export service.cfg and monitor.cfg
        MgmtCommandEvent.Response svcResp = theRmo.sendMgmtCommand(theRmo.getId()+"/"+"service",
            "copy configuration", "service", null, theRmo.getUserSecInfo());

        // The file is written only when the command returns attributes, wrapped in "cd service"
        // and "cd ..", and its text is the service.cfg attribute.
        if(svcResp.getAttrSet().size() > 0) {
            exp.write("cd service");
            exp.write((String)svcResp.getAttrSet().get("service"+".cfg"));
            exp.write("cd ..");
        }

        MgmtCommandEvent.Response monitorResp = theRmo.sendMgmtCommand(theRmo.getId()+"/"+"monitor",
            "copy configuration", "monitor", null, theRmo.getUserSecInfo());

        if(monitorResp.getAttrSet().size() > 0) {
            exp.write("cd monitor");
            exp.write((String)monitorResp.getAttrSet().get("monitor"+".cfg"));
            exp.write("cd ..");
        }

        //Now post-config DataSet
        if(postDs.size() > 0) {
            ExportUtil.exportConfig(postDs, exp, theRmo.getMdo());
        }
    }

    /**
     * Applies the per-table filter to each DataSet value that is a table and skips other values.
     */
    public static void filterReadonlyRows(DataSet ds) {
        Iterator itr = ds.entrySet().iterator();
        while(itr.hasNext()) {
            Map.Entry entry = (Map.Entry)itr.next();
            if(DataTable.isTableObject(entry.getValue())) {
                filterReadonlyRows((String)entry.getKey(), (DataTable)entry.getValue());
            }
        }
    }

    /**
     * Tables without a UIAccess column are left alone, except RBACUser, which loses its admin and
     * www rows. In other tables, every row whose UIAccess is exactly "read" is removed through the
     * row-index iterator.
     */
    public static void filterReadonlyRows(String name, DataTable tab) {
        if(tab.getColIndex("UIAccess") == -1) {
            if("RBACUser".equals(name)) {
                //Filter out the admin and www rows
                if(tab.getRow("admin") != null) tab.deleteRow("admin");
                if(tab.getRow("www") != null) tab.deleteRow("www");
            }
            return;
        }
        Iterator itr = tab.getRowIndexes().iterator();
        while(itr.hasNext()) {
            String rid = (String)itr.next();
            if("read".equals(tab.getRowColumn(rid, "UIAccess"))) {
                itr.remove();
            }
        }
    }
}
