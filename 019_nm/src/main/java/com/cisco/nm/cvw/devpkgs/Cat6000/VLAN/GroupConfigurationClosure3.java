/*
 * Moves ports dragged from the chassis into the VLAN whose table row is under the drop point, by
 * the same steps as GroupConfigurationClosure2. It picks the table from the package type and
 * chassis family, lists every port instance in a confirmation and, unless the reply is 1, writes
 * each port's vlanPortVlan through the owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DndInfoIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

import javax.swing.JTable;

class GroupConfigurationClosure3 extends TableDD {
    private final Group_Configuration owner;

    GroupConfigurationClosure3(Group_Configuration owner,  ElementDD elmtDD, ElmtConstrArg elmtCA) throws DevApiException {
        super(elmtDD, elmtCA);
        this.owner = owner;
    } 

    protected void m$init() throws Exception {
        _descriptor = Descriptor._Object;
    }   

    //Move Ports
    protected void m$dropHandler(DndInfoIf dndInfo) throws Exception {
        String SrcCom[] = dndInfo.getSourceComponentsName();
        String inst = "";
        // getPortInsts turns the dragged component names into card and port pairs, one row per
        // name, read in step with SrcCom.
        int[][] portInsts = owner.getPortInsts(SrcCom);

        JTable tbl;
        // Only package types 0 and 2 look at the chassis family to choose between VlanTablePan,
        // VlanTableKey and VlanTable.
        if ((owner.pkg_type != 0)&&(owner.pkg_type != 2)) {
            tbl = Device.getDialog().getTable(owner.VlanTable).getJTable();
        }
        else {
            if (owner.isPanama()) {
                tbl = Device.getDialog().getTable(owner.VlanTablePan).getJTable();
            }
            else if (owner.isKeyWest()) {
        	    tbl = Device.getDialog().getTable(owner.VlanTableKey).getJTable();
            }
            else {
        	    tbl = Device.getDialog().getTable(owner.VlanTable).getJTable();
            }
        }

        int row_no = tbl.rowAtPoint(dndInfo.getTargetPoint());

        // A drop outside the table rows gives -1 and leaves everything unchanged.
        if(row_no < 0)
           return;

        // The first column's text is the VLAN number; it is shown in the prompt and later parsed
        // for the write.
        String vlan_no = tbl.getModel().getValueAt(row_no, 0).toString();

        String disp_msg = new String("Move Ports ");

        for (int i = 0; i < SrcCom.length; i++) {
            if (!owner.isHydra96(portInsts[i][0])) {
                inst = portInsts[i][0] + "." + portInsts[i][1];
            }
            else if (owner.isHydra96(portInsts[i][0])) {
                // On a Hydra96 card even ports map above 48 and odd ports at or below it: port 6
                // on card 2 becomes 2.51, port 5 becomes 2.3.
                if (portInsts[i][1] % 2 == 0) {
                    inst = portInsts[i][0] + "." + (48+portInsts[i][1]/2);
                }
                else {
                    inst = portInsts[i][0] + "." + (portInsts[i][1]+1)/2;
                }
            }

            String mibstring = new String("vlanPortVlan." + inst);
            disp_msg = disp_msg.concat(inst);
            disp_msg = disp_msg.concat(",");
        }

        disp_msg = disp_msg.concat("to ");
        disp_msg = disp_msg.concat(vlan_no);
        
        int j = Prompt.showConfirmBox ("CiscoView", disp_msg,
                                     0,
                                     3);
        // Any other reply goes on to the writes.
        if (j == 1)
            return;

        for (int i = 0; i < SrcCom.length; i++) {
            if (!owner.isHydra96(portInsts[i][0])) {
                inst = portInsts[i][0] + "." + portInsts[i][1];
            }
            else if (owner.isHydra96(portInsts[i][0])) {
                if (portInsts[i][1] % 2 == 0) {
                    inst = portInsts[i][0] + "." + (48+portInsts[i][1]/2);
                }
                else {
                    inst = portInsts[i][0] + "." + (portInsts[i][1]+1)/2;
                }
            }
            String mibstring = new String("vlanPortVlan." + inst);
            // The value is the VLAN number as an Integer; table text that is not a number makes
            // the constructor throw NumberFormatException before the write.
            Object mibvalue = new Integer(vlan_no);
            try {
                owner.setVar(mibstring, mibvalue);
            }
            catch (DevApiException ex) {
                throw ex;
            }
        }
    }
}
