/*
 * Shows read-only details of one interface, looked up by name in the controller's IfTable, as two
 * groups laid out side by side. The constructor stores the name, fetches the interface, builds the
 * fields and then fills them. construct must run after intf is set, because the layout depends on
 * the interface type. populate looks the interface up again by name on each call, so calling it
 * again shows the IfTable's current entry.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

public class MgmtIfGrp extends GroupBD {
    Interface               intf;
    String                  ifName;
    InterfaceController     interfaceController;

    StringFieldBD   index;
    StringFieldBD   descr;
    StringFieldBD   duplex;
    StringFieldBD   adminStatus;
    StringFieldBD   operStatus;
    StringFieldBD   type; 
    StringFieldBD   cfgSpeed;
    StringFieldBD   cfgDuplex;
    StringFieldBD   vlanNum;

    public MgmtIfGrp(String ifName, InterfaceController interfaceController) {
        this.ifName = ifName;
        this.interfaceController = interfaceController;
        // Must be set before construct, which reads its type, and the name must exist in the
        // IfTable.
        this.intf = interfaceController.getIfTable().getInterface(ifName);
        this._label = ifName;
        construct();
        populate();
    }
    public void construct() {
        

        // Interface index
        index = Util.createROStringField("Index");

        // Interface description
        descr = Util.createROStringField("Description");

        // Interface admin status
        adminStatus = Util.createROStringField("Admin Status");

        // Interface operation status
        operStatus = Util.createROStringField("Operation Status");

        // Interface type
        type = Util.createROStringField("Type");

        // Configured Speed 
        cfgSpeed = Util.createROStringField("Speed (Mbps)");

        // Configured Duplex
        cfgDuplex = Util.createROStringField("Duplex");

        GroupBD leftGrp = new GroupBD();
        GroupBD rightGrp = new GroupBD();
        // Console interfaces show only index, type and the two statuses; every other type also
        // shows description, configured speed and duplex.
        if (intf.getType().getValue() == IfType.console_Val) {
          leftGrp.add(index);
          leftGrp.add(type);
          rightGrp.add(adminStatus);
          rightGrp.add(operStatus);
        } else {
          leftGrp.add(index);
          leftGrp.add(descr);
          leftGrp.add(adminStatus);
          leftGrp.add(operStatus);
          rightGrp.add(type);
          rightGrp.add(cfgSpeed);
          rightGrp.add(cfgDuplex);
        }

        // A horizontal outer group places the left and right column groups side by side.
        GroupBD topGrp = new GroupBD();
        topGrp._layoutMode = Orientation.HORIZONTAL;
        topGrp.add(leftGrp);
        topGrp.add(rightGrp);
        add(topGrp);
    }

    /**
     * Sets all seven created fields, including the ones a console layout never adds to a group.
     */
    public void populate() {
        
        intf = interfaceController.getIfTable().getInterface(ifName);

        // interface index
        index.setVal(""+intf.getIndex());

        // interface description
        descr.setVal(intf.getDescr());

        // interface admin status
        adminStatus.setVal(intf.getAdminStatus().getDescr());

        // interface operation status
        operStatus.setVal(intf.getOperaStatus().getDescr());

        // Set values for type
        type.setVal(intf.getType().getDescr());

        // Cfg duplex  
        cfgDuplex.setVal(intf.getCfgDuplexStr());

        // cfg speed
        cfgSpeed.setVal(intf.getCfgSpeed());
    }
}
