/*
 * Asks for one real server IP address. On OK, save builds an in-service Real for it and checks it
 * against the CSM VLAN, and against the virtual server address when one is given. It then adds the
 * server to the server farm and records it in the caller's map keyed by the address.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Real;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServerFarm;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.util.IPAddress;

import java.util.Hashtable;

public class IPAddressDlg extends DialogBD {

    IPAddressFieldBD _ipAddr = new IPAddressFieldBD();
    /**
     * Public so the caller can read the entered address after save runs; it stays null until then.
     */
    public String _rsIPAddress;
    private ServerFarm _serverFarm;
    private Hashtable  _nameToReals;
    CSMVlan  _csmVlan;
    String _vipIPAddr;

    public IPAddressDlg(ServerFarm serverFarm,
                        Hashtable nameToReals,
		        CSMVlan csmVlan,
                        String vipIPAddr) 
    {
        _title = "Real Server IP";
        //Add the _ipAddr in the dialog   
        _ipAddr.setAlias ("IP Address");
        add(_ipAddr);
	_serverFarm     = serverFarm;
        _nameToReals    = nameToReals;
	_csmVlan = csmVlan;
        _vipIPAddr = vipIPAddr;
        constructDialogButtons();
     }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[]{
                       new StdButtonBD(ButtonType.OK),
                       new StdButtonBD(ButtonType.CANCEL)
                    };
    }

    /**
     * Both validations run before addReal, so input that fails validation throws before the farm
     * is changed. The map is updated only after addReal returns, and all exceptions go to the
     * dialog's caller.
     */
    public void save()  
         throws Exception{
         _rsIPAddress = _ipAddr.getStringVal();

	 Real realServer = new Real (_rsIPAddress);
	 realServer.setInService (true);	

	 C6KCSM.validateRealAgainstCSMVlan(_csmVlan, realServer);

         // Perform validation for the real server before adding it to the
         // serverFarm.
         if ((_vipIPAddr != null) && IPAddress.isLegalIPAddress(_vipIPAddr)) {
             IPAddress vipAddr = new IPAddress (_vipIPAddr);
             _serverFarm.validateaddReal (realServer, vipAddr);
         }

         // First add the real server
         _serverFarm.addReal (realServer);

         // Once the add method is successful then lets add it in the list 
         if (_rsIPAddress != null) {
            _nameToReals.put(_rsIPAddress, realServer);
         }

     } 

}
