/*
 * Dialog that collects one IP address and, on OK, adds it to a VLAN as an alias address or as a
 * gateway, depending on the boolean given at construction. The constructor uses that flag to
 * choose the title and help tag, then builds the single field and the OK, Cancel and Help buttons.
 * doOK passes the typed string to the VLAN model first. Only if the model accepts it does doOK
 * store the address in _ipAddressVal and hand over to the base class. A DiceException keeps the
 * dialog open and shows an error whose title also follows the flag.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.AliasIP;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

/*
    A single get field dialog for IP address. 
    This is used by both Gateway and Alias actions.
*/
public class IPAddressDlg extends DialogBD
{
    C6KCSM          _csm;
    CSMVlan         _csmVlan;
    /**
     * Mode flag read by both the constructor and doOK: true adds an alias, false adds a gateway.
     */
    boolean         _operation;

    // Construct attributes
    IPAddressFieldBD _ipAddress;

    // Standard buttons
    StdButtonBD         
         _okBtn, 
         _cancelBtn, 
         _helpBtn
         ;

    // Return values
    IPAddress               _ipAddressVal;

    public
    IPAddressDlg(boolean alias, C6KCSM csm, CSMVlan csmVlan)
    {
        _csm        =   csm;
        _csmVlan    =   csmVlan;
        // true=Alias , false=Gateway
        _operation  =   alias;
        if(_operation)
        {
            _title  = "Alias IP Address";
            setHelpTag("csm_alias_ip_address");
        }
        else
        {
            _title  = "Gateway IP Address";
            setHelpTag("csm_gateway_ip_address");
        }

        // Runs after the title and help tag are set; it creates the field that doOK reads.
        constructUI();
    }
    // constructUI
    public void
    constructUI()
    {
        // Add IP Address
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("Destination Address");
        add(_ipAddress);

        // Construct buttons
        _buttons = new
            ButtonBD[] {
            _okBtn = new StdButtonBD(ButtonType.OK),
            _cancelBtn = new StdButtonBD(ButtonType.CANCEL),
            _helpBtn = new StdButtonBD(ButtonType.HELP)
        };
        
    }

    public void
    doOK()
    {
        // The VLAN is updated before _ipAddressVal is set, so a rejected address leaves the return
        // value unchanged.
        try{
            // The field collects only the address; the alias is checked against the VLAN's mask.
            if(_operation)
                _csmVlan.addAlias(new AliasIP(_ipAddress.getStringVal(),_csmVlan.getIPMask()));
            else
                _csmVlan.addGateway(_ipAddress.getStringVal());
        }catch(DiceException e){
            // The error title follows the same mode flag, so the user sees which kind of address
            // failed.
            if(_operation)
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                        _engine.getMainFrame(),  "Alias IP Address Error", 
                        e.getMessage());
            else
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                        _engine.getMainFrame(), "Gateway IP Address Error", 
                        e.getMessage());
            // Skipping super.doOK keeps the dialog open so the user can correct the address and
            // press OK again.
            return;
        }

        // Update the return value
        _ipAddressVal = new IPAddress(_ipAddress.getStringVal());

        // Reached only after the VLAN has accepted the address, so the base class's OK handling
        // sees a stored return value.
        super.doOK();
    }
 



}
