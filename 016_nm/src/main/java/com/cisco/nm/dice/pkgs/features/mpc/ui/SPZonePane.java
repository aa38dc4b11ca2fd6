/*
 * Service policy pane for one zone. It stores _zone before calling init because init builds the
 * flows tab through the overridden constructTopoView, which passes the zone to TopoView.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.ui.topo.TopoView;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.uid.base.GroupBD;

public class SPZonePane extends SPPane {
  Zone _zone;
  
  public SPZonePane(Device device, Zone zone) {
    _zone = zone;
    init(device, zone._servicePoliciesList);
  }
  
  public GroupBD constructTopoView() {
    TopoView tView = new TopoView(_device, _zone);
    GroupBD grp = tView.getTopoScreen();
    return grp;
  } 
}
