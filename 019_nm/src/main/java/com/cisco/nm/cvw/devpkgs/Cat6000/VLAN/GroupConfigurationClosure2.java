/*
 * Moves ports dragged from the chassis into the VLAN whose row in the VLAN table is under the drop
 * point. The owner supplies the card and port of each dragged component, the table to read and the
 * write of each port's vlanPortVlan value. A confirmation listing every port instance and the
 * target VLAN comes first, and a reply of 1 ends the drop before any write.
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

class GroupConfigurationClosure2 extends TableDD {
    private final Group_Configuration owner;

    GroupConfigurationClosure2(Group_Configuration owner, ElementDD elmtDD, ElmtConstrArg elmtCA) throws DevApiException {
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
        int[][] portInsts = owner.getPortInsts(SrcCom);
        JTable tbl;
        
        // Package types other than 0 and 2 use VlanTable; for 0 and 2 a Panama or KeyWest chassis
        // has its own table and any other chassis uses VlanTable.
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
        // rowAtPoint returns -1 when the point is outside every row, and such a drop is ignored
        // without a prompt.
        int row_no = tbl.rowAtPoint(dndInfo.getTargetPoint());

        if(row_no < 0)
            return;

        String vlan_no = tbl.getModel().getValueAt(row_no, 0).toString();

        String disp_msg = new String("Move Ports ");
        for (int i = 0; i < SrcCom.length; i++) {
            // Hydra96 cards fold two ports into each index: odd port p becomes (p+1)/2 and even
            // port p becomes 48+p/2, so on card 3 port 3 gives 3.2 and port 4 gives 3.50.
            if (!owner.isHydra96(portInsts[i][0])) {
                inst = portInsts[i][0] + "." + portInsts[i][1];
            }
            if (owner.isHydra96(portInsts[i][0])) {
                if (portInsts[i][1] % 2 == 0) {
                    inst = portInsts[i][0] + "." + (48+portInsts[i][1]/2);
                }
                else {
                    inst = portInsts[i][0] + "." + (portInsts[i][1]+1)/2;
                }
            }

            String mibstring = new String("vlanPortVlan." + inst);
            // Each instance is followed by a comma, so ports 3.1 and 3.2 dropped on VLAN 10 read
            // "Move Ports 3.1,3.2,to 10".
            disp_msg = disp_msg.concat(inst);
            disp_msg = disp_msg.concat(",");
        }

        disp_msg = disp_msg.concat("to ");
        disp_msg = disp_msg.concat(vlan_no);
        
        int j = Prompt.showConfirmBox ("CiscoView", disp_msg,
                                     0,
                                     3);
        if (j == 1)
            return;

        for (int i = 0; i < SrcCom.length; i++) {
            // Rebuilding the instance the same way makes each write hit the port named in the
            // message.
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
