/*
 * Runs the Add or Edit Firewall Context dialog for a firewall module: it builds the form, checks
 * the entries when OK is pressed, then writes the context and its VLAN setup to the module model.
 * The constructor calls construct() to build the widgets and, when editing, populate() to fill
 * them from a cloned context. doOK() checks the name, URL, VLAN range and empty selection,
 * confirms removed VLANs and changed aliases, sets fields on _fwCon and runs the module's
 * validation. It then calls performAction(). That method validates VLAN groups, reports
 * non-recommended VLANs, unallocates and allocates VLANs, commits VLAN groups, saves the context
 * and may offer to create VLANs the switch lacks. If a ContextAdminException occurs, the user can
 * move the admin role from the current admin context to this one.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ContextAdminException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JOptionPane;

import lombok.SneakyThrows;

public class ContextDlg extends DialogBD {

	/**
	 * Module model that every validation, VLAN group commit and context add or update goes
	 * through.
	 */
	C6KFWSM _fwsm;

	/**
	 * Context being edited; in add mode it stays null until doOK() builds a new FwContext from the
	 * entered name.
	 */
	FwContext _fwCon;

	// Whether to allow multiple VLANs between MSFC and FWSM
	boolean					_allowMultipleVlans = false;
	/**
	 * Config URL shown when the dialog opened, so doOK() can tell the user that a changed URL only
	 * takes effect after delivery.
	 */
	String					_oldConURL;
	/**
	 * VLANs the context had when the dialog opened; it stays empty in add mode because populate()
	 * is not called then. doOK() uses it to find removed VLANs and kept VLANs.
	 */
	IntSet					_oldAlloc			= new IntSet();
	StringFieldBD			_conName;
	StringFieldBD			_conURL;
	StringFieldBD			_conDescr;
	BooleanFieldBD			_admin;
	StringColumnBD			_alias;
	/**
	 * Per-row VLAN Group choice; its selected value is parsed with Integer.parseInt as the group
	 * id wherever VLANs are grouped.
	 */
	SelectorColumnBD		_groupID;
	VlanAssignedGroup		_vlanSelector;
	boolean					_isEdit;

	/**
	 * In edit mode _fwCon must be set before construct(), because construct() reads its assigned
	 * VLANs and passes it to the VLAN selector. Afterwards _fwCon is replaced with a second
	 * cloneContext() result, which populate() and doOK() then use, while the selector keeps the
	 * first one. In add mode, if the module has no contexts yet, the admin box starts checked. The
	 * final setSize(400, 500) overrides the 400 by 400 size that construct() sets.
	 */
	public ContextDlg(C6KFWSM fwsm, FwContext fwCon, boolean isEdit) {
		_isEdit = isEdit;
		if (_isEdit) {
			_title = "Edit Firewall Context";
			setHelpTag("fwsm_context_edit");
		} else {
			_title = "Add Firewall Context";
			setHelpTag("fwsm_context_add");
		}
		_fwsm = fwsm;
		if (_isEdit) {
			this._fwCon = fwCon.cloneContext();
		}
		construct();
		if (_isEdit) {
			this._fwCon = fwCon.cloneContext();
			populate();
		} else if (_fwsm.getFwContextsCount() == 0) {
			_admin.setVal(true);
		}
		setSize(400, 500);

	}

	/**
	 * Fills the fields from _fwCon and records the URL and VLAN allocation as they were when the
	 * dialog opened. When editing the admin context, the admin box becomes read-only, so the admin
	 * flag is not cleared here.
	 */
	void populate() {
		_conName.setVal(_fwCon.getName());
		_conURL.setVal(_fwCon.getConfigUrl());
		_oldConURL = _fwCon.getConfigUrl();
		_conDescr.setVal(_fwCon.getDescr());
		_admin.setVal(_fwCon.isAdmin());
		if (_isEdit && _fwCon.isAdmin()) {
			_admin._options.incl(FieldOption.READONLY);
		}
		int vArr[] = _fwCon.getAllAssignedVlans();
		if (vArr != null) {
			_oldAlloc.add(vArr);
		}
	}

	@SneakyThrows
	public void construct() {
		GroupBD properties = new GroupBD();
		_conName = new StringFieldBD();
		_conName.setAlias("Name:");
		_conName.setWidth("Context Name");
		if (_isEdit)
			_conName._options.incl(FieldOption.READONLY);
		properties.add(_conName);
		
		// This row's vertical layout weight is set to zero, so the URL row does not take a share
		// of extra vertical space.
		GroupBD gr = new GroupBD() {
			public void adjustConstraints() {
				_layoutConstraints.setWeighty(0.0);
			}
		};
		gr._layoutMode = Orientation.HORIZONTAL;
		_conURL = new StringFieldBD();
		_conURL.setAlias("Config URL:");
		_conURL.setWidth("Config URL Config URL");
		gr.add(_conURL);
		LabelBD lb = new LabelBD();
		lb.setText("e.g. disk://config.url");
		gr.add(lb);
		properties.add(gr);
		
		_conDescr = new StringFieldBD();
		_conDescr.setAlias("Description:");
		properties.add(_conDescr);

		// If currently no Firewall context exists on the switch, the
		// constructor checks this checkbox. Else the user is given the option
		_admin = new BooleanFieldBD();
		_admin.setAlias("Make this Firewall context the Admin context");
		properties.add(_admin);

		// The table offers every VLAN on the switch plus the VLANs already assigned to this
		// context, so assigned VLANs absent from the switch still appear. vlansInVG holds those
		// assigned VLANs for the selector.
		IntSet allVlans = new IntSet();
		allVlans.add(_fwsm.getVModel().getSortedVlanNoArray());
		IntSet vlansInVG = new IntSet();
		if (_isEdit) {
			int vArr[] = _fwCon.getAllAssignedVlans();
			if (vArr != null) {
				vlansInVG.add(vArr);
				allVlans.add(vArr);
			}
		}

		allVlans.toArray();
		GroupBD vlans = new GroupBD();
		vlans.setLabel("Allocate VLANs to Context");
		_alias = new StringColumnBD();
		_alias.setLabel("Alias");
		_alias.setWidth(" Alias Alias 1111 ");
		_alias._options.incl(ColumnOption.EDITABLE);
		_groupID = new SelectorColumnBD();
		_groupID.setLabel("VLAN Group");
		_groupID._options.incl(ColumnOption.EDITABLE);
		_vlanSelector = new VlanAssignedGroup(allVlans, vlansInVG, _alias,
				_groupID, _isEdit, _fwCon, _fwsm) {
			// Splits the selection into VLANs the switch model already has, checked by the module,
			// and new ones, checked as VLANs to be created. Example: with VLAN 10 on the switch
			// and 20 not, a selection of {10, 20} gives existing {10} and new {20}. Either check
			// can throw a DiceException.
			public void isVlanRangeValid(IntSet vlans) throws DiceException {
				int vArr[] = vlans.toArray();
				IntSet existing = new IntSet();
				IntSet newVlan = new IntSet();
				for (int i = 0; i < vArr.length; i++) {
					if (_fwsm.getVModel().isVlanExists(vArr[i])) {
						existing.add(vArr[i]);
					} else {
						newVlan.add(vArr[i]);
					}
				}
				if (existing.size() > 0) {
					_fwsm.isVlanRangeValid(existing);
				}
				if (newVlan.size() > 0) {
					_fwsm.getVModel().validateCreateVlan(newVlan);
				}
			}
		};
		vlans.add(_vlanSelector);
        properties.add(vlans);
		
		constructDialogButtons();

        add(properties);
		setSize(400, 400);
	}

	/**
	 * OK, Cancel and Help; OK leads to doOK().
	 */
	private void constructDialogButtons() {
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP) };
	}

	/**
	 * This checks whether committing to Add/Edit Firewall Context would result
	 * in any invalid VLAN configuration or not
	 */
	private void validateConfig() throws DiceException {

		// Maps group id to a VlanGroup holding only the selected VLANs in that group. For example,
		// VLANs 10 and 11 in group 1 and 12 in group 2 give {1: 10,11; 2: 12}.
		Hashtable vghash = new Hashtable();
		IntSet iSet = _vlanSelector.getSelectedIntSet();
		// Gathers the current VLANs of every chosen group, each selected VLAN, and the VLANs of
		// all groups already assigned on the module. This is the full set checked for multiple
		// MSFC–firewall VLANs.
		IntSet collectedVlans = new IntSet();

		Iterator itr = iSet.iterator();
		while (itr.hasNext()) {
			int vlan = ((Integer) itr.next()).intValue();
			int idx = _vlanSelector.getRowIndex(vlan);
			int gId = Integer.parseInt(_groupID.getVal(idx)._selValue);
			if (Descr.service) {
				Log.println("*******Selected VLAN is " + vlan
						+ " and the VLAN Group is " + gId);
			}
			VlanGroup temp = _fwsm.getServices().getVGFromVGId(gId);
			if (temp != null) {
				collectedVlans.add(temp.getVlans());
			}
			if (temp != null) {
				if (Descr.service) {
					Log.println("*******The VLANs in it are ");
				}
				temp.toPrint();
			}
			collectedVlans.add(vlan);
			VlanGroup grp = (VlanGroup) vghash.get(new Integer(gId));
			if (grp == null) {
				grp = new VlanGroup(gId);
				grp.addVlan(vlan);
				vghash.put(new Integer(gId), grp);
			} else {
				grp.addVlan(vlan);
			}
		}

		VlanGroup[] vgArr = _fwsm.getAssignedVlanGroups();
		if (vgArr != null) {
			for (int i = 0; i < vgArr.length; i++) {
				collectedVlans.add(vgArr[i].getVlans());
			}
		}

		if (Descr.service) {
			Log.println("********Collected Vlans " + collectedVlans.toString());
		}
		// A group with id 13000 is built only to carry the collected VLAN list into
		// validateConfigForVG(); it is not added to the hashtable or committed.
		VlanGroup dummy = new VlanGroup(13000, collectedVlans.toString());
		VlanGroup value;
		Integer key;
		// Each per-group VlanGroup is validated on its own. Any failure throws before the combined
		// multiple-VLAN check runs.
		for (Enumeration keys = vghash.keys(); keys != null
				&& keys.hasMoreElements();) {
			key = (Integer) keys.nextElement();
			if (key != null) {
				value = (VlanGroup) vghash.get(key);
				if (Descr.service) {
					Log.println("Validating VLAN Group");
				}
				value.toPrint();
				validateVG(value);
			}
		}

		validateConfigForVG(dummy);

	}

	/**
	 * This commits the selected VLANs grouped by VLAN Group. Should be called
	 * only after the verification is done
	 */
	private void commitVlanGroup() throws DiceException {

		// Rebuilds the same group id to VlanGroup mapping as validateConfig(), from the current
		// table values. Each group is then edited if the module already knows its id, or created
		// and assigned if not. Add and edit modes take the same action and differ only in the log
		// text.
		Hashtable vghash = new Hashtable();
		IntSet iSet = _vlanSelector.getSelectedIntSet();

		Iterator itr = iSet.iterator();
		while (itr.hasNext()) {
			int vlan = ((Integer) itr.next()).intValue();
			int idx = _vlanSelector.getRowIndex(vlan);
			int gId = Integer.parseInt(_groupID.getVal(idx)._selValue);
			VlanGroup grp = (VlanGroup) vghash.get(new Integer(gId));
			if (grp == null) {
				grp = new VlanGroup(gId);
				grp.addVlan(vlan);
				vghash.put(new Integer(gId), grp);
			} else {
				grp.addVlan(vlan);
			}
		}

		VlanGroup value;
		Integer key;
		for (Enumeration keys = vghash.keys(); keys != null
				&& keys.hasMoreElements();) {
			key = (Integer) keys.nextElement();
			if (key != null) {
				value = (VlanGroup) vghash.get(key);
				if (Descr.service) {
					Log.println("Commiting VLAN Group");
				}
				value.toPrint();
				
				if (_isEdit) {
					if (_fwsm.getServices().isVGThere(value.getId())) {
						if (Descr.service) {
							Log.println("******Edit editVG VLANGroup exists ");
						}
						_fwsm.editVG(value);
					} else {
						if (Descr.service) {
							Log
									.println("******Edit createAndAssignVG VLANGroup does not exists ");
						}
						_fwsm.createAndAssignVG(value);
					}
				} else {
					if (_fwsm.getServices().isVGThere(value.getId())) {
						if (Descr.service) {
							Log.println("******Add editVG VLANGroup exists ");
						}
						_fwsm.editVG(value);
					} else {
						if (Descr.service) {
							Log
									.println("******Add createAndAssignVG VLANGroup does not exists ");
						}
						_fwsm.createAndAssignVG(value);
					}
				}

			}
		}
	}

	/**
	 * This validates Vlan Group based on whether it is ADD or EDIT and whether
	 * the vlan group already exists or not
	 * 
	 * @param vg
	 *            the VlanGroup that has to be verified
	 */
	private void validateVG(VlanGroup vg) throws DiceException {

		// Picks validateeditVG for a group id the module already has and validatecreateAndAssignVG
		// for a new one. Add and edit modes behave the same, so these mirror the two calls that
		// commitVlanGroup() makes later.
		if (_isEdit) {
			if (_fwsm.getServices().isVGThere(vg.getId())) {
				if (Descr.service) {
					Log.println("******Edit validateedit VLANGroup exists ");
				}
				_fwsm.validateeditVG(vg);
			} else {
				if (Descr.service) {
					Log
							.println("******Edit validatecreateAndAssignVG VLANGroup does not exists ");
				}
				_fwsm.validatecreateAndAssignVG(vg);
			}
		} else {
			if (_fwsm.getServices().isVGThere(vg.getId())) {
				if (Descr.service) {
					Log.println("******Add validateedit VLANGroup exists ");
				}
				_fwsm.validateeditVG(vg);
			} else {
				if (Descr.service) {
					Log
							.println("******Add validatecreateAndAssignVG VLANGroup does not exists ");
				}
				_fwsm.validatecreateAndAssignVG(vg);
			}
		}

	}

	/**
	 * This checks whether the passed VLANGroup would result in multiple VLANs
	 * between MSFC and Firewall
	 * 
	 * @param vg
	 *            the VlanGroup to be checked
	 */
	private void validateConfigForVG(VlanGroup vg) throws DiceException {
		// The check is skipped when the services already allow multiple MSFC–firewall VLANs, or
		// when the user agreed earlier in this dialog. _allowMultipleVlans stays true for later OK
		// presses.
		try {
			if (!_fwsm.getServices().areMultipleC6KMSFCFWSMAllowed() && !_allowMultipleVlans) {
				VLANConnInfo vc = new VLANConnInfo(_fwsm.getServices());
				vc.checkWithDM(false);
				if (vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_fwsm, vg, false))
					throw new MultipleVlanException();
			}
		} catch (MultipleVlanException mex) {
			Object errArgs[] = new Object[1];
			errArgs[0] = vg.getVlanList();
			IntSet iSet = new IntSet();
			iSet.add(vg.getVlanList());
			String message = "Configuring VLAN {0} will result in multiple VLANs between MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module. Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and Firewall?";
			message = MessageFormat.format(message, errArgs);
			if (!_fwsm.getServices().isMultipleVlanCommandAllowed()) {
				throw new DiceException(
						"These VLANs {0} will result in multiple VLANs between MSFC and Firewall. This is not allowed in this IOS version. Please select some other VLANs.",
						iSet);
			}
			int returnVal = UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION, _engine.getMainFrame(),
					"Multiple VLANs Warning", message.toString());
			if (returnVal != JOptionPane.YES_OPTION) {
				throw new DiceException(
						"Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
			} else {
				_allowMultipleVlans = true;
			}
		}
	}

	/**
	 * Checks if the user is trying to configure VLANs that result in a non
	 * recommended configuration. This method gives a list of the VLANs and the
	 * reason they result in a non recommended configuration
	 */
	private boolean checkForNonRecConfig() throws DiceException {

		// Returns true when any selected VLAN has a non-recommended reason. getNonRecReason
		// returns null for acceptable VLANs. The details dialog and table are built every time,
		// but they are shown only through the error dialog's Details... button.
		boolean error = false;
		String vlanStr = "";

		final DialogBD dialog = new DialogBD();
		TableBD table = new TableBD();
		StringColumnBD vlan = new StringColumnBD();
		vlan.setLabel("VLAN ID");
		vlan.setWidth("VLAN Id");
		vlan._options.incl(ColumnOption.SORTABLE);
		table.add(vlan);
		StringColumnBD reason = new StringColumnBD();
		reason.setLabel("Reason");
		table.add(reason);
		if (_isEdit) {
			dialog._title = "Edit Firewall Context Error";
		} else {
			dialog._title = "Add Firewall Context Error";
		}
		// Each flagged VLAN adds a row to the table and is appended to vlanStr with a trailing
		// comma. For example, VLANs 5 and 7 give "5,7,".
		IntSet iSet = _vlanSelector.getSelectedIntSet();
		Iterator itr = iSet.iterator();
		while (itr.hasNext()) {
			int vID = ((Integer) itr.next()).intValue();
			String str = ValidationUtils.getNonRecReason(_fwsm.getServices()._device,
					_fwsm, vID);
			if (str != null) {
				vlan.appVal(String.valueOf(vID));
				reason.appVal(str);
				vlanStr += vID + ",";
				error = true;
			}
		}
		LabelBD label = new LabelBD();
		label.setImage(Descr.getInstance().getResource("images/warning10.gif"));
		label
				.setText("The following VLANs in this Firewall Context will result in a non recommended \nConfiguration. Please select some other VLANs");
		dialog.add(label);
		dialog._buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK) };
		dialog.add(table);
		vlan.sort(table, true);
		dialog.setSize(400, 300);

		ButtonBD[] buttons = new ButtonBD[1];
		buttons[0] = new ButtonBD() {
			public void m$action() {
				dialog.open();
			}
		};
		buttons[0].setLabel("Details...");
		if (error) {
			UIDMessageDialog
					.showErrorDialog(
							UIDMessageDialog.ERROR,
							_engine.getMainFrame(),
							true,
							"Firewall Context Error",
							"VLANs "
									+ vlanStr
									+ " in this Firewall Context will result in a non recommended \nConfiguration. Please select some other VLANs",
							buttons);
		}
		// A true result makes performAction() return true, so doOK() returns before super.doOK().
		return error;
	}

	public void doOK() {

		// VLANs kept in the context whose alias changed. They are filled only in edit mode, and
		// their firewall interfaces are deleted after the update in performAction().
		IntSet warn = new IntSet();
		
		try {
			
			if (_conName.getVal() == null
					|| _conName.getVal().trim().length() == 0) {
				throw new DiceException("Please specify a Context Name");
			}
			// In add mode the context object is created before the URL check, so a later failure
			// leaves _fwCon set to this new object.
			if (!_isEdit) {
				_fwCon = new FwContext(_fwsm, _conName.getVal().trim());
			}
			if (_conURL.getVal() == null
					|| _conURL.getVal().trim().length() == 0) {
				throw new DiceException(
						"Please specify a Config URL for the context");
			}

			if (_isEdit && !_oldConURL.equals(_conURL.getVal().trim())) {
				UIDMessageDialog
						.showErrorDialog(
								UIDMessageDialog.INFORMATION,
								_engine.getMainFrame(),
								"Firewall Context Warning",
								"The changed configuration URL will take effect only after delivery.");
			}

			IntSet iSet = _vlanSelector.getSelectedIntSet();

			// The range is validated before the empty check, so a bad range is reported before "no
			// VLANs".
			_fwCon.isVlanRangeValid(iSet);

			if (iSet.size() == 0) {
				throw new DiceException(
						"No VLANs have been allocated to this Context. Please allocate some VLANs to this Context.");
			}

			// Removed VLANs are the old allocation minus the current selection. In add mode the
			// set stays empty, because _oldAlloc is empty and removeAll is skipped.
			IntSet tempDeleteSet = new IntSet();
			tempDeleteSet.add(_oldAlloc.toString());
			if (_isEdit) {
				tempDeleteSet.removeAll(iSet);
				if (tempDeleteSet.size() > 0) {
					if (Descr.service) {
						Log
								.println("******Deleted VLANs are "
										+ tempDeleteSet.toString());
					}
					Object objArr[] = new Object[1];
					objArr[0] = tempDeleteSet.toString();
					String message = "Unallocating VLAN(s) {0} will remove corresponding interfaces from this firewall context. Do you want to continue ?";
					message = MessageFormat.format(message, objArr);
					int retVal = UIDMessageDialog.showErrorDialog(
							UIDMessageDialog.QUESTION, _engine
									.getMainFrame(),
							"Firewall Context Warning", message);
					// Only an explicit NO_OPTION cancels; any other return value goes on with the
					// save.
					if (retVal == JOptionPane.NO_OPTION)
						return;
				}
			}

			// Kept VLANs are the old allocation that is still selected. For each one, the stored
			// alias is compared with the trimmed alias in the table.
			IntSet tempCommonSet = new IntSet();
			tempCommonSet.add(_oldAlloc.toString());
			if (_isEdit) {
				tempCommonSet.retainAll(iSet);
				if (Descr.service) {
					Log.println("******** Common Set is "
							+ tempCommonSet.toString());
				}
				Iterator itr = tempCommonSet.iterator();
				while (itr.hasNext()) {
					int vlan = ((Integer) itr.next()).intValue();
					String oldAlias = _fwCon.getAliasFromVlan(vlan);
					int idx = _vlanSelector.getRowIndex(vlan);
					String al = _alias.getVal(idx);
					if (al != null) {
						al = al.trim();
					}
					if (Descr.service) {
						Log.println("*******VLAN is " + vlan + " OldAlias is "
								+ oldAlias + " new alias is " + al);
					}
					// A null old alias with any non-null new value, even an empty one, counts as a
					// change. So does a non-null old alias that differs from the new value.
					if ((oldAlias == null && al != null)
							|| (oldAlias != null && !oldAlias.equals(al))) {

						warn.add(vlan);
					}
				}

				if (warn.size() > 0) {
					if (Descr.service) {
						Log.println("********Alias changed for "
								+ warn.toString());
					}
					Object objArr[] = new Object[1];
					objArr[0] = warn.toString();
					String message = "Changing the alias for VLAN(s) {0} will remove corresponding interfaces from this firewall context. Do you want to continue ?";
					message = MessageFormat.format(message, objArr);
					int retVal = UIDMessageDialog.showErrorDialog(
							UIDMessageDialog.QUESTION, _engine
									.getMainFrame(),
							"Firewall Context Warning", message);
					if (retVal == JOptionPane.NO_OPTION)
						return;
				}
			}

			_fwCon.setConfigUrl(_conURL.getVal().trim());
			// A blank description leaves the context's existing description unchanged instead of
			// clearing it.
			if (_conDescr.getVal() != null
					&& _conDescr.getVal().trim().length() != 0) {
				_fwCon.setDescr(_conDescr.getVal());
			}
			_fwCon.setAdmin(_admin.getVal());
			if (_isEdit) {
				_fwsm.validateeditFwContextNoAllocChk(_fwCon);
			} else {
				_fwsm.validateaddFwContextNoAllocChk(_fwCon);
			}
			// A true result means non-recommended VLANs were reported and nothing was saved, so
			// the method returns and the dialog stays open.
			if (performAction(tempDeleteSet, iSet, warn))
				return;
		} catch (ContextAdminException e) {
			// Values already set on _fwCon before the exception stay in place. If the user
			// accepts, the current admin context loses its admin flag and performAction() runs
			// again with recomputed VLAN sets and the same warn set.
			int retVal = UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION, _engine.getMainFrame(),
					"Firewall Context Error",e.getMessage() + ". Do you want to replace it with this context?");
			if (retVal != JOptionPane.YES_OPTION) {
				return;
			}
			FwContext prevAdmin = _fwsm.getAdminContext();
			prevAdmin.setAdmin(false);

			try {

				IntSet iSet = _vlanSelector.getSelectedIntSet();
				IntSet tempDeleteSet = new IntSet();
				tempDeleteSet.add(_oldAlloc.toString());
				if (_isEdit) {
					tempDeleteSet.removeAll(iSet);
				}
				// If the non-recommended check stops the save, the previous admin context gets its
				// admin flag back.
				if (performAction(tempDeleteSet, iSet, warn)) {
					prevAdmin.setAdmin(true);
					return;
				}

			} catch (DiceException ex1) {
				// Restored only while no context has been committed as the admin context.
				if (_fwsm.getAdminContext() == null)
					prevAdmin.setAdmin(true);
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
						_engine.getMainFrame(), "Firewall Context Error",
						ex1.getMessage());
				return;
			}
		} catch (DiceException ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					_engine.getMainFrame(), "Firewall Context Error", ex
							.getMessage());
			return;
		}
		super.doOK();
	}

	/*
	 * this contains the gist of what ContextDlg should do
	 */
	
	public boolean performAction(IntSet tempDeleteSet, IntSet iSet, IntSet warn) throws DiceException
	{
			// Steps must run in this order. All validation, including the multiple-VLAN prompt and
			// the non-recommended check, happens before anything changes. Then removed VLANs are
			// unallocated and every selected VLAN is allocated, with a blank alias stored as "".
			// Only after that are VLAN groups committed and the context added or updated.
			validateConfig();
			
			if (checkForNonRecConfig())
				return true;

			Iterator itr = tempDeleteSet.iterator();
			while (itr.hasNext()) {
				int vlan = ((Integer) itr.next()).intValue();
				if (Descr.service) {
					Log.println("*****Unallocating VLAN " + vlan);
				}
				_fwCon.unAllocateVlan(vlan);
			}

			// Every selected VLAN is allocated again, not only new ones. The row index links each
			// VLAN to its alias in the table.
			itr = iSet.iterator();
			while (itr.hasNext()) {
				int vlan = ((Integer) itr.next()).intValue();
				int idx = _vlanSelector.getRowIndex(vlan);
				String al = _alias.getVal(idx);
				if (Descr.service) {
					Log.println("*****Allocating VLAN " + vlan + " with alias "
							+ al);
				}
				if (al == null || al.trim().length() == 0) {
					_fwCon.allocateVlanNoExistingCheck(vlan, "");
				} else {
					_fwCon.allocateVlanNoExistingCheck(vlan, al);
				}
			}

			commitVlanGroup();
			if (_isEdit) {
				if (_allowMultipleVlans) {
					_fwsm.getServices().setMultipleC6KMSFCFWSMAllowed(true);
				}
				// After the update, interfaces are deleted for alias-changed VLANs on the context
				// the module now holds under this name, not on _fwCon.
				_fwsm.updateFwContext(_fwCon);
				if (warn.size() > 0) {
					FwContext updatedCon = _fwsm.getFwContext(_fwCon.getName());
					updatedCon.deleteFwInterfaces(warn);
				}
				if (askCreateVlans("Edit Firewall Context")) {
					createVlans();
				}
			} else {
				if (_allowMultipleVlans) {
					_fwsm.getServices().setMultipleC6KMSFCFWSMAllowed(true);
				}
				_fwsm.addFwContext(_fwCon);
				if (askCreateVlans("Add Firewall Context")) {
					createVlans();
				}
			}
			// A false result tells doOK() the save went through.
			return false;
	}
	
	
	
	private boolean askCreateVlans(String tittle) {
		// Finds selected VLANs that the switch model does not have. If any exist, it asks whether
		// to create them; the answer is true only for YES.
		IntSet iSet = _vlanSelector.getSelectedIntSet();
		IntSet allVlans = new IntSet();
		allVlans.add(_fwsm.getVModel().getSortedVlanNoArray());
		iSet.removeAll(allVlans);
		if (iSet.size() != 0) {
			Object errArgs[] = new Object[1];
			errArgs[0] = iSet.toString();
			String message = "VLANs {0} allocated to this firewall context are not present on the switch. Do you want to configure these VLANs on the switch as well?";
			message = MessageFormat.format(message, errArgs);
			int returnVal = UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION, _engine.getMainFrame(),
					true, tittle, message);
			return (returnVal == JOptionPane.YES_OPTION);

		}
		return false;

	}

	/**
	 * Works out the same missing VLANs as askCreateVlans() and creates them through the switch
	 * VLAN model. It is called only after the user answered YES.
	 */
	private void createVlans() throws DiceException {
		IntSet iSet = _vlanSelector.getSelectedIntSet();
		IntSet allVlans = new IntSet();
		allVlans.add(_fwsm.getVModel().getSortedVlanNoArray());
		iSet.removeAll(allVlans);
		_fwsm.getVModel().createVlan(iSet);
	}
}
