/*
 * Dialog that takes one IP address and adds it to a VLAN, either as an alias or as a gateway,
 * depending on the flag given at construction, which also picks the title. doOK checks the typed
 * text, writes to the VLAN, and only then lets the base dialog finish its OK handling. On error it
 * shows a message and keeps the dialog open.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class IPAddressDlg extends DialogBD
{
    CSMVlan _csmVlan;
    boolean _isAliasDlg;
    IPAddressFieldBD _ipAddress;
    StdButtonBD _okBtn, _cancelBtn, _helpBtn;
    
    public IPAddressDlg(boolean alias, CSMVlan csmVlan) {
        this._csmVlan = csmVlan;
        this._isAliasDlg = alias;
        
        if(this._isAliasDlg){
            this._title = "Alias IP Address";
        }
        else{
            this._title = "Gateway IP Address";
        }
        
        constructUI();
    }

    public void constructUI()
    {
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("Destination Address");
        this.add(_ipAddress);

        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    public void doOK()
    {
        try {
            // The raw string is checked before getVal is read, so an entry that does not parse as
            // an address never reaches the VLAN.
            if(!IPAddress.isLegalIPAddress(_ipAddress.getStringVal())){
                throw new DiceException("You have not entered a valid IP address.");
            }

            if(this._isAliasDlg){
                // Aliases are added with an all-ones mask, so each alias covers a single host
                // address.
                this._csmVlan.addAlias(this._ipAddress.getVal(), new Netmask("255.255.255.255"));
            }
            else{
                this._csmVlan.addGateway(this._ipAddress.getVal());
            }
         }
        catch (DiceException e) {
            
            if(this._isAliasDlg){
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Invalid Alias IP Address", e.getMessage());
            }
            else{
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Invalid Gateway IP Address", e.getMessage());
            }
            // Returning before super.doOK leaves the dialog open so the user can correct the
            // entry. Any DiceException raised in the try block ends up here, and the flag picks
            // the error title.
            return;
        }

        super.doOK();

    }

    
}
