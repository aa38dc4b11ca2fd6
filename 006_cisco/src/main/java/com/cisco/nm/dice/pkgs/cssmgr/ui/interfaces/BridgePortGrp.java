/*
 * Shows a table of per-port bridge details (state, designated and root MACs, path and root costs,
 * designated port) for the interfaces of one VLAN. The constructor only builds the empty columns;
 * populate(vlanNum) gets the VLAN's interface names from the circuits model, looks each one up in
 * the bridge's port map and appends one row per port, and refreshTable redraws. populate only
 * appends, so calling it again adds rows after those already present.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.Bridge;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgePort;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgePortMapTbl;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class BridgePortGrp extends GroupBD {
    BridgeController bridgeController;
    Bridge bridge;

    BridgePortMapTbl bridgePortMapTbl;
 /**
     * Name Column
     */
    StringColumnBD ifNameCol;

    /**
     * Root Cost
     */
    IntegerColumnBD rootCostCol;

    /**
     * Path Cost
     */
    IntegerColumnBD pathCostCol;

    /**
     * Bridge Status
     */
    StringColumnBD bridgeStatus;

    /**
     * Designated Port Column
     */
    StringColumnBD designatedPortCol;


    /**
     * Designated Bridge MAC
     */
    StringColumnBD designatedBridgeMAC;

    /**
     * Root Bridge MAC
     */
    StringColumnBD designatedRootMAC;

    /**
     * Table of bridge ports
     */
    TableBD bridgePortTbl;


    /**
     * Circuits model
     */
    CircuitsController cktModel;

    public BridgePortGrp(BridgeController bridgeController) {
        this.bridgeController = bridgeController;
        bridge = bridgeController.getBridge();
        // The port map and the circuits model are fetched once here and reused by every populate
        // call.
        bridgePortMapTbl = bridge.getBridgePortMapTbl();
        cktModel = bridgeController.getCircuitModel();
        _label = "Details";
        setBorderDepressed(true);
        construct();
    }

    public void construct() {
        ifNameCol = new StringColumnBD();
        ifNameCol.setLabel("Name");

        rootCostCol = new IntegerColumnBD();
        rootCostCol.setLabel("Root Cost");

        pathCostCol = new IntegerColumnBD();
        pathCostCol.setLabel("Path Cost");

        bridgeStatus = new StringColumnBD();
        bridgeStatus.setLabel("State");

        designatedPortCol = new StringColumnBD();
        designatedPortCol.setLabel("Designated Port");


        designatedBridgeMAC = new StringColumnBD();
        designatedBridgeMAC.setLabel("Designated MAC");
        designatedRootMAC = new StringColumnBD();
        designatedRootMAC.setLabel("Designated Root MAC");


        // Display order differs from creation order: name, state, the two MACs, path cost, root
        // cost, designated port.
        bridgePortTbl = new TableBD();
        bridgePortTbl.add(ifNameCol);
        bridgePortTbl.add(bridgeStatus);
        bridgePortTbl.add(designatedBridgeMAC);
        bridgePortTbl.add(designatedRootMAC);
        bridgePortTbl.add(pathCostCol);
        bridgePortTbl.add(rootCostCol);
        bridgePortTbl.add(designatedPortCol);


        GroupBD grp = new GroupBD();
        grp.add(bridgePortTbl);
        add(grp);
    }


    public void populate(int vlanNum) {
        // The VLAN is looked up by name, so vlanNum 5 gives "VLAN5".
        String[] portNames = cktModel.getVLAN("VLAN" + vlanNum).getInterfaces();
        BridgePort bridgePort = null;
        // A VLAN with no interface list adds no rows.
        if (portNames == null)
            return;

        for (int i = 0; i < portNames.length; i++) {
            // Ports are matched by interface name; a name missing from the port map gives null and
            // is skipped below.
            bridgePort = bridgePortMapTbl.get(portNames[i]);
            // skip ports without a bridge state
            if (bridgePort == null || bridgePort.getBridgeStatus() == null || bridgePort.getBridgeStatus().equals(""))
                continue;

            // All seven columns get a value for the same row together, which keeps them aligned;
            // root cost is boxed to Integer while path cost is passed as returned.
            ifNameCol.appVal(bridgePort.getName());
            bridgeStatus.appVal(bridgePort.getBridgeStatus());
            designatedBridgeMAC.appVal(bridgePort.getDesignatedBridgeMAC());
            designatedRootMAC.appVal(bridgePort.getDesignatedRootMAC());
            pathCostCol.appVal(bridgePort.getPathCost());
            rootCostCol.appVal(new Integer(bridgePort.getRootCost()));
            designatedPortCol.appVal(bridgePort.getDesignatedPort());
        }

    }

    /**
     * Call after populate so the appended rows appear.
     */
    public void refreshTable() {
        bridgePortTbl.refresh();

    }


}
