/*
 * Highlights in magenta every port whose vlanPortIslOperStatus reads 1, outside cards 15 and 16,
 * and reports how many there are. Hydra96 indexes are unfolded to port numbers before the owner
 * colors the ports.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.awt.Color;

//isl ports
class GroupConfigurationClosure5 extends ButtonDD { 
    private final Group_Configuration owner;
    
    GroupConfigurationClosure5(Group_Configuration owner, ElementDD elmtDD , ElmtConstrArg elmtCA) throws SnmpException {
        super(elmtDD, elmtCA);
        this.owner = owner;
    }

    protected void m$action() throws Exception {
        // The walk returns one row per port, and vlan[i] and vlanidx[i] describe the same port.
        SnmpResult result = Snmp.snmpWalk(dc(), "vlanPortIslOperStatus");
        int[] vlan = result.rows().intVal();
        int[][] vlanidx = result.rows().intIndex();

        // Hydra96 port indexes: up to 48 map to odd ports, above 48 to even ports
        for (int i = 0; i < vlanidx.length; i++) {
            if (owner.isHydra96(vlanidx[i][0])) {
                // For example, index 48 becomes port 95 and index 49 becomes port 2.
                if (vlanidx[i][1] <= 48) {
                    vlanidx[i][1] = vlanidx[i][1]*2-1;
                }
                else {
                    vlanidx[i][1] = (vlanidx[i][1]-48)*2;
                }
            }
        }

        // indx stores positions into vlanidx; only the first j slots are filled and passed on.
        Integer[] indx = new Integer[2000];
        int i, j;
        for (i=0, j=0; i < vlan.length; i++) {
            if (vlan[i] == 1) {
                if ((vlanidx[i][0] != 15) && (vlanidx[i][0] != 16)) {
                    indx[j] = new Integer(i);
                    j++;
                }
            }
        }
          
        // Clearing all borders first drops any highlight left by the other buttons.
        Device.getChassis().resetAllComponentsBorderColor();
        owner.highlightPort(j, indx, vlanidx, Color.magenta);
        String msg = j + " ISL Port(s)";
        Prompt.showMessageBox("CiscoView" , msg, 1);
    }    
}
