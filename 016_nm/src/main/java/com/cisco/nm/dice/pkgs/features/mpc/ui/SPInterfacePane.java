/*
 * Service policy pane for one VLAN interface. It sets _intf before init because init builds the
 * flows tab through the overridden constructTopoView, which passes the interface to TopoView.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.ui.topo.TopoView;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.uid.base.GroupBD;

public class SPInterfacePane extends SPPane {
  VlanInterface _intf;
  
  public SPInterfacePane(Device device, VlanInterface intf) {
    _intf = intf;
    init(device, intf._servicePoliciesList);
  }
  
  public GroupBD constructTopoView() {
    TopoView tView = new TopoView(_device, _intf);
    GroupBD grp = tView.getTopoScreen();
    return grp;
  } 
}
