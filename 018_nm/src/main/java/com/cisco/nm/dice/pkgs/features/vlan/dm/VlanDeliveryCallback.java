/*
 * Delivery hook that asks the VLAN model for deleted-VLAN commands, then VTP client mode commands.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.DeliveryCallbackIf;

public class VlanDeliveryCallback implements DeliveryCallbackIf {

  VlanModel _vm;

  VlanDeliveryCallback(VlanModel vm) {
    _vm = vm;
  }

   public void generateDelivery() {
      _vm.generateDeletedVlanCmds(); 
      _vm.generateVTPClientModeCmds(); 
    }

}
