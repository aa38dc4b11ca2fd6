/*
 * Create button of the group. It opens Dialog_createFwInt with the group's login, slot, address,
 * parent dialog, fwdb and the shared Dialog_wizDialog.fwsm_clis list. After openDialog returns, it
 * copies that list into the hidden dummyfw property, so the parent dialog's m$write can rebuild
 * the list from it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

/**
 * Button that opens the dialog for creating a firewall interface.
 */
class Group_fwsmWizGrp$2 extends ButtonDD {
    private final Group_fwsmWizGrp group;

    Group_fwsmWizGrp$2(Group_fwsmWizGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg) throws Exception {
        super(parent, elmtConstrArg);
        this.group = group;
    }

            ///////////////////// Begin User Implementation Methods /////////////

            
            protected void m$action() throws Exception {

		               Dialog_createFwInt myDlg = (Dialog_createFwInt) Dialog_createFwInt.create(dc(), group.loginD, group.slotno, group.ipaddress, group.parent, 
   						Dialog_wizDialog.fwsm_clis, true, group.fwdb);
            		    Device.openDialog(myDlg, true);
            			String tmpstr = "";
            			// Each cli is followed by a colon, so [a, b] becomes "a:b:". m$write
            			// tokenizes on the colon, and the trailing colon yields no empty entry.
            			for(int i = 0; i < Dialog_wizDialog.fwsm_clis.size(); i++)
            			{
            				tmpstr = tmpstr + (String)Dialog_wizDialog.fwsm_clis.elementAt(i) + ":";
            			}
            			group.dummyfw.value = tmpstr;
            			Device.getDialog(group.parent).modify();
					    Device.getDialog(group.parent).refresh();
				
                
            }

            /////////////// End User Implementation Methods ////////////////
}
