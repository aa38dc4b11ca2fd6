package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

// Stops the walk once the row index no longer starts with the configured index.
class Property_NTPTimeValTableProp$1 extends SnmpWalkStopper {
   private final Property_NTPTimeValTableProp owner;

   Property_NTPTimeValTableProp$1(Property_NTPTimeValTableProp owner) throws ShadobException {
      this.owner = owner;
   }

   public boolean stop() throws Exception {
      // Unlike the sibling stoppers, this test has no leading "." before sIndex, so the index
      // format decides whether any row matches.
      return !(stringIndex()+".").startsWith(owner.sIndex+".");
   }
}
