/*
 * Shows the spanning-tree settings of each bridge VLAN in a table filled from the bridge model,
 * with a port group below that is refilled for whichever VLAN row is selected. The constructor
 * reads the model through the controller, then calls construct to build the columns, table and
 * layout, and populate to add one row per VLAN. Selecting a row clears the port table, fills it
 * for the VLAN number in that row's first cell and refreshes it. When the group is displayed with
 * no row selected and at least one VLAN present, the first row is selected.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.Bridge;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeVlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeVlanMapTbl;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class BridgeVlansGrp extends GroupBD
{
    BridgeController bridgeController;
    Bridge bridge;
    /**
     * Fetched once in the constructor and again at the start of each populate call.
     */
    BridgeVlanMapTbl bridgeVlanMapTbl;

    IntegerColumnBD vlanNumCol;
    IntegerColumnBD maxAgeCol;
    IntegerColumnBD fwdDelayCol;
    IntegerColumnBD helloTimeCol;
    StringColumnBD designRootMACCol;
    StringColumnBD bridgeIDCol;
    TableBD bridgeVlanTbl;

    BridgePortGrp bridgePortGrp;

    public BridgeVlansGrp(BridgeController bc)
    {
        bridgeController = bc;
        bridge = bridgeController.getBridge();
        bridgeVlanMapTbl = bridge.getBridgeVlanMapTbl();

        _label = "Bridge VLANs";
        // construct must run before populate, because populate appends to the column objects that
        // construct creates.
        construct();
        populate();
    }

    public void construct()
    {
        vlanNumCol = new IntegerColumnBD();
        vlanNumCol.setLabel("VLAN ID");

        maxAgeCol = new IntegerColumnBD();
        maxAgeCol.setLabel("Max Age");

        fwdDelayCol = new IntegerColumnBD();
        fwdDelayCol.setLabel("Forward Time");

        helloTimeCol = new IntegerColumnBD();
        helloTimeCol.setLabel("Hello Time");

        designRootMACCol = new StringColumnBD();
        designRootMACCol.setLabel("Designated Root MAC");

        bridgeIDCol = new StringColumnBD();
        bridgeIDCol.setLabel("Bridge ID");

        bridgeVlanTbl = new TableBD() {
            // rowValue[0] is the VLAN ID because vlanNumCol is the first column added. Any
            // exception here is caught and dropped, so the port table may be left cleared.
            public void g$onSelect() {
                try {
                    Object[] rowValue = bridgeVlanTbl.getSelectedRowValue();
                    if (rowValue == null) return;
                    int vlanNum = ((Integer) rowValue[0]).intValue();
                    // Clearing first keeps ports of the previously selected VLAN from staying in
                    // the table.
                    bridgePortGrp.bridgePortTbl.clearRows();
                    bridgePortGrp.populate(vlanNum);
                    bridgePortGrp.refreshTable();
                } catch (Exception ex) {
                }
            }
        };

        // Column order sets the index of each value in a selected row; the select handler depends
        // on the VLAN ID being at index 0.
        bridgeVlanTbl.add(vlanNumCol);
        bridgeVlanTbl.add(bridgeIDCol);
        bridgeVlanTbl.add(designRootMACCol);
        bridgeVlanTbl.add(fwdDelayCol);
        bridgeVlanTbl.add(helloTimeCol);
        bridgeVlanTbl.add(maxAgeCol);

        GroupBD topGrp = new GroupBD();
        topGrp.add(bridgeVlanTbl);

        bridgePortGrp = new BridgePortGrp(bridgeController);

        // The table gets 0.4 of the vertical weight and the port group below it gets 0.6.
        add(topGrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.4).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill (FillType.BOTH));
        add(bridgePortGrp, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(0.6).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill (FillType.BOTH));
    }


    public void g$onDisplay() throws Exception
    {
        // An existing selection is kept, and an empty VLAN table leaves nothing to select.
        if(bridgeVlanTbl.getSelectedRowCount() != 0) return;

        if(bridgeVlanMapTbl.size() == 0) return;

        bridgeVlanTbl.setSelectedRow(0);
    }


    public void populate()
    {
        int tmp;

		bridgeVlanMapTbl = bridge.getBridgeVlanMapTbl();
        BridgeVlan[] bridgeVlans = bridgeVlanMapTbl.getAll();

        // Each VLAN adds one value to each of the six columns, so the columns stay the same
        // length. Nothing here clears them first.
        for (tmp = 0; tmp < bridgeVlans.length; tmp++)
        {
            vlanNumCol.appVal(new Integer(bridgeVlans[tmp].getVlanNumber()));
            bridgeIDCol.appVal(bridgeVlans[tmp].getBridgeID());
            designRootMACCol.appVal(bridgeVlans[tmp].getDesignRootMAC());
            fwdDelayCol.appVal(new Integer(bridgeVlans[tmp].getFwdDelay()));
            helloTimeCol.appVal(new Integer(bridgeVlans[tmp].getHelloTime()));
            maxAgeCol.appVal(new Integer(bridgeVlans[tmp].getMaxAge()));
        }
    }
}
