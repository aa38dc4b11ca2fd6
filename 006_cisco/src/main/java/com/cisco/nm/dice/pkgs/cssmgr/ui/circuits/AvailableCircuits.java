/*
 * Supplies the source table of a selector that moves layer-2 interfaces into a circuit. Each
 * constructor waits for the device's InterfaceController to reach CONSTRUCTED, then construct
 * builds a table with interface, circuit and operation status columns. populate fills the table
 * from the interface table, appVal adds a row back by interface name, and removeVal drops rows,
 * handing each interface to circuit when one was given. clear returns every destination row here,
 * and setDestSelector links the destination side, whose buttons this class enables or disables.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.DestinationSelector;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class AvailableCircuits extends SourceSelector {

  public static final String INTERFACE = "Interface"; 
  public static final String CIRCUIT = "Circuit"; 

  Vlan                circuit ;
  String              vlan;
  Device              device;
  DestinationSelector _destSelector;

  StringColumnBD      vlans; 
  StringColumnBD      interfaces;
  ImgTxtColumnBD      operStatusCol; 

  InterfaceController idm;

  public AvailableCircuits(Device device) {
    super("") ;
    this.device =  device;
    idm = (InterfaceController) device.getModel( InterfaceController.class);
    try {
        // A failed wait is ignored and construction goes on; populate later reads the interface
        // table from this model.
        idm.waitForState(ModelState.CONSTRUCTED);
    } catch (Exception e) {
    }
    construct();
  }

  public AvailableCircuits(Device device, String vlan) {
    super("") ;
    this.vlan =  vlan ;
    this.device =  device;
    idm = (InterfaceController) device.getModel( InterfaceController.class);
    try {
        idm.waitForState(ModelState.CONSTRUCTED);
    } catch (Exception e) {
    }
    construct();
  }

  public AvailableCircuits(Device device, Vlan circuit) {
    super("") ;
    this.circuit = circuit;
    if (circuit != null) {
        this.vlan =  circuit.getName();
    }
    this.device =  device;
    idm = (InterfaceController) device.getModel( InterfaceController.class);
    try {
        idm.waitForState(ModelState.CONSTRUCTED);
    } catch (Exception e) {
    }
    construct();
  }

  void construct() {
    // The source uses a table with no tree, and allows several separate ranges of rows to be
    // selected at once.
    _inputSourceTree = null ;
    _inputSourceTable =
        new TableBD() {
          // ignore selection events
          public void g$onSelect() {
          }
        };
    _inputSourceTable._selectionMode = SelectionMode.MULTI_INTERVAL;
    vlans = new StringColumnBD();
    vlans.setLabel(CIRCUIT);
    interfaces = new StringColumnBD(); 
    interfaces.setLabel(INTERFACE);

    operStatusCol = new ImgTxtColumnBD();
    operStatusCol.setLabel("Operation Status");
    operStatusCol._options.incl(ColumnOption.IMAGE_LEADING);

    _inputSourceTable.add(interfaces);
    _inputSourceTable.add(vlans);
    _inputSourceTable.add(operStatusCol);

    // table with all available fields  
    init();
   }
  
  public void populate(TableBD tab) {
    IfTable ifTab = idm.getIfTable(); 
    
    L2Interface[] phy = ifTab.getAllL2Interface(); 
    int count = phy.length;
    for (int idx = 0; idx < count; idx++) {
       // An interface is listed only if it is not a trunk, has neither ISC port set and sits in
       // VLAN 1; when vlan is set, those rows are also dropped if vlan equals "VLAN1". E.g. vlan
       // "VLAN5" lists every such port, while vlan "VLAN1" lists none.
       if ((vlan == null)&&(!phy[idx].isTrunk())&&(!phy[idx].isISCPort1Set())&&(!phy[idx].isISCPort2Set())&&(phy[idx].getVlanNumber() == 1)) {
           interfaces.appVal(phy[idx].getName()); 
           vlans.appVal("VLAN"+phy[idx].getVlanNumber());
           phy[idx].getOperaStatus();
           // The status value indexes Util.ifStatusImages, so it must lie between 0 and 2; e.g. 1
           // picks up.gif, and the status description becomes the cell text.
           operStatusCol.appVal(Util.getifstatusImgTxt(phy[idx].getOperaStatus().getValue(), phy[idx].getOperaStatus().getDescr()));

       } else if ((!phy[idx].isTrunk())&&(!phy[idx].isISCPort1Set())&&(!phy[idx].isISCPort2Set())) {  
           String name = "VLAN"+phy[idx].getVlanNumber();
           if ((!name.equals(vlan))&&(phy[idx].getVlanNumber() == 1)) {
           interfaces.appVal(phy[idx].getName()); 
           vlans.appVal("VLAN"+phy[idx].getVlanNumber());
           phy[idx].getOperaStatus();
           operStatusCol.appVal(Util.getifstatusImgTxt(phy[idx].getOperaStatus().getValue(), phy[idx].getOperaStatus().getDescr()));
           }
       } 
    }

  }

  /**
   * Looks the interface up by name and appends one entry to each of the three columns, matching
   * the row layout written by populate.
   */
  public void appVal(String value) {
     IfTable ifTab = idm.getIfTable();
     L2Interface phy = ifTab.getL2Interface(value);
     interfaces.appVal(phy.getName()); 
     vlans.appVal("VLAN"+phy.getVlanNumber());
     phy.getOperaStatus();
     operStatusCol.appVal(Util.getifstatusImgTxt(phy.getOperaStatus().getValue(), phy.getOperaStatus().getDescr()));

  }

  public void removeVal(int [] selectedRows) {
     // Goes from the last selected index down, so with ascending indices each removal leaves the
     // rows still pending in place; e.g. {1, 3} removes row 3 first, then row 1.
     for (int idx = selectedRows.length - 1; idx >= 0 ; idx--) {
         removeVal(selectedRows[idx]);
     }
  }

  public void removeVal(int idx) { 
      // Adds the interface to circuit, when there is one, before dropping its row. circuit is set
      // only by the Vlan constructor.
      if (circuit != null) {
          circuit.addInterface(interfaces.getVal(idx));
      }
      // All three columns lose the same index so their rows stay aligned.
      vlans.removeVal(idx);
      interfaces.removeVal(idx);
      operStatusCol.removeVal(idx);
  }                                   

  public void clear(TableBD tab) {
    // must be a string column
    StringColumnBD destCol = (StringColumnBD)tab._columngroup._columns[0];
    int length = destCol.length();
    for (int idx = 0; idx < length; idx++) {
      appVal(destCol.getVal(idx));
    }
    // on a fresh start: only the "add all button" should be ready to use. 
    // source table should look "unused" .. ie. clicking 
    // within table will only enable "add all" again
    if (_destSelector != null) {
      _destSelector._addBtn.setEnabled(true);
      _destSelector._clearBtn.setEnabled(false);
      _destSelector._removeBtn.setEnabled(false);  
    }
  }
 
  public void setDestSelector(DestinationSelector dest) {
     _destSelector = dest;
     
     // With no rows to move, the destination's add button starts disabled.
     if (vlans.length() == 0) {
       _destSelector._addBtn.setEnabled(false);
     }
  }

  public void getInterfaces() {
  }
}
