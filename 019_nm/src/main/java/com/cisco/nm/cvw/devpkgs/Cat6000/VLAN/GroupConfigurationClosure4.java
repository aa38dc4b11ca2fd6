/*
 * Highlights every port that belongs to the VLAN selected in the VLAN table. It walks vlanPortVlan
 * for all ports, converts Hydra96 indexes back to port numbers, keeps the entries whose VLAN
 * equals the selected row's first value, and hands their positions to the owner to color blue
 * before reporting the count.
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

 class GroupConfigurationClosure4 extends ButtonDD {
    private final Group_Configuration owner;

    GroupConfigurationClosure4(Group_Configuration owner, ElementDD elmtDD , ElmtConstrArg elmtCA) throws SnmpException {
        super(elmtDD, elmtCA);
        this.owner = owner;
    } 

    protected void m$action() throws Exception {
        Object[] Val;
                
        //Highlight Ports
        if ((owner.pkg_type != 0)&&(owner.pkg_type != 2)) {
            Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
        }
        else {
            if (owner.isPanama()) {
                Val = Device.getDialog().getTable(owner.VlanTablePan).getSelectedRowValue();
            }
            else if (owner.isKeyWest()) {
        	    Val = Device.getDialog().getTable(owner.VlanTableKey).getSelectedRowValue();
            }
            else {
        	    Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
            }
        }
        
        // With no row selected the walk is skipped and only a message is shown.
        if (Val == null) {    	    
            Prompt.showMessageBox( "CiscoView", "No VLAN selected.",
                                   2 );
            return; 
        }       

        SnmpResult result = Snmp.snmpWalk(dc(), "vlanPortVlan");
        int[] vlan = result.rows().intVal();
        int[][] vlanidx = result.rows().intIndex();

        // Hydra96 port indexes: up to 48 map to odd ports, above 48 to even ports
        for (int i = 0; i < vlanidx.length; i++) { 
            if (owner.isHydra96(vlanidx[i][0])) {
                 // This reverses the drop handler's folding: index 2 becomes port 3 and index 50
                 // becomes port 4.
                 if (vlanidx[i][1] <= 48) {
                     vlanidx[i][1] = vlanidx[i][1]*2-1;
                 }
                 else {
                     vlanidx[i][1] = (vlanidx[i][1]-48)*2;
                 }
            }
        }
        
        // Sized so that every walked entry can match.
        Integer[] indx = new Integer[vlan.length];
        int i, j;
        String vlan_no;
        for (i=0, j=0; i < vlan.length; i++) {
            vlan_no =  String.valueOf(vlan[i]);
            // Cards 15 and 16 are never counted; the VLAN match compares decimal text, so walked
            // value 10 matches a selected value whose text is "10".
            if (vlanidx[i][0] != 15 && vlanidx[i][0] != 16 &&
                vlan_no.compareTo(Val[0].toString()) == 0) {
                indx[j] = new Integer(i);
                j++;
            }     
        }
    
        // Earlier highlights are cleared first, so only this VLAN's members stay blue; j tells
        // highlightPort how many leading slots of indx are filled.
        Device.getChassis().resetAllComponentsBorderColor();
        owner.highlightPort(j, indx, vlanidx, Color.blue);
        String msg = j + " VLAN member(s)";
        Prompt.showMessageBox("CiscoView" , msg, 1);
    }    
}
