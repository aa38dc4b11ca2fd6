package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

// Stops the walk once the row index leaves the configured index prefix.
class Property_NTPTimeStampTableProp$1 extends SnmpWalkStopper {
   private final Property_NTPTimeStampTableProp owner;

   Property_NTPTimeStampTableProp$1(Property_NTPTimeStampTableProp owner) throws ShadobException {
      this.owner = owner;
   }

   public boolean stop() throws Exception {
      // Ends the walk once the dotted index no longer starts with "." plus sIndex.
      return !stringIndex().startsWith("."+owner.sIndex);
   }
}
