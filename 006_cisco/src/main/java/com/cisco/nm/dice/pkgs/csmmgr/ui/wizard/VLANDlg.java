package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Asks the setup wizard for a VLAN number (2 to 4094); once OK succeeds, _vlan holds it. The
 * wizard pages check it against the module's VLANs.
 */
public class VLANDlg extends DialogBD {
    public StringFieldBD _vlanFld;
    public Integer _vlan;
    public VlanModel _vm;

    public VLANDlg(Integer vlan, VlanModel vm) {
        _vlan = vlan;
        _vm = vm;
        _title = "Enter VLAN ";
        _vlanFld = StringFieldBD.create("VLAN ID", vlan == null ? null : String.valueOf(vlan));
        add(_vlanFld);
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    public void doOK() {
        try {
            int v = Integer.parseInt(String.valueOf(_vlanFld.getStringVal()).trim());
            if (v < 2 || v > 4094)
                throw new NumberFormatException();
            _vlan = new Integer(v);
        } catch (NumberFormatException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Add VLAN Error",
                "Please enter a valid VLAN number (2-4094)");
            return;
        }
        super.doOK();
    }
}
