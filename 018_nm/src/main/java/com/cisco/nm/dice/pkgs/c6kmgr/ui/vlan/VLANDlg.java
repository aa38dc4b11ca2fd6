/*
 * Dialog asking for one VLAN number, with the field prefilled from the given value. On OK the text
 * must be non-empty, must parse as an int and must pass the model's validateCreateVlan before the
 * dialog closes. Any failure shows an error box and leaves the dialog open, and the accepted
 * number is left in _vlan.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class VLANDlg extends DialogBD
{
    public StringFieldBD _vlanFld;
    public Integer _vlan;
    public VlanModel _vm;

    public VLANDlg(Integer vlan, VlanModel vm)
    {
        _vlan = vlan;
        _vm = vm;
        _title = "Enter VLAN ";
        setSize(225,125);

        if (_vlan != null)
        {
            _vlanFld = StringFieldBD.create("VLAN ID", String.valueOf(_vlan));
        }
        else
        {
            _vlanFld = StringFieldBD.create("VLAN ID", null);
        }

        add(_vlanFld);

        _buttons = new ButtonBD[] {
                    new StdButtonBD(ButtonType.OK),
                    new StdButtonBD(ButtonType.CANCEL),
                    new StdButtonBD(ButtonType.HELP, "vlan_enter_vlan")
                                  };

    }
    public void doOK()
    {
        String tmp = _vlanFld.getStringVal();

        // Checks run in order: empty, then numeric, then the model rule. Each failure returns
        // before super.doOK, so the dialog closes only on valid input.
        if (_vlanFld.getStringVal() == null || _vlanFld.getStringVal().length() <= 0)
        {
            UIDMessageDialog.showErrorDialog(
                0, getEngineIf().getMainFrame(), "Add VLAN Error",
                "Enter a valid VLAN number.");
            return;
        }
        else
        {
            try
            {
                int v = Integer.parseInt(tmp);
                // _vlan is overwritten even when the model check below then rejects the number.
                _vlan = new Integer(v);
            }
            catch (Exception ex)
            {
                UIDMessageDialog.showErrorDialog(
                    0, getEngineIf().getMainFrame(), "Add VLAN Error",
                    "Please enter a valid VLAN number");
                return;
            }
            try
            {
                _vm.validateCreateVlan(_vlan.intValue());
            }
            catch (DiceException ex)
            {
                // The model's DiceException message is shown to the user as is.
                UIDMessageDialog.showErrorDialog(
                    0, getEngineIf().getMainFrame(), "Add VLAN Error", ex.getMessage());
                return;
            }

            super.doOK();
        }

    }

}
