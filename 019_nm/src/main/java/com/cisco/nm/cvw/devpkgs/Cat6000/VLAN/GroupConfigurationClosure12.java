/*
 * Button action that opens the create-management-domain dialog for the owner's current domain id.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class GroupConfigurationClosure12
        extends ButtonDD
{
        private final Group_Configuration owner;


        GroupConfigurationClosure12(final Group_Configuration owner, ElementDD parent, 
                               ElmtConstrArg arg)
            throws Exception
        {
            super(parent, arg);
            this.owner = owner;
        }


        protected void m$action()
            throws Exception
        {
            // The domain id string from getDomainId is parsed to an int. A non-numeric id throws
            // NumberFormatException and no dialog opens.
            Integer inst = new Integer(owner.getDomainId());
            Device.openDialog(Dialog_CreateMgmtDomain.create(dc(), inst.intValue()), true);
        }
}
