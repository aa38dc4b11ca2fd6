/*
 * Prepares a duplicated configuration data set for the HA peer. prepareHaDupConfig returns at once
 * when the class name is the VC service's. Otherwise it swaps local and peer columns row by row in
 * seven tables through switchTableColumns, and only then passes the data set with haDupFilterSet
 * to ModelUtil.filterConfig. The static initializer fills haDupFilterSet with eight attribute
 * names when the class loads, so the set is ready before the first call, and every call shares it.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.hautil;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.AdminVCConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService;

import java.util.HashSet;
import java.util.Iterator;

public class HaConfigUtil implements AdminVCConstants {

    /*
     * Prepare config for HA duplication:
     * 1. Local values are swapped with peer values
     * 2. Attributes that must differ on the HA peer are filtered out
     */
    public static void prepareHaDupConfig(DataSet dupDs, String cn, MDMObject mdo) throws NoSuchFieldException, DataTable.DataException {
        // Config of the VC service itself is left untouched
        if (RMOVCService.class.getName().equals(cn)) return;

        // A missing or empty table is skipped by the null and size check at the top of
        // switchTableColumns.
        DataTable vlanTab = dupDs.getTableObject("Trinityvlan");
        switchTableColumns(vlanTab, new String[]{"PrimIpAddress"}, new String[]{"Peeripaddress"});

        // BVI
        DataTable bviTab = dupDs.getTableObject("Trinitybvi");
        switchTableColumns(bviTab, new String[]{"PrimIpAddress"}, new String[]{"Peeripaddress"});

        // Failover interface
        DataTable ftIfTab = dupDs.getTableObject("Ftinterface");
        // The arrays pair by index: Ipaddress swaps with Peeripaddress and Netmask swaps with
        // Peernetmask.
        switchTableColumns(ftIfTab, new String[]{"Ipaddress", "Netmask"},
                new String[]{"Peeripaddress", "Peernetmask"});

        // Failover group
        DataTable ftgroupTab = dupDs.getTableObject("Ftgroup");
        switchTableColumns(ftgroupTab, new String[]{"Priority"}, new String[]{"Ftpeerpriority"});

        // Failover track host
        DataTable fttrackhostTab = dupDs.getTableObject("Fttrackhost");
        switchTableColumns(fttrackhostTab, new String[]{"Priority", "Trackhost", "Trackhostprobe"},
                new String[]{"Peerpriority", "Peertrackhost", "Peerprobe"});

        // Failover track HSRP
        DataTable fttrackhsrpTab = dupDs.getTableObject("Fttrackhsrp");
        switchTableColumns(fttrackhsrpTab, new String[]{"Priority", "Hsrpgroupname"},
                new String[]{"Peerpriority", "Peerhsrpgroupname"});

        // Failover track interface
        DataTable fttrackifTab = dupDs.getTableObject("Fttrackinterface");
        switchTableColumns(fttrackifTab, new String[]{"Priority", "Interfacevlannum"},
                new String[]{"Peerpriority", "Peerinterfacevlannum"});

        // Filtering runs after the swaps, using the static set of eight attribute names.
        ModelUtil.filterConfig(dupDs, mdo, haDupFilterSet);
    }

    /*
     * Switch values in two columns, skipping rows with status 1
     */
    static void switchTableColumns(DataTable tab, String col1[], String col2[]) throws NoSuchFieldException, DataTable.DataException {
        // col2 must be at least as long as col1, because the loop bound is col1.length.
        if (tab == null || tab.size() == 0) return;
        Iterator itr = tab.getRowIndexes().iterator();
        while (itr.hasNext()) {
            String rowIndex = (String) itr.next();
            // Rows whose status is 1 keep their values unchanged.
            if (tab.getRow(rowIndex).status == 1) continue;

            for (int i = 0; i < col1.length; i++) {
                Object val1 = tab.getRowColumn(rowIndex, col1[i]);
                // Both values are read before either write, so no temporary is needed: a row with
                // PrimIpAddress=A and Peeripaddress=B ends with PrimIpAddress=B and
                // Peeripaddress=A.
                Object val2 = tab.getRowColumn(rowIndex, col2[i]);
                // Table-valued columns are reset before being swapped
                if (DataTable.isTableObject(val1) || DataTable.isTableObject(val2)) {
                    // When either value is a table object, both columns are reset first and then
                    // set to each other's value.
                    tab.resetRowColumn(rowIndex, col1[i]);
                    tab.resetRowColumn(rowIndex, col2[i]);
                }

                tab.setRowColumn(rowIndex, col2[i], val1);
                tab.setRowColumn(rowIndex, col1[i], val2);
            }
        }
    }

    public static void main(String[] args) {

    }

    /**
     * Static and shared across calls; the initializer below fills it once.
     */
    static HashSet<String> haDupFilterSet = new HashSet<String>();

    static {
        String staticFilteredAttrs[] = {
            "License", "IpAddress", "AdminIpAddress",
            "username", "password", "enable-password",
            "state", "Hostname" };
        for (String attr : staticFilteredAttrs) {
            haDupFilterSet.add(attr);
        }
    }
}
