/*
 * A dialog that gathers a firewall interface's VLAN, name, optional IP address and mask, VLAN
 * group and security level, then either adds a new interface or edits an existing one on a
 * firewall module or context. The constructors build the fields with construct(), then fill them
 * from an existing interface through populate(), or choose a group for a preset VLAN through
 * populateGroupID(). On OK, doOK() checks the input, builds or updates the FwInterface and runs
 * validateConfig(), which may ask the user about multiple VLANs and record the answer in
 * _allowMultipleVlans; only then are the interface and group applied. When _fwsm is an FwContext,
 * every VLAN group lookup, validation and edit goes to the parent module returned by getFWSM().
 * Choosing a VLAN in the panel calls vlanSelected() to refresh the group field, and preventVLAN()
 * can veto a choice.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.VLANGroupSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;

import java.text.MessageFormat;

/**
 *  This dialog allows the user to add interfaces to the Firewall.
 *  
 *  This dialog is also used to edit a FwInterface.
 */

public class FwIntVlanDlg extends DialogBD implements VLANSelListener
{
	Device _device;
	C6KFWSM _fwsm;
	/**
	 * The interface being edited, or null when adding; doOK replaces it with a new FwInterface on
	 * every add path.
	 */
	FwInterface _fwInt;
	
	VLANSelectionPanel _vlan;
	StringFieldBD _intName;
	MenuButtonBD _selGroupBtn;
	SelectorFieldBD _fwGroup;
	IPAddressFieldBD _ipAddress;
	NetmaskComboField _mask;
	IntegerFieldBD _secLevel;

	/**
	 * Set only by the second constructor, and only after construct(); populateGroupID reads it
	 * when no interface was given.
	 */
	int _vlanID;
	boolean _isEdit;
	/**
	 * True when the dialog opens in edit mode with a VLAN but no interface; doOK then creates and
	 * adds a new interface instead of editing one.
	 */
	boolean _isEditButAdd = false;
	/**
	 * Set by validateConfig once the user accepts the multiple-VLAN warning; doOK then turns on
	 * the matching services flag before applying.
	 */
	boolean _allowMultipleVlans;

	public FwIntVlanDlg(Device deviceObj, C6KFWSM fwsmObj, FwInterface fwIntObj, boolean edit)
	{
		_device = deviceObj;
		_fwsm = fwsmObj;
		_fwInt = fwIntObj;
		_isEdit = edit;
		if (edit)
		{
			_title = "Edit Firewall Interface";
			this.setHelpTag("fwsm_int_edit");
		}
		else
		{
			_title = "Add Firewall Interface";
			this.setHelpTag("fwsm_int_add");
		}

		// Must run before populate(), because populate writes into the fields that construct()
		// creates.
		construct();

		if (_isEdit && _fwInt != null)
		{
			populate();
		}
	}

	/**
	 * Unlike the first constructor, this one sets no help tag and preselects the given VLAN.
	 */
	public FwIntVlanDlg(Device deviceObj, C6KFWSM fwsmObj, int vlanID, FwInterface fwIntObj, boolean edit)
	{
		_device = deviceObj;
		_fwsm = fwsmObj;
		_fwInt = fwIntObj;
		_isEdit = edit;
		if (edit)
		{
			_title = "Edit Firewall Interface";
		}
		else
		{
			_title = "Add Firewall Interface";
		}

		construct();
		
		_vlanID = vlanID;
		
		if (_isEdit)
		{
			if (_fwInt != null)
			{
				populate();
			}
			else
			{
				// Edit mode with no interface: the VLAN is preselected and the dialog then behaves
				// as an add.
				_vlan.setSelectedVLAN(String.valueOf(_vlanID));
				_isEditButAdd = true;
				populateGroupID();
			}
		}		
	}

	private void construct()
	{
		_layoutMode = Orientation.VERTICAL;
		add(construct_upperGroup());
		constructDialogButtons();
	}

	void populate()
	{
		populate_upperGroup();
	}

	/**
	 * Fills the fields from _fwInt; callers reach it only when _fwInt is non-null.
	 */
	void populate_upperGroup()
	{
		_vlan.setSelectedVLAN(String.valueOf(_fwInt.getVlanId()));
		_intName.setVal(String.valueOf(_fwInt.getName()));
		if (_isEdit && _fwInt != null)
			_intName._options.incl(FieldOption.READONLY);

		// The IP and mask fields exist only when the module allows an address on the interface, so
		// they are touched only under this same test.
		if (_fwsm.isIPAddressAllowedOnInt())
		{
			String tempIP = _fwInt.getIPAddress();
			// A null or empty address leaves both the IP and mask fields blank.
			if (tempIP != null && tempIP.length() != 0)
			{
				_ipAddress.setVal(new IPAddress(tempIP));
				_mask.setVal(_fwInt.getIPMask());
			}
		} // ip_address

		populateGroupID();

		_secLevel.setVal((new Integer(_fwInt.getSecLevel())));
	}

	/**
	 * Group choice: if the VLAN is already in a group, that group's id is used; otherwise the
	 * first group assigned to the module is used, or the services' available group id when none
	 * are assigned. For example, an ungrouped VLAN with assigned groups 3 and 5 gets 3.
	 */
	void populateGroupID()
	{
		if (_fwInt != null)
		{
			if (_fwsm.getServices().isVlanInGroup(_fwInt.getVlanId()))
			{
				_fwGroup.setVal(String.valueOf(_fwsm.getServices().getVGId(_fwInt.getVlanId())));
			}
			else
			{
				// For a context, assigned groups are read from its parent module.
				VlanGroup vGroups[] = null;
				if (_fwsm instanceof FwContext)
				{
					FwContext fwCon = (FwContext) _fwsm;
					vGroups = fwCon.getFWSM().getAssignedVlanGroups();
				}
				else
					vGroups = _fwsm.getAssignedVlanGroups();

				if (vGroups == null || vGroups.length == 0)
				{
					_fwGroup.setVal(String.valueOf(_fwsm.getServices().getAvailableGrpId()));
				}
				else
				{
					_fwGroup.setVal(String.valueOf(vGroups[0].getId()));
				}
			} // if group exists
		}
		else
		{
			// if vlan is already in a vlan group then attach to existing group
			if (_fwsm.getServices().isVlanInGroup(_vlanID))
			{
				_fwGroup.setVal(String.valueOf(_fwsm.getServices().getVGId(_vlanID)));
			}
			else
			{
				VlanGroup vGroups[] = null;
				if (_fwsm instanceof FwContext)
				{
					FwContext fwCon = (FwContext) _fwsm;
					vGroups = fwCon.getFWSM().getAssignedVlanGroups();
				}
				else
					vGroups = _fwsm.getAssignedVlanGroups();

				if (vGroups == null || vGroups.length == 0)
				{
					_fwGroup.setVal(String.valueOf(_fwsm.getServices().getAvailableGrpId()));
				}
				else
				{
					_fwGroup.setVal(String.valueOf(vGroups[0].getId()));
				}
			} // if group exists
		} // if _fwInt == null
	}

	private GroupBD construct_upperGroup()
	{
		GroupBD upperGroup = new GroupBD();
		_vlan = new VLANSelectionPanel(!_isEdit, "VLAN ID:", _device);
		_vlan.setVlanSelListener(this);
		_vlan.setWidth("Destination Address");
		// VLANs already used by this module's interfaces are blocked in the panel with the given
		// message.
		_vlan.preventSelection(_fwsm.getFwInterfacesVlanId(), "This VLAN is already used in an Firewall Interface. Please pick some other VLAN");

		_intName = new StringFieldBD();
		_intName.setAlias("Interface Name:");
		_intName.setWidth("Destination Address");

		_fwGroup = new SelectorFieldBD();
		_fwGroup.setAlias("VLAN Group");
		_fwGroup.setWidth("100000");

		// The "..." button opens a group selector on the module, or on the parent module for a
		// context; the field changes only when the selector returns action 0 and a group id above
		// 0.
		_selGroupBtn = new MenuButtonBD()
			{
				protected void m$action()
				{
					VLANGroupSelector groupSelector;
					if (_fwsm instanceof FwContext)
					{
						FwContext fwCon = (FwContext) _fwsm;
						groupSelector = new VLANGroupSelector(fwCon.getFWSM());
					}
					else
						groupSelector = new VLANGroupSelector(_fwsm);
					groupSelector.constructUI();
					groupSelector.open();

					if (groupSelector.getAction() == 0)
					{
						int gid = groupSelector.getVLANGroup();
						if (gid > 0)
						{
							_fwGroup.setVal(String.valueOf(gid));
						}
					}
				}
			};

		_selGroupBtn.setLabel("...");
		_fwGroup._menuBtn = _selGroupBtn;

		// When addresses are not allowed these fields stay null, and every later use is guarded by
		// the same check.
		if (_fwsm.isIPAddressAllowedOnInt())
		{
			_ipAddress = new IPAddressFieldBD();
			_ipAddress.setAlias("IP Address");
			_ipAddress.setWidth("255.255.255.255");

			_mask = new NetmaskComboField(new String[]
						{"255.0.0.0", "255.255.0.0", "255.255.255.0"});
			_mask.setWidth("255.255.255.255");
		}

		_secLevel = new IntegerFieldBD();
		SecurityLevel secLevelObj = new SecurityLevel();
		// The label shows the allowed range from SecurityLevel's min and max, as "Security Level
		// (min-max)".
		StringBuffer secRange = new StringBuffer();
		secRange.append("(");
		secRange.append(Integer.toString(secLevelObj.getMin()));
		secRange.append("-");
		secRange.append(Integer.toString(secLevelObj.getMax()));
		secRange.append(")");
		_secLevel.setAlias("Security Level " + secRange.toString());
		_secLevel.setWidth("100000");

		upperGroup.add(_vlan);
		upperGroup.add(_intName);
		if (_fwsm.isIPAddressAllowedOnInt())
		{
			upperGroup.add(_ipAddress);
			upperGroup.add(_mask);
		}
		upperGroup.add(_fwGroup);
		upperGroup.add(_secLevel);

		return upperGroup;
	}

	private void constructDialogButtons()
	{
		_buttons = new ButtonBD[]
			{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
	}

	/**
	 * Any DiceException, from these checks or from validation, shows an error dialog and returns
	 * before super.doOK(), so the dialog stays open for correction.
	 */
	public void doOK()
	{
		try
		{
			if (_vlan.getSelectedVLAN() == null)
			{
				throw new DiceException("Please select a VLAN");
			}

			if (_intName.getVal() == null || _intName.getVal().trim().length() == 0)
			{
				throw new DiceException("Please specify a Interface Name");
			}

			// In a true edit the existing interface is changed in place, and its name and VLAN are
			// not reset here.
			if (!_isEdit || _isEditButAdd || _fwInt == null)
			{
				_fwInt = new FwInterface(_intName.getVal().trim());
				_fwInt.setVlanId(Integer.parseInt(_vlan.getSelectedVLAN()));
			}

			if (_fwsm.isIPAddressAllowedOnInt())
			{
				_fwInt.setIPAddAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
			}

			// The group id is checked only after the IP and mask are set on the interface.
			if (_fwGroup.getVal() == null || _fwGroup.getVal().trim().length() == 0)
			{
				throw new DiceException("Please enter a VLAN Group Id");
			}

			try
			{
				// This only checks that the text parses as an integer; the min and max ids appear
				// only in the error message, and no range check is made here.
				Integer.parseInt(_fwGroup.getVal());
			}
			catch (Exception ex)
			{
				throw new DiceException("{0} is not a valid VLAN group ID. A group ID should be between {1} and {2}.", _fwGroup.getVal(),
											new Integer(VlanGroup.getMinID()), new Integer(VlanGroup.getMaxID()));
			}

			if (_secLevel.getVal() == null)
			{
				throw new DiceException("Please enter a Security Level");
			}

			_fwInt.setSecLevel(_secLevel.getVal());

			// May throw, or may set _allowMultipleVlans after the user confirms the warning.
			validateConfig();

			// The services flag is set only after validation has passed.
			if (_allowMultipleVlans)
			{
				_fwsm.getServices().setMultipleC6KMSFCFWSMAllowed(true);
			}

			//Add vlan to existing or new vlan group
			VlanGroup vg = new VlanGroup(Integer.parseInt(_fwGroup.getVal()));
			vg.addVlan(Integer.parseInt(_vlan.getSelectedVLAN()));

			// The group holds just the selected VLAN, and it is applied with editVG in both the
			// edit and the add branch.
			if (_isEdit && !_isEditButAdd)
			{
				_fwsm.editFwInterface(_fwInt);
				if (_fwsm instanceof FwContext)
				{
					FwContext fwCon = (FwContext) _fwsm;
					fwCon.getFWSM().editVG(vg);
				}
				else
					_fwsm.editVG(vg);
			}
			else
			{
				// In the add branch the selected VLAN is first recorded in the panel as newly
				// created, and then the interface is added.
				_vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);
				_fwsm.addFwInterface(_fwInt);
				if (_fwsm instanceof FwContext)
				{
					FwContext fwCon = (FwContext) _fwsm;
					fwCon.getFWSM().editVG(vg);
				}
				else
					_fwsm.editVG(vg);
			}
		}
		catch (DiceException e)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Firewall Interface Error", e.getMessage());
			return;
		}

		super.doOK();
	}

	/**
	 * Runs the module's add or edit validation for the interface; the group is always checked with
	 * validateeditVG, even when adding. Then, unless multiple VLANs are already allowed,
	 * VLANConnInfo decides whether the group would trigger the multiple-VLAN warning.
	 */
	void validateConfig() throws DiceException
	{
		try
		{
			//For a context, the VLAN group is validated on its parent FWSM
			VlanGroup vg = new VlanGroup(Integer.parseInt(_fwGroup.getVal()));
			vg.addVlan(Integer.parseInt(_vlan.getSelectedVLAN()));

			// This uses the same edit-versus-add test as doOK, so the validation matches the
			// action that will follow.
			if (_isEdit && !_isEditButAdd)
			{
				_fwsm.validateeditFwInterface(_fwInt);
				if (_fwsm instanceof FwContext)
				{
					FwContext fwCon = (FwContext) _fwsm;
					fwCon.getFWSM().validateeditVG(vg);
				}
				else
					_fwsm.validateeditVG(vg);
			}
			else
			{
				_fwsm.validateaddFwInterface(_fwInt);
				if (_fwsm instanceof FwContext)
				{
					FwContext fwCon = (FwContext) _fwsm;
					fwCon.getFWSM().validateeditVG(vg);
				}
				else
					_fwsm.validateeditVG(vg);
			}

			//Warn before allowing multiple VLANs between
			//the C6K/MSFC and Firewall

			if (!_fwsm.getServices().areMultipleC6KMSFCFWSMAllowed())
			{
				// For a context, the check uses the parent module and the parent's services.
				if (_fwsm instanceof FwContext)
				{
					FwContext fwCon = (FwContext) _fwsm;
					VLANConnInfo vc = new VLANConnInfo(fwCon.getFWSM().getServices());
					if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(fwCon.getFWSM(), vg, false))
					{
						throw new MultipleVlanException();
					}
				}
				else
				{
					VLANConnInfo vc = new VLANConnInfo(_fwsm.getServices());
					if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwsm, vg, false))
					{
						throw new MultipleVlanException();
					}
				}
			}
		}
		catch (MultipleVlanException mex)
		{
			// If the services do not allow the multiple-VLAN command, the method fails with the
			// VLAN set and no prompt. Otherwise the user is asked, and any answer but Yes fails.
			Object errArgs[] =
			{
				_vlan.getSelectedVLAN()
			};
			IntSet iSet = new IntSet();
			iSet.add(_vlan.getSelectedVLAN());
			String message = MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?", errArgs);
			if (!_fwsm.getServices().isMultipleVlanCommandAllowed())
			{
				String extraData = "These VLANs {0} will result in multiple VLANs between MSFC and Firewall. This is not allowed in this IOS version. Please select some other VLANs.";
				throw new DiceException(extraData, iSet);
			}

			int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), "Multiple VLANs Warning", message.toString());
			if (returnVal != UIDMessageDialog.YES_CLICKED)
			{
				throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
			}
			else
			{
				// The flag stays set for the life of this dialog, so doOK enables multiple VLANs
				// on the services.
				_allowMultipleVlans = true;
			}
		}
	}

	/**
	 * Ignores both parameters and reads the panel's current selection; an empty or null selection
	 * leaves the group unchanged. It then applies the same group rule as populateGroupID.
	 */
	public void vlanSelected(int vlan[], String panelId)
	{
		if (_vlan.getSelectedVLAN() == null || _vlan.getSelectedVLAN().trim().length() == 0)
			return;

		int vId = Integer.parseInt(_vlan.getSelectedVLAN());
		if (_fwsm.getServices().isVlanInGroup(vId))
		{
			_fwGroup.setVal(String.valueOf(_fwsm.getServices().getVGId(vId)));
		}
		else
		{
			VlanGroup vGroups[] = null;
			if (_fwsm instanceof FwContext)
			{
				FwContext fwCon = (FwContext) _fwsm;
				vGroups = fwCon.getFWSM().getAssignedVlanGroups();
			}
			else
				vGroups = _fwsm.getAssignedVlanGroups();

			if (vGroups == null || vGroups.length == 0)
			{
				_fwGroup.setVal(String.valueOf(_fwsm.getServices().getAvailableGrpId()));
			}
			else
			{
				_fwGroup.setVal(String.valueOf(vGroups[0].getId()));
			}
		} // if group exists

		return;
	}

	/**
	 * Only the first element of the array is checked: VLAN 1 is always rejected, and any other
	 * VLAN is passed with the device and module (the parent for a context) to
	 * ValidationUtils.checkForNonRecConfig, which may throw.
	 */
	public void preventVLAN(int[] vlan, String panelId) throws DiceException
	{
		if (vlan[0] == 1)
		{
			throw new DiceException("VLAN 1 cannot be a secure VLAN. Please select some other VLAN.");
		}
		else
		{
			if (_fwsm instanceof FwContext)
			{
				FwContext fwCon = (FwContext) _fwsm;
				ValidationUtils.checkForNonRecConfig(_device, fwCon.getFWSM(), vlan[0]);
			}
			else
				ValidationUtils.checkForNonRecConfig(_device, _fwsm, vlan[0]);
		}
	}

}
