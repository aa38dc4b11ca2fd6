/*
 * Clears the border color of every chassis component, removing the highlights drawn by the member,
 * ISL and non-trunk buttons; nothing is read from the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

//normal
 class GroupConfigurationClosure6 extends ButtonDD {          
    private final Group_Configuration owner;

    GroupConfigurationClosure6(Group_Configuration owner, ElementDD elmtDD , ElmtConstrArg elmtCA) {
        super(elmtDD, elmtCA);
        this.owner = owner;
    }   

    protected void m$action() throws Exception {
        Device.getChassis().resetAllComponentsBorderColor();
    }
}
