/*
 * Shows the BGP aggregate addresses of one address family as a three-column table, with Add, Edit
 * and Delete buttons beneath it. The constructor finds the aggregate table in the data model by
 * following the AFI node to the model, then the router, the AFI and its global settings. Every
 * button acts on that one model table and then calls refresh, which rebuilds the columns from the
 * model. Edit and Delete stay disabled until a row is selected, and each refresh disables them
 * again.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIGlobal;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AggregateEntry;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AggregateTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class  AggregateGrp extends GroupBD {
    BGPModel bgpModel;
    AFIGlobal afiGlobal;
    AggregateTable aggregateTblDM;
    GroupBD aggregateGrp;
    AddressFamily addressFamily;
    AFINode afiNode;    
    TableBD aggregateTbl;
    IPAddressColumnBD ipAddr;
    IPAddressColumnBD mask;
    BooleanColumnBD summaryOnly;
    ButtonBD edit;
    ButtonBD delete;
    ButtonBD add;

    public AggregateGrp(AFINode afiNode) {
        this.afiNode = afiNode;
        this.addressFamily = afiNode.getAddressFamily();
        this.bgpModel = afiNode.getBGPModel();
        // Throws NullPointerException if the model has no BGP router or the router returns no AFI
        // for this address family.
        this.afiGlobal = bgpModel.getBGPRouter().getAFI(addressFamily).getAFIGlobal();
        this.aggregateTblDM = afiGlobal.getAggregateTbl();
        setLabel("Aggregation");
        // construct must run before populate, because populate appends values to the column
        // objects that construct creates.
        construct();
        populate();
    }

    public void construct() {
        aggregateGrp = new GroupBD();
        aggregateTbl = new TableBD() {
            // The table's selection callback enables Edit and Delete only while a row is selected,
            // so their handlers can read the selected row.
            public void g$onSelect() {
                edit.setEnabled(getSelectedRowValue() != null);
                delete.setEnabled(getSelectedRowValue() != null);
            }
        };
        ipAddr = new IPAddressColumnBD();
        ipAddr.setLabel("Aggregate-Address");
        mask = new IPAddressColumnBD();
        mask.setLabel("Aggregate-Mask");
        summaryOnly = new BooleanColumnBD();
        summaryOnly.setLabel("Summary-only");
        aggregateTbl.add(ipAddr);
        aggregateTbl.add(mask);
        aggregateTbl.add(summaryOnly);
        aggregateGrp.add(aggregateTbl);
        aggregateGrp.add(constructButtons());
        add(aggregateGrp);
    }
    ButtonGroupBD constructButtons() {
        add = new ButtonBD() {
            public void m$action() throws Exception {
                AggregateAddEditDlg addDlg = new AggregateAddEditDlg(aggregateTblDM);
                addDlg.open();
                int closestatus = addDlg.getAction();
                // Only a close status of 0 triggers a refresh; any other status leaves the table
                // as it is.
                if (closestatus == 0) {
                    AggregateGrp.this.refresh();
                }
            }
        };
        add.setLabel("Add...");
        
        edit = new ButtonBD() {
            public void m$action() throws Exception {
                Object[] rowValue = aggregateTbl.getSelectedRowValue();
                // The entry is looked up by the row's first two cells, address then mask, as
                // strings. This matches the column order added in construct, so reordering those
                // columns would break the lookup.
                AggregateEntry entry = aggregateTblDM.getEntry(rowValue[0].toString(), rowValue[1].toString());
                AggregateAddEditDlg editDlg = new AggregateAddEditDlg(entry);
                editDlg.open();
                int closestatus = editDlg.getAction();
                if (closestatus == 0) {
                    AggregateGrp.this.refresh();
                }
            }
        };
        edit.setLabel("Edit...");
        edit.setEnabled(false);
        
        delete = new ButtonBD() {
            public void m$action() throws Exception {
                // Only a NO_CLICKED answer cancels the delete; any other return value goes on to
                // remove the entry.
                int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                        getEngineIf().getMainFrame(),
                        "Aggregation","Delete the selected Aggregated Address?");
                if (action == UIDMessageDialog.NO_CLICKED) return;
                Object[] rowValue = aggregateTbl.getSelectedRowValue();
                AggregateEntry entry = aggregateTblDM.getEntry(rowValue[0].toString(), rowValue[1].toString());
                // The entry is removed from the model first, and refresh then rebuilds the table
                // from the model, so the table never shows a row the model no longer has.
                aggregateTblDM.removeEntry(entry);
                AggregateGrp.this.refresh();
            }
        };
        delete.setLabel("Delete");
        delete.setEnabled(false);
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] btn = new ButtonBD[3];
        btn[0] = add;
        btn[1] = edit;
        btn[2] = delete;        
        buttons.add(btn);
        return buttons;
    }

    public void populate() {
        // Each entry appends one value to each of the three columns, which keeps row i aligned
        // with entry i. For example, two entries give each column two values. An empty model table
        // leaves the columns empty.
        AggregateEntry[] entries = aggregateTblDM.getEntries();
        for (int i = 0; i < entries.length; i++) {
            ipAddr.appVal(entries[i].getAggregateAddr().getAddr());
            mask.appVal(entries[i].getAggregateAddr().getMask());
            summaryOnly.appVal(entries[i].isSummaryOnly());
        }
    }

    /**
     * Only the column values are cleared; the columns themselves stay in the table.
     */
    public void clearAllCols() {
        ipAddr.clear();
        mask.clear();
        summaryOnly.clear();
    }

    public void refresh() {
        // Clearing first matters because populate only appends, so skipping it would duplicate
        // every row.
        clearAllCols();
        populate();
        // Rebuilding the columns drops the selection, so the row-dependent buttons are disabled to
        // match.
        edit.setEnabled(false);
        delete.setEnabled(false);
        super.refresh();
    }
}
