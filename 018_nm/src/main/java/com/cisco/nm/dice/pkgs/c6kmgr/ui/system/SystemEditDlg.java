/*
 * Dialog for the device hostname, domain name and default gateway, seeded from the SystemModel.
 * save() validates every non-empty entry first and only then writes the values into the model, so
 * a failed check leaves the model untouched.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.Validators;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;

public class SystemEditDlg extends DialogBD {
        
    SystemModel _systemModel;

    StringFieldBD _hostname = new StringFieldBD();
    StringFieldBD _domainName = new StringFieldBD();
    IPAddressFieldBD _defaultGateway = new IPAddressFieldBD();
    
    SystemEditDlg(SystemModel systemModel) {
        _title = "Edit Global Settings";
        _systemModel = systemModel;
        constructDialogButtons();
        // The second call sets a taller size used for the SOL client type.
        setSize(315,155);
        setSize(ClientType.SOL, 315,175);
        _hostname.setAlias("Hostname");
        _hostname.setLabel("Hostname");
        _hostname._sampleString = "123456789012345678";
        _hostname.setVal(_systemModel._hostname);
        add(_hostname);
        _domainName.setAlias("Domain Name");
        _domainName.setLabel("Domain Name");
        _domainName._sampleString = "123456789012345678";
        _domainName.setVal(_systemModel._domainName);
        add(_domainName);
        _defaultGateway.setAlias("Default Gateway");
        _defaultGateway.setLabel("Default Gateway");
        _defaultGateway.setVal(_systemModel._ipDefaultGateway);
        add(_defaultGateway);

        setHelpTag("system_edit");
    }
    private void constructDialogButtons() {
        _buttons  = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP),
        };
    }
    /**
     * Validation errors from Validators arrive as DiceException and are rethrown as UIDException.
     * A gateway must also pass IPAddress.isValidHost(), so an entry that parses as an address but
     * is not a host address is rejected with its own message.
     */
    public void save() throws UIDException {
        try {
            if (!Helper.isEmpty(_hostname.getVal())) {
                Validators.validateHostname(_hostname.getVal());
            }
            if (!Helper.isEmpty(_domainName.getVal())) {
                Validators.validateDomainName(_domainName.getVal());
            }
            // An empty or all-blank gateway string skips validation entirely.
            String gw = _defaultGateway.getStringVal();
            if (gw != null && gw.trim().length() > 0) {
                Validators.validateIPAddress(gw);
                IPAddress ip = new IPAddress(gw);
                if (!ip.isValidHost()) {
                    throw new UIDException("Invalid default gateway address.");
                }
            }
        }
        catch(DiceException e) {
            throw new UIDException("Error",e);
        }
        // Values are trimmed before storing, while validation above ran on the untrimmed text;
        // empty fields clear the model entry to null.
        if (!Helper.isEmpty(_hostname.getVal())) {
            _systemModel._hostname = _hostname.getVal().trim();
        }
        else {
            _systemModel._hostname = null;
        }
        if (!Helper.isEmpty(_domainName.getVal())) {
            _systemModel._domainName = _domainName.getVal().trim();
        }
        else {
            _systemModel._domainName = null;
        }
        // The gateway is copied as the field's own value, with no trimming or null mapping.
        _systemModel._ipDefaultGateway = _defaultGateway.getVal();
    }
}
