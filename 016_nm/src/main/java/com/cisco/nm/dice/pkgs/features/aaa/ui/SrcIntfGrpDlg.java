/*
 * Collects a VRF name and a source interface, for both adding a mapping and editing one. In add
 * mode a VRF selector is shown; the edit constructor swaps it for a read-only name field, and doOK
 * tells the two modes apart by whether _name is non-null. The "..." menu button opens an interface
 * list and copies its choice into the uneditable interface field. On OK the values are validated,
 * written into the shared GlobalSettings and left in _vrfNameVal and _srcIntfVal for the caller;
 * on a validation error an error dialog is shown and super.doOK is not reached.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.GlobalSettings;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFSelector;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Dialog for source interface of VRF.
 * 
 */

public class SrcIntfGrpDlg extends DialogBD {
	SelectorFieldBD _srcIntf;
	VRFSelector _vrfName;
	/**
	 * Stays null in add mode; only the edit constructor sets it.
	 */
	StringFieldBD _name = null;
	private MenuButtonBD _menu1;
	GlobalSettings _dm;
	public static String FLD_WIDTH = "01234567890";
	private Device _device = null;
	/**
	 * Results the caller reads after a successful OK.
	 */
	String _srcIntfVal;
	String _vrfNameVal;
	VrfModel _vrfModel;
	static Class vrfModelClass;

	public SrcIntfGrpDlg(String helpTag, GlobalSettings dm, Device device) {
		super();
		_title = "Add Source Interface for a VRF";
		setSize(260, 125);
		setSize(ClientType.SOL, 270, 150);
		_device = device;
		_dm = dm;
		_menu1 = new MenuButtonBD() {
			public void m$action() {
				InterfaceListDlg dlg = new InterfaceListDlg(null, _device);
				dlg.open();
				int closeStatus = dlg.getAction();
				// Only close status 0 copies the chosen interface into the field.
				if (closeStatus == 0)
					_srcIntf.setVal(dlg.selIntf);
			}
		};
		_menu1.setLabel("...");
		constructUI();
		constructDialogButtons();
		_vrfModel = ((VrfModel) device.getModel(
				vrfModelClass == null
						? (vrfModelClass = classForName("com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel"))
						: vrfModelClass));
		setHelpTag(helpTag);
	}

	public SrcIntfGrpDlg(String helpTag, GlobalSettings dm, Device device, String vrfName, String srcIntf) {
		this(helpTag, dm, device);
		_title = "Edit Source Interface for a VRF";
		_name = StringFieldBD.create("VRF Name", vrfName);
		_name._options.incl(FieldOption.READONLY);
		// Both fields are removed and re-added so the read-only name comes before the interface
		// field.
		remove(_vrfName);
		remove(_srcIntf);
		add(_name);
		add(_srcIntf);
		_srcIntf.setVal(srcIntf);
	}

	private void constructUI() {
		_vrfName = new VRFSelector(_device);
		add(_vrfName);
		_srcIntf = new SelectorFieldBD();
		_srcIntf._menuBtn = _menu1;
		_srcIntf.setAlias("Source Interface");
		_srcIntf._options.incl(FieldOption.UNEDITABLE);
		add(_srcIntf);
	}

	private void constructDialogButtons() {
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP) };
	}

	@Override
	public void doOK() {
		try {
			if (_name == null) {
				GlobalSettings.validateSrcIntfSettings(_srcIntf.getVal(), _vrfName.getVal());
				_vrfName.commit();
				// A non-empty VRF name unknown to the VRF model is rejected; the check is skipped
				// when no VRF model was found.
				if ((_vrfModel != null) && (_vrfName.getVal() != null) && (_vrfName.getVal().length() > 0)
						&& (_vrfModel.getVRF(_vrfName.getStringVal()) == null)) {
					throw new DiceException("VRF instance is not present");
				}
				String srcIntf = null;
				if (_dm.getSrcIntfMaps() != null)
					srcIntf = _dm.getSrcIntfMaps().get(_vrfName.getVal());
				// Only an exact repeat of the VRF's existing interface is rejected; a different
				// interface for a VRF that is already mapped replaces the old one below.
				if ((srcIntf != null) && (srcIntf.equals(_srcIntf.getVal())))
					throw new DiceException("The VRF {0} already has source interface {1}. Select other values.",
							_vrfName.getVal(), srcIntf);
				_vrfNameVal = _vrfName.getVal();
			} else {
				GlobalSettings.validateSrcIntfSettings(_srcIntf.getVal(), _name.getVal());
				_vrfNameVal = _name.getVal();
			}
			_srcIntfVal = _srcIntf.getVal();
			// Removing first keeps at most one interface per VRF name in the settings.
			_dm.removeSrcIntfMap(_vrfNameVal);
			_dm.addSrcIntfMap(_vrfNameVal, _srcIntfVal);
			super.doOK();
		} catch (DiceException de) {
			// A DiceException skips super.doOK, and its message is shown in an error dialog.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Error", de.getMessage());
		}
	}

	/**
	 * Same lookup as in SrcIntfGrp, with the checked exception wrapped in an unchecked error.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
