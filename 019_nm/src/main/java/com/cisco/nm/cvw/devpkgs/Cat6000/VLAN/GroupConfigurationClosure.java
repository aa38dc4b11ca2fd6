/*
 * Handles drops of port components onto the VLAN table. It finds the VLAN row under the drop point
 * and turns each dragged port into a "module.port" instance. It then asks the user to confirm one
 * combined move and writes the target VLAN number into vlanPortVlan for each port through the
 * owning Group_Configuration. The owner supplies the port coordinates, the module type checks and
 * which of its VLAN tables is used.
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

class GroupConfigurationClosure
        extends TableDD
{
        /**
         * Enclosing configuration object that supplies table names, device type checks, port
         * lookup and the SNMP set used by the drop handler.
         */
        private final Group_Configuration owner;


        GroupConfigurationClosure(final Group_Configuration owner, ElementDD parent, 
                              ElmtConstrArg arg)
            throws DevApiException
        {
            super(parent, arg);
            this.owner = owner;
        }


        /**
         * Assigns the shared Descriptor._Object as this table's descriptor.
         */
        protected void m$init()
            throws Exception
        {
            _descriptor = Descriptor._Object;
        }


        /**
         * Builds one "module.port" instance per dragged component, shows them all in one confirm
         * box, then sets vlanPortVlan for each. portInsts[i] holds {module, port} and must have at
         * least SrcCom.length entries.
         */
        protected void m$dropHandler(DndInfoIf dndInfo)
            throws Exception
        {
            JTable tbl;
            String SrcCom[] = dndInfo.getSourceComponentsName();
            String inst = "";
            // Port coordinates are looked up once, in the same order as SrcCom, so index i refers
            // to the same dragged component in both loops below.
            int portInsts[][] = owner.getPortInsts(SrcCom);
            // Chooses the table the drop landed on. For pkg_type 0 or 2 it is the Panama table,
            // then the KeyWest table, else the plain VLAN table. Any other pkg_type uses the plain
            // table.
            if(owner.pkg_type == 0 || owner.pkg_type == 2)
            {
                if(owner.isPanama())
                {
                    tbl = Device.getDialog().getTable(owner.VlanTablePan).getJTable();
                } else
                if(owner.isKeyWest())
                {
                    tbl = Device.getDialog().getTable(owner.VlanTableKey).getJTable();
                } else
                {
                    tbl = Device.getDialog().getTable(owner.VlanTable).getJTable();
                }
            } else
            {
                tbl = Device.getDialog().getTable(owner.VlanTable).getJTable();
            }
            int row_no = tbl.rowAtPoint(dndInfo.getTargetPoint());
            // A drop outside every row, where rowAtPoint returns a negative index, is ignored
            // before any prompt or write.
            if(row_no < 0)
                return;
            // Column 0 of the hit row holds the VLAN number. Its text is shown in the prompt and
            // later parsed as the value written to each port.
            String vlan_no = tbl.getModel().getValueAt(row_no, 0).toString();
            String disp_msg = new String("Move Ports ");
            int i = 0;
            // Builds the confirm text; for example, ports 2.1 and 2.2 dropped on VLAN 10 give
            // "Move Ports 2.1,2.2,to 10".
            do
            {
                if(i >= SrcCom.length)
                    break;
                if(!owner.isHydra96(portInsts[i][0]))
                    inst = (new StringBuffer()).append(portInsts[i][0]).append(".").append(portInsts[i][1]).toString();
                // Hydra96 modules: even ports are numbered after the first 48, odd ports below them
                if(owner.isHydra96(portInsts[i][0]))
                    if(portInsts[i][1] % 2 == 0)
                        inst = (new StringBuffer()).append(portInsts[i][0]).append(".").append(48 + portInsts[i][1] / 2).toString();
                    else
                        inst = (new StringBuffer()).append(portInsts[i][0]).append(".").append((portInsts[i][1] + 1) / 2).toString();
                (new StringBuffer()).append("vlanPortVlan.").append(inst).toString();
                disp_msg = disp_msg.concat(inst);
                disp_msg = disp_msg.concat(",");
                i++;
            } while(true);
            disp_msg = disp_msg.concat("to ");
            disp_msg = disp_msg.concat(vlan_no);
            int j = Prompt.showConfirmBox("CiscoView", disp_msg, 0, 3);
            if(j == 1)
                return;
            // Rebuilds each instance with the same mapping as the prompt loop, so the written
            // indexes match what the user confirmed. On a Hydra96 module port 4 becomes 50 (48 +
            // 4/2) and port 3 becomes 2 ((3+1)/2).
            for(i = 0; i < SrcCom.length; i++)
            {
                if(!owner.isHydra96(portInsts[i][0]))
                {
                    inst = (new StringBuffer()).append(portInsts[i][0]).append(".").append(portInsts[i][1]).toString();
                } else
                if(owner.isHydra96(portInsts[i][0]))
                    if(portInsts[i][1] % 2 == 0)
                        inst = (new StringBuffer()).append(portInsts[i][0]).append(".").append(48 + portInsts[i][1] / 2).toString();
                    else
                        inst = (new StringBuffer()).append(portInsts[i][0]).append(".").append((portInsts[i][1] + 1) / 2).toString();
                String mibstring = (new StringBuffer()).append("vlanPortVlan.").append(inst).toString();
                // new Integer(vlan_no) throws NumberFormatException if column 0 is not a plain
                // integer, and this only happens after the user has confirmed.
                Object mibvalue = new Integer(vlan_no);
                try
                {
                    // Ports are set one at a time. A failure rethrows at once, so ports earlier in
                    // the list stay moved and later ones are not tried.
                    owner.setVar(mibstring, mibvalue);
                }
                catch(DevApiException ex)
                {
                    throw ex;
                }
            }

        }
}
