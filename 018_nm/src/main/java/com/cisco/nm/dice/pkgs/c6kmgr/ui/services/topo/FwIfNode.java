/*
 * Graph node that wraps one firewall interface, so selecting the node can report that interface's
 * VLAN id.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.uid.base.topo.NodeBD;

class FwIfNode extends NodeBD {
   private FwInterface _fwInterface;

   public FwIfNode(FwInterface fwInterface)
   {
       _fwInterface = fwInterface;
   }

   /**
    * Reads the VLAN id from the wrapped interface on each call.
    */
   public int getVLAN()
   {
       return _fwInterface.getVlanId();
   }
}
