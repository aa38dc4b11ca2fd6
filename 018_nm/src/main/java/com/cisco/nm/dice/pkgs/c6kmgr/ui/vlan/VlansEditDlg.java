/*
 * Edits one existing VLAN's name, status and type on a device. The constructor looks up the VLAN
 * and interface models, reads whether multiple MSFC-to-firewall VLANs are already allowed, and
 * builds a read-only ID field plus name, status and type fields filled from the given Vlan. doOK
 * validates the entries through the VLAN model and, when layer 3 is chosen and multiple VLANs are
 * not yet allowed, checks the first MSFC blade and may refuse or ask the user to confirm. Any
 * DiceException shows an error dialog and keeps this dialog open, so only a clean pass reaches
 * super.doOK.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStateField;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanType;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanTypeField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.text.MessageFormat;

public class VlansEditDlg extends DialogBD
{
    Device		_device;
    VlanModel		_vm;
    InterfaceModel	_im;
    Vlan 		_vlan;
    IntegerFieldBD	_vlanNoFld;
    StringFieldBD	_vlanName;
    VlanStateField	_vlanStatus;
    VlanTypeField	_vlanType;
    /**
     * Starts false and is set from the interface service connector or by the user accepting the
     * warning in doOK; once true it is written back to the connector after a layer-3 save.
     */
    boolean		_allowMultipleVlans = false;

    public VlansEditDlg(Device device, Vlan vlan)
    {
        _device = device;
        _vm = (VlanModel)_device.lookupModel(
		com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel.class);
        _im = (InterfaceModel)_device.lookupModel(
		com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel.class);

	// With no connector the flag stays false, so the multiple-VLAN check in doOK is not skipped.
	if (_im._interfaceServiceConnector != null)
            _allowMultipleVlans =
		_im._interfaceServiceConnector.areMultipleC6KMSFCFWSMAllowed();

        _vlan = vlan;

	_title="Edit VLAN ";

	setSize(250, 180);
	// The second call gives the SOL client type a taller size than the default set just above.
	setSize(ClientType.SOL, 250, 200);

	_vlanNoFld = IntegerFieldBD.create("VLAN ID",
					new Integer(_vlan._number));
        // The ID is shown read-only because every model call in doOK keys on this VLAN's number.
        _vlanNoFld._options.incl(FieldOption.READONLY);
	_vlanName = StringFieldBD.create("VLAN Name", _vlan._name);
	_vlanStatus = VlanStateField.create("Status",
		     VlanState.lookupEnum(_vlan.getStatusStr()));
	// The VLAN model decides which numbers count as extended range; their status cannot be edited
	// here.
	if (_vm.isExtRangeVlan(_vlan._number))
	    _vlanStatus.setEnabled(false);

	_vlanType = VlanTypeField.create("Type",
					_vm.getVlanType(_vlan._number));

	add(_vlanNoFld);
	add(_vlanName);
	add(_vlanStatus);
	add(_vlanType);

        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        helpBtn.setHelpTag("vlan_modify_single");

	_buttons = new ButtonBD [] {
		new StdButtonBD(ButtonType.OK),
		new StdButtonBD(ButtonType.CANCEL),
                helpBtn
		};
    }

    public void g$onDisplay() throws Exception
    {
	// VLAN 1 keeps its name; the field is disabled each time the dialog is displayed.
	if (_vlan._number == 1)
	    _vlanName.setEnabled(false);
    }

    public void doOK()
    {
	try
	{
	    String name = _vlanName.getVal();
	    // All validation runs before any setter, so a rejected entry leaves the Vlan and model
	    // unchanged.
	    _vm.validateVlanName(name, _vlan._number);
	    _vm.validateVlanState(_vlanStatus.getVal(), _vlan._number);

	    if ((_vlanType.getVal() == VlanType.layer3) && (!_allowMultipleVlans))
	    {
		Services serviceModel = (Services)_device.getModel(
			com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services.class);
		VLANConnInfo vc = new VLANConnInfo(serviceModel);

		Blade[] blades = serviceModel.getSvcBlades(ServiceType.MSFC);

		// Without an MSFC blade the check is skipped; otherwise only the first blade is examined.
		if ((blades != null) && (blades.length > 0))
                {
                    C6KMSFC msfc = (C6KMSFC)blades[0];

		    if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(msfc, _vlan._number, false) == true)
		    {
			// If the MSFC's services do not allow the multiple-VLAN command, the change is refused
			// outright; otherwise the user is asked.
			if (!msfc.getServices().isMultipleVlanCommandAllowed())
				throw new DiceException("VLAN {0} is already configured between MSFC and Firewall. Selecting VLAN {1} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLANs is not supported in the Cisco IOS version running on the switch.\nYou may select already configured VLANs for further configuration.",
						vc.getMSFCAndFWSMVlans(msfc), String.valueOf(_vlan._number));

                        String message = MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?",
						new String [] {
						String.valueOf(_vlan._number)
				        });

                        int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
						getEngineIf().getMainFrame(),
						"Multiple VLANs Warning", message);

                        // Any answer other than Yes aborts through the catch block below, which
                        // shows this message.
                        if (returnVal != UIDMessageDialog.YES_CLICKED)
				throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");

			// Recorded so the block after the type is set stores the permission in the connector.
			_allowMultipleVlans=true;
                    }
                }
	    }

	    _vm.validateSetVlanType(_vlan._number, _vlanType.getVal());

	    _vlan.setName(name, _vm);
	    _vlan.setStatus(_vlanStatus.getVal());
	    _vm.setVlanType(_vlan._number, _vlanType.getVal());
	    if ((_vlanType.getVal() == VlanType.layer3) && (_allowMultipleVlans)
		    && (_im._interfaceServiceConnector != null))
            {
		_im._interfaceServiceConnector.setMultipleC6KMSFCFWSMAllowed(true);
            }
	}
	catch (DiceException ex)
	{
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
		getEngineIf().getMainFrame(),
		"Edit VLAN Error", ex.getMessage());
	    // Returning here skips super.doOK, leaving the dialog open for corrections.
	    return;
	}

	super.doOK();
    }
}
