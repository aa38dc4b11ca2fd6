package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

// Stops the walk once the row index leaves the configured index prefix.
class Property_NTPStratumReadOnlyTableProp$1 extends SnmpWalkStopper {
   private final Property_NTPStratumReadOnlyTableProp owner;

   Property_NTPStratumReadOnlyTableProp$1(Property_NTPStratumReadOnlyTableProp owner) throws ShadobException {
      this.owner = owner;
   }

   public boolean stop() throws Exception {
      // The row index carries a leading dot, so the prefix is "." plus sIndex; an index of 1
      // matches ".1" and also ".10".
      return !stringIndex().startsWith("."+owner.sIndex);
   }
}
