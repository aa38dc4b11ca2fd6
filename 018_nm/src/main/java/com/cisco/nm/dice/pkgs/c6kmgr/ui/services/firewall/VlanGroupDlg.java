/*
 * Opens the "Assign VLAN Group" dialog, sized 590 by 310 with a help tag, whose only content is
 * the VLAN table that an FWSMPage builds for the given device and firewall module.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.uid.base.DialogBD;

public class VlanGroupDlg extends DialogBD
{
	Device _device;
	C6KFWSM _fwsm;
	
    public VlanGroupDlg(Device device, C6KFWSM fwsm)
    {
		_device = device;
		_fwsm = fwsm;
		
		_title = "Assign VLAN Group";
		
		construct();
		setSize(590,310); 
		setHelpTag("fwsm_vg_mgm");
    }
    
    private void construct()
    {
		FWSMPage fwPage = new FWSMPage(_device, _fwsm, false);
		add(fwPage.constructVlanTable(this));
    }
}
