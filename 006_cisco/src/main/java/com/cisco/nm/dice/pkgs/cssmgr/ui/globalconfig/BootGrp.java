/*
 * Shows a device's active and passive boot settings as two read-only tabs under a "Software
 * Management" group. The constructor reads both boot objects from the BootController, and
 * constructUI passes each one to the matching constructBootDetails overload. That overload builds
 * the address fields, two BootInfoGrp panels for the primary and secondary entries, and an Edit
 * button. Each Edit button opens a BootDlg and then re-reads that side from the controller. The
 * widget fields are shared between the build and update methods, so an update method must not run
 * before its side has been built.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.ActiveBoot;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootInfo;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.PassiveBoot;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class BootGrp extends GroupBD {
	/**
	 * Held copies of the controller's boot objects; they are replaced only when an update method
	 * runs with flag false.
	 */
	ActiveBoot _activeBoot;
	PassiveBoot _passiveBoot;
	BootController _bootCtrl;
	/**
	 * Panels for the primary and secondary entries of each side; they keep the BootInfo they were
	 * built with and receive later values through updateBootInfo.
	 */
	BootInfoGrp _activePrimaryGrp;
	BootInfoGrp _activeSecGrp;
	BootInfoGrp _passivePrimaryGrp;
	BootInfoGrp _passiveSecGrp;

	/**
	 * Reassigned by each constructBootDetails overload that gets past its null check, so it refers
	 * to the last button group built.
	 */
	private ButtonGroupBD _buttons;
	private VariantBD _group;
	private IPAddressFieldBD _activeIP;
	private IPAddressFieldBD _activeGateway;
	private IPAddressFieldBD _activeMask;

	private IPAddressFieldBD _passiveIP;
	private IPAddressFieldBD _passiveGateway;
	private IPAddressFieldBD _passiveMask;
	private StringFieldBD _synclbl;

	/**
	 * Display groups returned by constructBootInfo(false); the update methods call refresh on them
	 * after writing new values.
	 */
	private GroupBD activePrimary;
	private GroupBD activeSec;
	private GroupBD passivePrimary;
	private GroupBD passiveSec;
	private GroupBD _active;
	private GroupBD _passive;

	public BootGrp(BootController bootCtrl) {
		_bootCtrl = bootCtrl;
		_activeBoot = _bootCtrl.getActiveBoot();
		_passiveBoot = _bootCtrl.getPassiveBoot();
		// constructUI needs _activeBoot and _passiveBoot already set, because it passes them to
		// the constructBootDetails overloads.
		constructUI();
		this.setHelpTag("viewing_boot_configuration_main");
	}

	private void constructUI() {

		_group = new VariantBD();
		_group._type = VariantType.TAB;
		// Index 0 holds the active side and index 1 the passive side; VariantType.TAB shows each
		// group as a tab named by its label.
		GroupBD[] _bootGroups = new GroupBD[2];

		_active = new GroupBD();
		// _activeBoot has static type ActiveBoot, so this call binds to the ActiveBoot overload;
		// the passive call below picks the PassiveBoot overload the same way.
		_active.add(constructBootDetails(_activeBoot), GBCHelper.getGBC(0, 0,
				1.0, 1.0, FillType.BOTH).setInsets(2, 2, 0, 0));
        _passive = new GroupBD();
        _passive.add(constructBootDetails(_passiveBoot), GBCHelper.getGBC(0, 0,
				1.0, 1.0, FillType.BOTH).setInsets(2, 2, 0, 0));
		_bootGroups[0] = _active;
		_bootGroups[0].setLabel("Active Boot");
		_bootGroups[1] = _passive;
		_bootGroups[1].setLabel("Passive Boot");
		_group._groups = _bootGroups;

		GroupBD grp = new GroupBD();
		grp.add(_group, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		grp.setLabel("Software Management");
		add(grp, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH)
				.setInsets(0, 4, 0, 0));
	}

	public GroupBD constructBootDetails(ActiveBoot boot) {
		GroupBD _group = new GroupBD();
        // With no active boot the tab shows only a message, and no fields, panels or Edit button
        // are made, so editActiveBoot cannot be reached from this tab.
        if(boot==null) {
			LabelBD _lbl = new LabelBD();
			_lbl.setText("Active slot is not available");
	   		_lbl.setImage(Util.getImageURL("info_16.gif"));

			GroupBD info = new GroupBD();
			info.add(_lbl, GBCHelper.getGBC(0,0,1.0, 1.0, FillType.HORIZONTAL)
									.setInsets(5, 5, 0, 0));
			_group.add(info);
			return _group;
        }

		_activeIP = new IPAddressFieldBD();
		_activeIP._alias = "IP Address";
		_activeIP._options.incl(FieldOption.READONLY);

		_activeGateway = new IPAddressFieldBD();
		_activeGateway._alias = "Gateway IP";
		_activeGateway._options.incl(FieldOption.READONLY);

		_activeMask = new IPAddressFieldBD();
		_activeMask._alias = "Subnet Mask";
		_activeMask._options.incl(FieldOption.READONLY);

		// Both panels get the same FTP record and installed software lists, read from the
		// controller now; later updates do not re-read them.
		_activePrimaryGrp = new BootInfoGrp(boot.getPrimaryBootInfo(),
				 _bootCtrl._ftp.getAllFtpRecords(),
				 _bootCtrl._soft.getAllInstalledSoftware());
		_activeSecGrp = new BootInfoGrp(boot.getSecondaryBootInfo(),
				 _bootCtrl._ftp.getAllFtpRecords(),
				 _bootCtrl._soft.getAllInstalledSoftware());

		_buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD[] _btn = new ButtonBD[1];
		_btn[0] = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() throws Exception {
				editActiveBoot();
			}
		};

		_buttons.add(_btn);
		// Passing false makes each panel build its read-only view, already filled from its
		// BootInfo.
		activePrimary = _activePrimaryGrp.constructBootInfo(false);
		activeSec = _activeSecGrp.constructBootInfo(false);
        GroupBD topGroup = new GroupBD();
        topGroup.add(_activeIP, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
        topGroup.add(_activeMask, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
        // Gateway goes in column 2 of the first row beside the address, with the mask under the
        // address in row 1.
        topGroup.add(_activeGateway, GBCHelper.getGBC(2, 0, 1, 1, 1.0, 0.0, FillType.NONE));

        _group.add(topGroup, GBCHelper.getGBC(0,
                 0, 1.0, 0.0, FillType.HORIZONTAL)
						.setInsets(5, 5, 0, 0));
        _group.add(activePrimary, GBCHelper.getGBC(0,
				 1, 1.0, 0.0, FillType.HORIZONTAL));
        _group.add(activeSec, GBCHelper.getGBC(0, 2, 1.0, 0.0,
				 FillType.HORIZONTAL));
		_group.add(_buttons, GBCHelper.getGBC(0, 3, 1.0, 1.0, FillType.HORIZONTAL));
		// Flag true fills the address fields from the held _activeBoot without asking the
		// controller again. It skips the panel update because constructBootInfo has just filled
		// the panels.
		updateActiveBoot(true);
		return _group;
	}

	public GroupBD constructBootDetails(PassiveBoot boot) {
		GroupBD _group = new GroupBD();
        // Same fallback as the active side: a message only, with no fields, panels or Edit button.
        if(boot==null) {
			LabelBD _lbl = new LabelBD();
			_lbl.setText("Passive slot is not available");
	   		_lbl.setImage(Util.getImageURL("info_16.gif"));

			GroupBD info = new GroupBD();
			info.add(_lbl, GBCHelper.getGBC(0,0,1.0, 1.0, FillType.HORIZONTAL)
									.setInsets(5, 5, 0, 0));
			_group.add(info);
			return _group;
        }
		_passiveIP = new IPAddressFieldBD();
		_passiveIP._alias = "IP Address";
		_passiveIP._options.incl(FieldOption.READONLY);

		_passiveGateway = new IPAddressFieldBD();
		_passiveGateway._alias = "Gateway IP";

		_passiveGateway._options.incl(FieldOption.READONLY);

		_passiveMask = new IPAddressFieldBD();
		_passiveMask._alias = "Subnet Mask";
		_passiveMask._options.incl(FieldOption.READONLY);

		_passivePrimaryGrp = new BootInfoGrp(boot.getPrimaryBootInfo(),
  				 _bootCtrl._ftp.getAllFtpRecords(),
				 _bootCtrl._soft.getAllInstalledSoftware());
		_passiveSecGrp = new BootInfoGrp(boot.getSecondaryBootInfo(),
  				 _bootCtrl._ftp.getAllFtpRecords(),
				 _bootCtrl._soft.getAllInstalledSoftware());

		_synclbl = new StringFieldBD();
		_synclbl._alias = "Sync:";
		_synclbl.setWidth("XXXXXXXXXXXXXXXXXXX");
		_synclbl._options.incl(FieldOption.READONLY);

		_buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD[] _btn = new ButtonBD[1];
		_btn[0] = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() throws Exception {
				editPassiveBoot();
			}
		};

		_buttons.add(_btn);
		passivePrimary = _passivePrimaryGrp.constructBootInfo(false);
		passiveSec = _passiveSecGrp.constructBootInfo(false);
        GroupBD topGroup = new GroupBD();
        topGroup.add(_passiveIP, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
        topGroup.add(_passiveGateway, GBCHelper.getGBC(2, 0, 1.0, 0.0, FillType.HORIZONTAL));
        topGroup.add(_passiveMask, GBCHelper.getGBC(0, 1, 1,1, 1.0, 0.0, FillType.NONE));
		_group.add(topGroup, GBCHelper.getGBC(0,0, 1.0, 0.0, FillType.HORIZONTAL).setInsets(5, 5, 0, 0));
		_group.add(passivePrimary, GBCHelper.getGBC(0, 1, 1.0, 0.0,
				 FillType.HORIZONTAL));
        _group.add(passiveSec, GBCHelper.getGBC(0, 2, 1.0, 0.0,
				 FillType.HORIZONTAL));
		_group.add(_synclbl, GBCHelper.getGBC(0,3,1.0, 0.0, FillType.HORIZONTAL));
	   	_group.add(_buttons, GBCHelper.getGBC(0, 4, 1.0, 1.0, FillType.HORIZONTAL));
		// Same initial fill as the active side, here also setting the sync field.
		updatePassiveBoot(true);
		return _group;
	}

	private void editActiveBoot() {
		// The second argument is true here and false in editPassiveBoot, which is the only
		// difference between the two edit paths.
		BootDlg _dlg = new BootDlg(_bootCtrl, true);
		_dlg.open();
		// Runs after open() returns; flag false re-reads the active boot from the controller and
		// pushes its new primary and secondary entries into the panels.
		updateActiveBoot(false);
	}

	private void editPassiveBoot() {
		BootDlg _dlg = new BootDlg(_bootCtrl, false);
		_dlg.open();
		updatePassiveBoot(false);
	}

	/**
	 * Flag true means an initial fill from the held object; flag false means a refetch that also
	 * updates the panels. Either way the two display groups are refreshed at the end.
	 */
	private void updateActiveBoot(boolean flag) {
		if (!flag) {
			_activeBoot = _bootCtrl.getActiveBoot();
		}

		// If the controller now returns null, the fields keep showing their last values.
		if(_activeBoot==null) return;
		BootInfo primary = _activeBoot.getPrimaryBootInfo();
		BootInfo sec = _activeBoot.getSecondaryBootInfo();

		_activeIP.setVal(_activeBoot.getIPAddress());
		_activeGateway.setVal(_activeBoot.getGatewayIP());
		_activeMask.setVal(_activeBoot.getSubnetMask());
		if (!flag) {
			_activePrimaryGrp.updateBootInfo(primary);
			_activeSecGrp.updateBootInfo(sec);
		}

		activePrimary.refresh();
		activeSec.refresh();
	}

	private void updatePassiveBoot(boolean flag) {

		if (!flag) {
			_passiveBoot = _bootCtrl.getPassiveBoot();
		}
		if(_passiveBoot == null) return;

		BootInfo primary = _passiveBoot.getPrimaryBootInfo();
		BootInfo sec = _passiveBoot.getSecondaryBootInfo();

		// A null address is skipped, so the field keeps its previous value instead of being
		// cleared; gateway and mask are written without a check.
		if(_passiveBoot.getIPAddress() != null)
			_passiveIP.setVal(_passiveBoot.getIPAddress());
		_passiveGateway.setVal(_passiveBoot.getGatewayIP());
		_passiveMask.setVal(_passiveBoot.getSubnetMask());
		if (!flag) {
			_passivePrimaryGrp.updateBootInfo(primary);
			_passiveSecGrp.updateBootInfo(sec);
		}

		// getSync() is dereferenced without a check, so a passive boot must supply a sync value.
		_synclbl.setVal(_passiveBoot.getSync().getDescr());

		passivePrimary.refresh();
		passiveSec.refresh();
	}
}
