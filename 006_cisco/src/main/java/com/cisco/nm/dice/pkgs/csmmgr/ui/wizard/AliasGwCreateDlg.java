package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Netmask;

public class AliasGwCreateDlg extends DialogBD {

    CSMVlan _csmVlan;
    boolean _isAliasDlg;
    public IPAddressFieldBD _ipAddress;

    StdButtonBD _okBtn;
    StdButtonBD _cancelBtn;

    /**
     * The mode flag and the VLAN are stored before constructUI() runs, and doOK() reads both
     * later.
     */
    public AliasGwCreateDlg(boolean alias, CSMVlan csmVlan) {
        super();
        _csmVlan = csmVlan;
    	_isAliasDlg = alias;
        if(alias)
            _title = "Alias IP Address";
        else
            _title = "Gateway IP Address";
        constructUI();
    }

    public void constructUI() {

        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("Destination Address");

        add(_ipAddress);

        _buttons = new  ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                     new StdButtonBD(ButtonType.CANCEL)
                                    };
    }

    public void doOK() {
        try {
            // The all-ones mask makes the alias cover exactly one address.
            if(_isAliasDlg)
                _csmVlan.addAlias(_ipAddress.getVal(),
                                    new Netmask("255.255.255.255"));
            else
                _csmVlan.addGateway(_ipAddress.getVal());

        } catch (DiceException e) {
            // A DiceException raised by the VLAN supplies its own message as the detail text of
            // the error dialog.
            if(_isAliasDlg)
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Invalid Alias IP Address", e.getMessage());
            else
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Invalid Gateway IP Address", e.getMessage());
            // Returning here skips super.doOK(), so a failed add never completes the dialog's OK
            // path.
            return;
        } catch (Exception ex) {
            // Any other exception is reported with the fixed text "Invalid IP Address" instead of
            // its message.
            if(_isAliasDlg)
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Invalid Alias IP Address", "Invalid IP Address");
            else
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Invalid Gateway IP Address", "Invalid IP Address");
            return;
        }

        super.doOK();
    }
}
