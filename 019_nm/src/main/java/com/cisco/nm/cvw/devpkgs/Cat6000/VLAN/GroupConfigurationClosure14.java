/*
 * Button action that deletes the VLAN selected in the active VLAN table through the VTP edit
 * sequence. The sequence is: guard checks, a user confirmation, three SNMP sets on the owner's
 * domain, a pause, then a read of vtpVlanApplyStatus that turns failure codes into a message.
 * Failures of the second and third sets, an error status and success each call owner.send_release
 * with the domain id. On success it reloads the primary-VLAN association for KeyWest devices and
 * refreshes the matching table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class GroupConfigurationClosure14
        extends ButtonDD
{
        private final Group_Configuration owner;


        GroupConfigurationClosure14(final Group_Configuration owner, ElementDD parent, 
                               ElmtConstrArg arg)
            throws DevApiException
        {
            super(parent, arg);
            this.owner = owner;
        }


        protected void m$action()
            throws Exception
        {
            Object Val[];
            // Same table choice as the other VLAN buttons; for pkg_type 0 or 2 Panama is checked
            // before KeyWest.
            if(owner.pkg_type == 0 || owner.pkg_type == 2)
            {
                if(owner.isPanama())
                {
                    Val = Device.getDialog().getTable(owner.VlanTablePan).getSelectedRowValue();
                } else
                if(owner.isKeyWest())
                {
                    Val = Device.getDialog().getTable(owner.VlanTableKey).getSelectedRowValue();
                } else
                {
                    Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
                }
            } else
            {
                Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
            }
            if(Val == null)
            {
                Prompt.showMessageBox("CiscoView", "No VLAN selected.", 2);
                return;
            }
            // The domain id string is the index suffix for every edit and apply object used below.
            String inst = owner.getDomainId();
            // Column 0 must be an integer VLAN number; other text throws NumberFormatException
            // before any check runs.
            int v = (new Integer(Val[0].toString())).intValue();
            // For KeyWest devices with pkg_type 0 or 2, a row whose column 4 reads "primary" is
            // refused if owner.isPrimVlanBounded reports it bound. This happens before any prompt
            // or device change.
            if(owner.isKeyWest() && (owner.pkg_type == 0 || owner.pkg_type == 2) && Val[4].toString().compareTo("primary") == 0)
            {
                if(owner.isPrimVlanBounded(v))
                {
                    DevApiException ex = new DevApiException("This Primary VLAN is already bounded.Cannot Delete a bounded Private VLAN of the Type Primary");
                    ex.setPresentation((byte)1);
                    throw ex;
                }
            }
            // When owner.isClient is true, only VLAN numbers of 1024 and above pass; for example
            // VLAN 100 throws here, while VLAN 1500 goes on to the prompt.
            if(owner.isClient())
            {
                if(v < 1024)
                {
                    DevApiException ex = new DevApiException("Can not delete VLANs in VTP client mode");
                    ex.setPresentation((byte)2);
                    throw ex;
                }
            }
            String disp_msg = (new StringBuffer()).append("This action will deactivate all ports in Vlan- ").append(Val[0]).toString();
            int j = Prompt.showConfirmBox("CiscoView", disp_msg, 0, 3);
            // A return of 1 stops here, before anything is sent to the device.
            if(j == 1)
                return;
            // The three sets run in this order: edit operation 2, then row status 6, then edit
            // operation 3. The row status index adds the VLAN after the domain; for example domain
            // 1 and VLAN 10 give vtpVlanEditRowStatus.1.10.
            String mibstring = (new StringBuffer()).append("vtpVlanEditOperation.").append(inst).toString();
            Object mibvalue = new Integer(2);
            try
            {
                // A failure of this first set is rethrown as it is, without calling send_release.
                owner.setVar(mibstring, mibvalue);
            }
            catch(DevApiException ex)
            {
                throw ex;
            }
            mibstring = (new StringBuffer()).append("vtpVlanEditRowStatus.").append(inst).append(".").append(v).toString();
            mibvalue = new Integer(6);
            try
            {
                owner.setVar(mibstring, mibvalue);
            }
            catch(DevApiException ex)
            {
                // From this set on, a failed write calls send_release for the domain before the
                // exception propagates.
                owner.send_release(inst);
                throw ex;
            }
            mibstring = (new StringBuffer()).append("vtpVlanEditOperation.").append(inst).toString();
            mibvalue = new Integer(3);
            try
            {
                owner.setVar(mibstring, mibvalue);
            }
            catch(DevApiException ex)
            {
                owner.send_release(inst);
                throw ex;
            }
            try
            {
                // Waits four seconds before the apply status is read. An interruption is rethrown
                // as a DevApiException without calling send_release.
                Thread.sleep(4000L);
            }
            catch(Exception sleepEx)
            {
                String msg = "Sleep Interrupted";
                DevApiException ex = new DevApiException(msg);
                ex.setPresentation((byte)2);
                throw ex;
            }
            mibstring = (new StringBuffer()).append("vtpVlanApplyStatus.").append(inst).toString();
            // Error becomes 1 for each failing status and for a failed get; msg carries the text
            // for the exception thrown below.
            int Error = 0;
            String msg = new String();
            try
            {
                SnmpResult result = snmpGet(mibstring);
                // Status 1 waits another four seconds and counts as success, as does any code
                // without a case, for example 2. Codes 3 to 9 each set a message and Error.
                switch(result.intVal())
                {
                case 1:
                    try
                    {
                        Thread.sleep(4000L);
                    }
                    catch(Exception sleepEx)
                    {
                        msg = "Sleep Interrupted";
                        Error = 1;
                    }
                    break;

                case 3:
                    msg = "config number error";
                    Error = 1;
                    break;

                case 4:
                    msg = "inconsistent VLAN info,duplicated VLAN SAID ";
                    Error = 1;
                    break;

                case 5:
                    msg = "modified info too large";
                    Error = 1;
                    break;

                case 6:
                    msg = "local NV StoreFail";
                    Error = 1;
                    break;

                case 7:
                    msg = "remote NV StoreFail";
                    Error = 1;
                    break;

                case 8:
                    msg = "edit buffer was empty";
                    Error = 1;
                    break;

                case 9:
                    // Status 9 message depends on the VLAN type column 2 and private type column
                    // 4; both checks compare the private type against "primary".
                    if(Val[2].toString().compareTo("trNet") == 0)
                        msg = (new StringBuffer()).append("Delete failed:Check if TokenRing child exist's for VLAN ").append(v).toString();
                    else
                    if(Val[4].toString().compareTo("primary") == 0)
                        msg = (new StringBuffer()).append("Delete failed:Check if this Primary VLAN ").append(v).append(" has been bounded to a secondary VLAN").toString();
                    else
                        msg = "Unknown Error";
                    Error = 1;
                    break;

                default:
                    break;
                }
            }
            catch(SnmpException snmpEx)
            {
                // A failed get is also treated as an error, with the SNMP message appended to the
                // text.
                msg = (new StringBuffer()).append("Get vtpVlanApplyStatus fail! ").append(snmpEx.getMessage()).toString();
                Error = 1;
            }
            // On error the domain is released first, then the exception carries msg; for example
            // status 3 gives "config number error".
            if(Error == 1)
            {
                owner.send_release(inst);
                DevApiException ex = new DevApiException(msg);
                ex.setPresentation((byte)2);
                throw ex;
            }
            // Release also happens on success, before the primary-VLAN reread and the table
            // refresh.
            owner.send_release(inst);
            // For KeyWest devices with pkg_type 0 or 2, the primary-VLAN association is walked
            // again under owner.did and the first value of column 0 is stored in owner.vlanprim.
            // An SnmpException is ignored and the old value stays.
            if(owner.isKeyWest() && (owner.pkg_type == 0 || owner.pkg_type == 2))
            {
                try
                {
                    SnmpResult result = Snmp.snmpWalk(dc(), (new StringBuffer()).append("cpvlanVlanAssociatedPrimaryVlan.").append(owner.did).toString());
                    owner.vlanprim = result.column(0).intVal();
                }
                catch(SnmpException e) { }
                // Within this branch a Panama device refreshes the Panama table and any other
                // device refreshes the KeyWest table. All remaining cases refresh the plain table.
                if(owner.isPanama())
                    Device.getDialog().getTable(owner.VlanTablePan).refresh();
                else
                    Device.getDialog().getTable(owner.VlanTableKey).refresh();
            } else
            {
                Device.getDialog().getTable(owner.VlanTable).refresh();
            }
            Device.getDialog().showStatus("row deletion succeed");
        }
}
