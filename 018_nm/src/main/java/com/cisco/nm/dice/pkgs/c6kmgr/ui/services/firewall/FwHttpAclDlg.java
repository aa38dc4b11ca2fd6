/*
 * A dialog for adding or editing one HTTP access rule on the firewall blade: an interface name, an
 * allowed IP address and a mask. The constructor first builds the fields, then fills them. The
 * interface list comes from the blade's interface names. In edit mode the fields are preset from
 * the existing rule and the interface is made read-only. doOK builds a new rule from the field
 * text, validates it, then adds it or replaces the old one. A DiceException shows an error and
 * returns early; only on success is the base doOK called.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwHttpAcl;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class FwHttpAclDlg extends DialogBD {
    C6KFWSM _fwsm;
    FwHttpAcl _fwHttpAcl;
    /**
     * Built from the field values on each OK; in edit mode it replaces _fwHttpAcl through the
     * blade.
     */
    FwHttpAcl _newfwHttpAcl = null;

    ComboFieldBD _intName;
    IPAddressFieldBD _ipAddress;
    NetmaskComboField _mask;
    boolean _isEdit;

    public FwHttpAclDlg(C6KFWSM fwsm, FwHttpAcl fwHttpAcl, boolean edit ) {
        _fwsm = fwsm;
        _fwHttpAcl = fwHttpAcl;
        _isEdit = edit;
        if ( edit ) {
            _title = "Edit HTTP Rules";
            setHelpTag("fwsm_hacl_edit");
        }
        else {
            _title = "Add HTTP Rules";
            setHelpTag("fwsm_hacl_add");
        }
        // Order matters: populate writes into fields that construct creates.
        construct();
        populate();
    }

    private void construct() {

        _layoutMode = Orientation.VERTICAL;
        add(construct_upperGroup());
        constructDialogButtons();
    }

    void populate() {
        populate_upperGroup();
    }

    void populate_upperGroup() {
        String[] nameArr = _fwsm.getFwIntNames();
        if ( nameArr != null) {
            // A null list leaves the interface combo empty.
            _intName.add(nameArr);
        }
        if (_isEdit ) {
            // In edit mode the interface of the existing rule cannot be changed, only its address
            // and mask.
            _intName._options.incl(FieldOption.READONLY);
            _intName.setVal(_fwHttpAcl.getIntName() );
            // The stored address string is wrapped in an IPAddress to set the field, whereas the
            // mask is set from its value directly.
            _ipAddress.setVal(new IPAddress(_fwHttpAcl.getAllowedIPAddr()));
            _mask.setVal(_fwHttpAcl.getAllowedIPMask());
        }
    }

    // construct the upper group of the Dialog.
    private GroupBD construct_upperGroup() {
        GroupBD upperGroup = new GroupBD();

        _intName = new ComboFieldBD();
        _intName.setAlias("Interface Name:");
        _intName.setWidth("Destination Address");
        _intName._options.incl(FieldOption.UNEDITABLE);

        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _ipAddress.setWidth("Destination Address");

        _mask = new NetmaskComboField();
        _mask.setWidth("Destination Address");

        upperGroup.add(_intName);
        upperGroup.add(_ipAddress);
        upperGroup.add(_mask);

        return upperGroup;
    }


    private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }

    public void doOK() {
        String intName = _intName.getStringVal();
        String ipAddr = _ipAddress.getStringVal();
        String ipMask = _mask.getStringVal();
        try {
            _newfwHttpAcl = new FwHttpAcl(intName, ipAddr, ipMask);
            if (_isEdit) {
                // Each branch validates before it applies; if validation throws, the add or edit
                // call is skipped and the error dialog is shown.
                _fwsm.validateeditHttpAcl(_fwHttpAcl, _newfwHttpAcl); 
                _fwsm.editHttpAcl(_fwHttpAcl, _newfwHttpAcl);
            }
            else {
                _fwsm.validateaddHttpAcl(_newfwHttpAcl); 
                _fwsm.addHttpAcl(_newfwHttpAcl); 
            }
        } catch ( DiceException ex ) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, 
                "HTTP Rules Error", 
                ex.getMessage());
            // Returning here skips super.doOK, so the dialog stays open with the user's entries
            // for correction.
            return;
        }
        super.doOK();
    }

}
