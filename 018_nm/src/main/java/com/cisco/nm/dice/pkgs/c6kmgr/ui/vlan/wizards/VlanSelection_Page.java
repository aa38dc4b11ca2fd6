/*
 * Builds the first wizard page, where the user picks a VLAN ID through a chooser dialog, names it,
 * can define a switched virtual interface (SVI) with address and mask, and sets per-VLAN spanning
 * tree state and root role. load builds the field groups once and lays them out. Picking a new
 * VLAN clones the interface model into the wizard and fills the SVI fields from that clone. save
 * runs validateData, which builds the pending SVI, and stores the VLAN number on the wizard.
 * commit later writes the VLAN, the SVI and the spanning tree settings to the device models, so
 * validation must have run first.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANDlg;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.stp.dm.Response;
import com.cisco.nm.dice.pkgs.features.stp.dm.ResponseField;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpMode;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpRoot;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpState;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStateField;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

public class VlanSelection_Page extends AbstractPortWizardPage {
	Device _device;
	int _stepNumber = 1;
	String _stepTitle = "Configure Basic Parameters";
	String _pageDescription = "Create a VLAN. Configure SVI for Layer3 VLAN. Configure spanning tree parameters.";
	public static final String IfName_Sample_String = "255.255.255.255";

	GroupBD _vlanGrp;
	GroupBD _sviGrp;
	VariantBD _sviVariant;
	SelectorFieldBD _vsp;
	StringFieldBD _vlanName;
	VlanStateField _vlanStatus;
	StringFieldBD _mType;

	IPAddressFieldBD _sviIP;
	NetmaskComboField _sviMask;
	StringFieldBD _descr;
	AdminStatusField _adminStatus;

	ComboFieldBD _stpState;
	ResponseField _ifRoot;

	/**
	 * Null until the user picks a VLAN in the chooser; validateData rejects null, and commit
	 * unboxes it without a check.
	 */
	Integer _vlanNumber;
	VlanModel _vm;
	InterfaceModel _im;
	StpModel _sm;
	SystemModel _sym;

	/**
	 * Built by validateData only when the SVI variant is checked; commit adds this same object to
	 * the interface model.
	 */
	SVI _svi;

	/**
	 * Looks up the four device models once; every later read and write on this page goes to these
	 * instances.
	 */
	public VlanSelection_Page(Device device) {
		_device = device;
		_vm = (VlanModel) _device.lookupModel(VlanModel.class);
		_im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
		_sm = (StpModel) _device.lookupModel(StpModel.class);
		_sym = (SystemModel) _device.lookupModel(SystemModel.class);

		setHelpTag("vlan_wizard_1create");
	}

	public void load() {
		// _vlanGrp serves as the built marker, so repeated loads keep the existing fields and the
		// values typed into them.
		if (_vlanGrp == null)
			constructUI();
		populateUI();
	}

	public void populateUI() {

	}

	public void constructUI() {
		// Keeps a title or description set from outside and falls back to the defaults only when
		// none is set.
		if (getStepTitle() == null)
			setStepTitle(_stepTitle);
		if (getDescription() == null)
			setDescription(_pageDescription,
					Constants.Wizard_Descr_sampleString);

		_vlanGrp = new GroupBD();
		_vlanGrp.setLabel("VLAN Creation ");
		constructVlanNo();
		_vlanName = createStringFieldBD("VLAN Name", "", null);
		_vlanName.setWidth("123456789012345");
		_vlanStatus = VlanStateField.create("Status", VlanState.active);
		_vlanStatus.setWidth("123456789012345");
		_mType = createStringFieldBD("Media Type", "Ethernet", null);
		_mType._options.incl(FieldOption.READONLY);
		_vlanGrp.add(_vsp);
		_vlanGrp.add(_vlanName);
		_vlanGrp.add(_vlanStatus);
		_vlanGrp.add(_mType);
		// performLayout also creates _sviVariant and _sviGrp, which the chooser handler uses, so
		// the UI is complete before any VLAN can be picked.
		performLayout();
	}

	private void constructVlanNo() {
		// Opens the VLAN chooser and loads the SVI of the chosen VLAN from a cloned interface model
		MenuButtonBD menu = new MenuButtonBD() {
			// Reacts only when the dialog returns action 0 with a different VLAN. Example: with
			// VLAN 10 shown, choosing 10 again changes nothing; choosing 20 takes a fresh clone
			// and reloads the SVI fields.
			public void m$action() {
				VLANDlg dlg = new VLANDlg(_vlanNumber, _vm);
				dlg.open();
				if (dlg.getAction() == 0
						&& !dlg._vlan.equals(_vlanNumber)) {
					_vlanNumber = dlg._vlan;
					_vsp.setVal(String.valueOf(_vlanNumber));
					// Each new choice replaces the wizard's clone, so the SVI fields show the
					// interface model as it is at that moment; failures are only logged, and the
					// new VLAN number stays set.
					try {
						((VlanSetup_Wizard) VlanSelection_Page.this
								.getWizard())._imCloned = _im
								.cloneModel();
						// Checks and enables the SVI variant first; populateSVI then unchecks it
						// when the clone has no SVI for this VLAN.
						_sviVariant.setEnabled(true);
						_sviVariant.setVal(true);
						_sviGrp.setEnabled(true);
						populateSVI(_vlanNumber);
					} catch (Exception ex) {
						Log.printStackTrace(ex);
					}
				}
			}
		};
		menu.setLabel("...");
		_vsp = new SelectorFieldBD();
		_vsp._menuBtn = menu;
		_vsp.setAlias("VLAN ID");
		// Uneditable, so the ID can only come from the chooser button.
		_vsp._options.incl(FieldOption.UNEDITABLE);
		_vsp.setWidth("123456");
	}

	/**
	 * Reads the wizard's cloned model, so the clone must already be set. An existing SVI supplies
	 * description, admin status, primary address and mask; otherwise the fields are cleared and
	 * admin status defaults to up.
	 */
	public void populateSVI(int vlanNo) {
		SVI svi = ((VlanSetup_Wizard) getWizard())._imCloned
				.getSVI(vlanNo);
		if (svi != null) {
			_sviVariant.setVal(true);
			_descr.setVal(svi._description);
			_adminStatus.setVal(svi._adminStatus);
			_sviIP.setVal(svi.getPrimIpAddr());
			_sviMask.setVal(svi.getPrimIpMaskAsStr());
		} else {
			_sviVariant.setVal(false);
			_descr.setVal(null);
			_adminStatus.setVal(AdminStatus.up);
			_sviIP.setVal(null);
			_sviMask.setVal(null);
		}
	}

	/**
	 * One grid cell at the given position with full horizontal weight, the given vertical weight,
	 * top-left anchoring, horizontal fill and no insets.
	 */
	private LayoutConstraints getConstraints(int gridx, int gridy, double wy) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(gridx);
		constraints.setGridy(gridy);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(1.0D);
		constraints.setWeighty(wy);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0, 0, 0, 0);
		return constraints;
	}

	public void performLayout() {

		GroupBD bufferGrp = new GroupBD();
		bufferGrp.add(_vlanGrp, getConstraints(0, 0, 0.0D));
		// The SVI variant is added without constraints, unlike the VLAN group in row 0 and the
		// spanning tree group in row 3.
		bufferGrp.add(getSVICreateGroup());
		bufferGrp.add(getSpanTreeGroup(), getConstraints(0, 3, 0.0D));
		constructPage(bufferGrp);
	}

	public int getStepNumber() {
		return _stepNumber;
	}

	public void setStepNumber(int stepNumber) {
		_stepNumber = stepNumber;
	}

	/**
	 * Creates the VLAN, then sets its status on the fetched Vlan, then adds the SVI if the variant
	 * is checked.
	 */
	public void commit() throws DiceException {
		int vlanNo = _vlanNumber.intValue();
		String name = _vlanName.getVal();

		_vm.createVlan(vlanNo, name);
		Vlan v = _vm.getVlan(vlanNo);
		v.setStatus(_vlanStatus.getVal());

		if (_sviVariant.getVal()) {
			_im.addSVI(_svi);
		}

		// Per-VLAN spanning tree settings do not apply in MST mode
		if (_sym._stpMode == StpMode.MST)
			return;

		// Any state text other than exactly "Enabled" disables spanning tree for the VLAN.
		if (_stpState.getStringVal().equals("Enabled"))
			_sm.setVlanStpEnabled(vlanNo, true);
		else {
			_sm.setVlanStpEnabled(vlanNo, false);
		}
		// Any answer other than YES sets the switch as secondary root.
		if (_ifRoot.getVal() == Response.YES)
			_sm.setVlanRootType(vlanNo, StpRoot.PRIMARY);
		else
			_sm.setVlanRootType(vlanNo, StpRoot.SECONDARY);
	}

	/**
	 * Only DiceException is wrapped in a UIDException with the wizard title; other exceptions pass
	 * through unchanged.
	 */
	public void save() throws Exception {
		try {
			validateData();
			int vlanNo = _vlanNumber.intValue();
			((VlanSetup_Wizard) getWizard())._vlanNo = vlanNo;
		} catch (DiceException ex) {

			throw new UIDException("VLAN Setup Wizard Error", ex);
		}
	}

	/**
	 * Both the field text and _vlanNumber must be set before the VLAN model checks the number and
	 * name.
	 */
	public void validateData() throws Exception {
		if (_vsp.getVal() == null) {
			throw new DiceException("Please enter a valid VLAN number");
		}
		if (_vlanNumber == null)
			throw new DiceException("Please enter a valid VLAN number");
		int vlanNo = _vlanNumber.intValue();
		String name = _vlanName.getVal();
		_vm.validateCreateVlan(vlanNo, name);

		if (_sviVariant.getVal()) {
			_svi = new SVI(vlanNo, _device);

			_svi.setDescription(_descr.getVal());
			// Admin status is up only when the field text equals "Up".
			_svi.setAdminStatus("Up".equals(_adminStatus.getStringVal()));
			String is = _sviIP.getStringVal();
			String ms = _sviMask.getStringVal();
			// Throws only when both are blank; if just one is blank, validateAddrMaskSyntax judges
			// the pair.
			if ((is == null || is.length() <= 0)
					&& (ms == null || ms.length() <= 0))
				throw new DiceException(
						"Enter valid IP address and mask for the SVI.");
			L3Interface.validateAddrMaskSyntax(is, ms);
			// The syntax was checked just above, and validateAddSVI then checks the SVI against
			// the interface model.
			_svi.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(
					new IPAddress(is), new Netmask(ms)));
			_im.validateAddSVI(_svi);
		}
	}

	/**
	 * Builds HTML summary lines: six entries with an SVI (header, VLAN, status, type, SVI details,
	 * spanning tree), five without the SVI entry. The spanning tree lines appear even in MST mode.
	 */
	public PageSummary getSummary() {
		PageSummary pgs = new PageSummary();
		String summ = "<b><font color=0066CC>VLAN Configured </font></b>";
		String vlans = new StringBuffer().append("VLAN Number: ")
				.append(_vsp.getVal()).append("<br>VLAN Name: ")
				.append(_vlanName.getVal()).toString();
		String status = new StringBuffer()
				.append(" VLAN Status: ")
				.append(_vlanStatus.getStringVal()).toString();
		String type = new StringBuffer()
				.append(" Type: ")
				.append(_sviVariant.getVal() ? "Layer 3"
						: "Layer 2")
				.toString();
		String spsumm = new StringBuffer()
				.append("<b><font color=0066CC>Spanning Tree Details </font></b><br>STP State: ")
				.append(_stpState.getStringVal()).append("<br>Is Root: ")
				.append(_ifRoot.getVal().getDescr()).toString();
		String sviDetails;
		if (_sviVariant.getVal()) {
			sviDetails = new StringBuffer()
					.append("<b><font color=0066CC> SVI Details </font></b> <br>IP Address: ")
					.append(_sviIP.getStringVal()).append("<br>Mask: ")
					.append(_sviMask.getStringVal()).append("<br>")
					.toString();
			sviDetails = new StringBuffer().append(sviDetails)
					.append("Description: ")
					.append(_descr.getStringVal())
					.append("<br>Admin Status: ")
					.append(_adminStatus.getStringVal()).toString();
			pgs._summary = new String[6];
			pgs._summary[0] = summ;
			pgs._summary[1] = vlans;
			pgs._summary[2] = status;
			pgs._summary[3] = type;
			pgs._summary[4] = sviDetails;
			pgs._summary[5] = spsumm;
		} else {
			pgs._summary = new String[5];
			pgs._summary[0] = summ;
			pgs._summary[1] = vlans;
			pgs._summary[2] = status;
			pgs._summary[3] = type;
			pgs._summary[4] = spsumm;
		}
		return pgs;
	}

	/**
	 * Units are set only when given; the width sample is fifteen characters.
	 */
	public StringFieldBD createStringFieldBD(String label, String val,
			String units) {
		StringFieldBD sfBD = new StringFieldBD();
		sfBD.setAlias(label);
		sfBD.setVal(val);
		sfBD.setWidth("123456789012345");
		if (units != null) {
			sfBD.setUnits(units);
		}
		return sfBD;
	}

	/**
	 * The variant starts unchecked and disabled, and only the chooser enables it. Its change and
	 * display handlers keep the SVI group's enabled state equal to the checkbox.
	 */
	private VariantBD getSVICreateGroup() {
		_sviVariant = new VariantBD() {
			public void g$onChange() {
				VlanSelection_Page.this._sviGrp.setEnabled(getVal());
			}

			public void g$onDisplay() {
				VlanSelection_Page.this._sviGrp.setEnabled(getVal());
			}
		};
		_sviVariant._alias = " SVI ";

		_sviVariant.setVal(false);
		_sviVariant.setEnabled(false);
		_sviGrp = new GroupBD() {
			// Overridden to toggle each of the four SVI fields directly.
			public void setEnabled(boolean status) {
				_descr.setEnabled(status);
				_adminStatus.setEnabled(status);
				_sviIP.setEnabled(status);
				_sviMask.setEnabled(status);
			}
		};
		_descr = StringFieldBD.create("Description", "");
		_descr.setWidth("123456789012345");
		_adminStatus = AdminStatusField.create("Admin Status",
				AdminStatus.up);
		_adminStatus.setWidth(" Down ");
		_sviIP = new IPAddressFieldBD();
		_sviIP.setAlias("IP Address");
		_sviIP.setWidth("255.255.255.255");
		// Offers three masks; populateSVI may set a different mask string.
		_sviMask = new NetmaskComboField(new String[] { "255.0.0.0",
				"255.255.0.0", "255.255.255.0" });
		_sviGrp.add(_descr);
		_sviGrp.add(_adminStatus);
		_sviGrp.add(_sviIP);
		_sviGrp.add(_sviMask);
		// Called only after all four fields exist, because the overridden setEnabled dereferences
		// each of them.
		_sviGrp.setEnabled(false);
		GroupBD[] grp = new GroupBD[1];
		grp[0] = _sviGrp;
		_sviVariant.setGroups(grp);
		return _sviVariant;
	}

	/**
	 * State defaults to enabled and the root question to YES. In MST mode, read from the system
	 * model when the page is built, the whole group is disabled.
	 */
	private GroupBD getSpanTreeGroup() {
		GroupBD stpGrp = new GroupBD();
		stpGrp.setLabel("Spanning Tree Configuration ");

		_stpState = new ComboFieldBD();
		_stpState.setLabel("State");
		_stpState.setAlias("State");
		_stpState.add(StpState.ENABLED.getDescr());
		_stpState.add(StpState.DISABLED.getDescr());
		_stpState.setVal(StpState.ENABLED.getDescr());
		_stpState.setWidth("xxDisabledxx");
		_stpState._options.incl(FieldOption.UNEDITABLE);
		_ifRoot = ResponseField.create("Configure this Switch as Root?",
				Response.YES);

		_ifRoot.setWidth("xxDisabledxx");
		stpGrp.add(_stpState);
		stpGrp.add(_ifRoot);

		if (_sym._stpMode == StpMode.MST) {
			stpGrp.setEnabled(false);
		}
		return stpGrp;
	}
}
