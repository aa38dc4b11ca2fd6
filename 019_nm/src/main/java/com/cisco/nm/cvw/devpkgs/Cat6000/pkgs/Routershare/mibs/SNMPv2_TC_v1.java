/*
 * Registers the SNMPv2-TC-v1 module with a name, a source path and zero objects; createObjs adds
 * nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class SNMPv2_TC_v1 extends Mib {

   public SNMPv2_TC_v1() {
      super();
      _name = "SNMPv2-TC-v1";
      _sourcename = "/users/mibuser/engine/mibs/v1/SNMPv2-TC-V1SMI.my";
      _numberOfObjs = 0;
   }

   protected void createObjs(){
   }
}
