/*
 * Ends the owner's indexed walk as soon as the current row index falls outside the owner's sIndex
 * subtree, reading sIndex from the owner at each check.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

// Stops the walk once the row index leaves the configured index prefix.
class Property_NeighborOptionsReadonlyTableProp$1 extends SnmpWalkStopper {
   private final Property_NeighborOptionsReadonlyTableProp owner;

   Property_NeighborOptionsReadonlyTableProp$1(Property_NeighborOptionsReadonlyTableProp owner) throws ShadobException {
      this.owner = owner;
   }

   public boolean stop() throws Exception {
      // Trailing dots on both sides block matches on part of an index component. With sIndex
      // "1.2", ".1.2.5." passes and the walk continues, while ".1.20." fails and the walk stops.
      return !(stringIndex()+".").startsWith("."+owner.sIndex+".");
   }
}
