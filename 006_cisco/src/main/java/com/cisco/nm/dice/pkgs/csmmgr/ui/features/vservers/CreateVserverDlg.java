/*
 * Builds and runs the dialog that adds or edits a virtual server. The constructor looks up each
 * feature model on the device and waits for it to reach CONSTRUCTED. It then builds the tabbed
 * field groups and, in edit mode, fills them from the selected vserver. Change handlers and
 * g$onDisplay keep dependent fields enabled or visible as values change. doOK parses and checks
 * every field into a VServer, then hands it to addVserver or editVserver; changing the VIP of an
 * in-service vserver first asks for confirmation. Selector menus open sub-dialogs and record their
 * choices in shared name fields.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.RestrictedClients;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.ServerFarmDlg;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky.StickyDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

import lombok.SneakyThrows;

/**
 * Dialog for adding or editing a virtual server.
 */
public class CreateVserverDlg extends DialogBD {
	/**
	 * Device that supplies every model through lookupModel; it is also passed on to the table
	 * helpers and to the server farm and sticky sub-dialogs.
	 */
	Device _device;
	/**
	 * Its isCSMS() decides whether a "Local" VLAN entry is offered in populateVlanIds and whether
	 * populatePage can show it.
	 */
	Containment _contModel;
	/**
	 * Model that receives the result: addVserver in add mode, editVserver in edit mode. doOK also
	 * asks it for existing names and whether the VIP changed.
	 */
	VserverModel _vsModel;
	ServerFarmModel _sfModel;
	PolicyModel _policyModel;
	/**
	 * _modVserver is the vserver passed to the constructor; in edit mode doOK writes into this
	 * same object rather than into a copy.
	 */
	VServer _newVserver, _modVserver;
	VlanModel _vlanModel;
	StickyModel _stickyModel;
	SGType _sgType;
	SystemModel _systemModel;
	MapModel _mapModel;
	RealServerModel _rsModel;
	NatpoolModel _poolModel;
	ServerFarm _sfarm, _bsfarm;

	StringFieldBD vsName;
	IntegerFieldBD stickyTimer, ssl_length, ssl_offSet, threshold_inservice, threshold_outservice;
	IntegerFieldBD idleTimer, parseLength, pendingTimeout;
	LongFieldBD maxConns;
	/**
	 * port_tcp and port_udp share one grid cell, and the three servtype combos share another;
	 * setVipFields decides which one of each set is visible.
	 */
	ComboFieldBD protocol, port_tcp, port_udp, servtype_tcp, servtype_udp, servtype_any, inserv, vlanid;

	StringFieldBD begin_pattern, end_pattern;
	BooleanFieldBD advertise, advertise_active, isPersistent, isUniDir, bckup_sticky;
	/**
	 * urlHashCheck is a boolean variant whose _bValue both enables the begin and end pattern
	 * fields and becomes the vserver's URL hash flag.
	 */
	VariantBD urlHashCheck, advertiseCheck;
	ComboValue urlHashComboVal, advertiseComboVal;

	IPAddressFieldBD vip;
	NetmaskComboField vipMask, sticky_mask;

	VariantBD inservice;
	ComboValue inserviceCombo;

	TableBD clientTableBD, policyTableBD;
	ButtonGroupBD clientButtonBD, policyButtonBD, policyMoveButtonBD;
	PoliciesTable policy_names;

	VariantBD _vserverMain;
	ComboValue _vserverMainVal;
	/**
	 * Selector fields are marked uneditable and change only through their "..." menus; their
	 * string values are what doOK stores.
	 */
	SelectorFieldBD sf, bcksf, sticky_grp, reverse_sticky;
	/**
	 * _sfarmName and _bsfarmName mirror the chosen primary and backup farms so each menu can
	 * refuse the farm already used by the other. _stickyMaskVal holds the mask loaded by
	 * populatePage, which doOK compares against.
	 */
	String _sfarmName, _bsfarmName, _stickyGrp, _revstickyGrp, _stickyMaskVal = "";
	/**
	 * _isThresholdSupported comes from the system model; it decides whether the threshold row is
	 * laid out, loaded and enabled.
	 */
	boolean _isEdit, _isThresholdSupported;

	/**
	 * Class objects filled on first use through loadClass, so later dialogs reuse them instead of
	 * calling Class.forName again; they are static and shared by all instances.
	 */
	static Class serverFarmModelClass;
	static Class policyModelClass;
	static Class vlanModelClass;
	static Class stickyModelClass;
	static Class realServerModelClass;
	static Class natpoolModelClass;
	static Class mapModelClass;
	static Class systemModelClass;
	static Class containmentClass;

	/**
	 * Edit mode needs isEdit to be true and selectedVserver to be non-null; otherwise the title
	 * and help tag are those of Add. Even so, isEdit alone already makes the name field read-only
	 * and builds the tables from selectedVserver.
	 */
	public CreateVserverDlg(Device device, VserverModel vsModel, VServer selectedVserver, boolean isEdit)
			throws Exception {
		this._device = device;
		this._vsModel = vsModel;
		this._modVserver = selectedVserver;
		clientTableBD = new TableBD();
		policyTableBD = new TableBD();
		clientButtonBD = new ButtonGroupBD(Orientation.HORIZONTAL);
		policyButtonBD = new ButtonGroupBD(Orientation.HORIZONTAL);
		policyMoveButtonBD = new ButtonGroupBD(Orientation.VERTICAL);
		this._isEdit = isEdit; // calling for Edit constructor
		// Each model follows the same three steps: load and cache its class, look it up on the
		// device, then wait until it is CONSTRUCTED, since field building reads its data straight
		// away.
		this._sfModel = (ServerFarmModel) _device.lookupModel(serverFarmModelClass == null
				? (serverFarmModelClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel"))
				: serverFarmModelClass);
		_sfModel.waitForState(ModelState.CONSTRUCTED);
		this._policyModel = (PolicyModel) _device.lookupModel(policyModelClass == null
				? (policyModelClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel"))
				: policyModelClass);
		_policyModel.waitForState(ModelState.CONSTRUCTED);
		this._vlanModel = (VlanModel) _device.lookupModel(vlanModelClass == null
				? (vlanModelClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel"))
				: vlanModelClass);
		_vlanModel.waitForState(ModelState.CONSTRUCTED);
		this._stickyModel = (StickyModel) _device.lookupModel(stickyModelClass == null
				? (stickyModelClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel"))
				: stickyModelClass);
		_stickyModel.waitForState(ModelState.CONSTRUCTED);
		this._rsModel = (RealServerModel) _device.lookupModel(realServerModelClass == null
				? (realServerModelClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel"))
				: realServerModelClass);
		_rsModel.waitForState(ModelState.CONSTRUCTED);
		this._poolModel = (NatpoolModel) _device.lookupModel(natpoolModelClass == null
				? (natpoolModelClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel"))
				: natpoolModelClass);
		_poolModel.waitForState(ModelState.CONSTRUCTED);
		this._mapModel = (MapModel) _device.lookupModel(mapModelClass == null
				? (mapModelClass = CreateVserverDlg.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel"))
				: mapModelClass);
		_mapModel.waitForState(ModelState.CONSTRUCTED);
		this._systemModel = (SystemModel) _device.lookupModel(systemModelClass == null
				? (systemModelClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel"))
				: systemModelClass);
		_systemModel.waitForState(ModelState.CONSTRUCTED);
		this._contModel = (Containment) _device.lookupModel(containmentClass == null
				? (containmentClass = CreateVserverDlg
						.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment"))
				: containmentClass);
		// Read before constructDialogPages, which uses it to choose the threshold layout.
		_isThresholdSupported = _systemModel.isCSM4_2_FeaturesSupported();
		// The fields must exist before populatePage writes into them, so this order is needed.
		constructDialogPages();
		add(constructDialogButtons());
		if (_isEdit && _modVserver != null) {
			this._title = "Edit Virtual Server";
			setHelpTag("edit_virtual_srvrs_root");
			populatePage();
		} else {
			this._title = "Add Virtual Server";
			setHelpTag("create_virtual_srvrs_root");
		}
		setSize(600, 340);
	}

	/**
	 * Each button is an anonymous subclass whose m$action forwards to doOK, doCancel or doHelp of
	 * this dialog; they are added in the order OK, Cancel, Help.
	 */
	ButtonGroupBD constructDialogButtons() {
		ButtonBD _bok = new ButtonBD() {
			public void m$action() throws Exception {
				CreateVserverDlg.this.doOK();
			}
		};
		_bok.setLabel("OK");
		ButtonBD _bcancel = new ButtonBD() {
			public void m$action() throws Exception {
				CreateVserverDlg.this.doCancel();
			}
		};
		_bcancel.setLabel("Cancel");
		ButtonBD _bhelp = new ButtonBD() {
			public void m$action() throws Exception {
				CreateVserverDlg.this.doHelp();
			}
		};
		_bhelp.setLabel("Help");
		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD _btn[] = new ButtonBD[3];
		_btn[0] = _bok;
		_btn[1] = _bcancel;
		_btn[2] = _bhelp;
		buttons.add(_btn);
		return buttons;
	}

	/**
	 * Reapplies, when the dialog is shown, the enable rules that the change handlers apply, so
	 * values loaded by populatePage start in a matching state.
	 */
	public void g$onDisplay() {
		setVipFields();
		if (urlHashCheck._bValue == true) {
			begin_pattern.setEnabled(true);
			end_pattern.setEnabled(true);
		} else {
			begin_pattern.setEnabled(false);
			end_pattern.setEnabled(false);
		}
		// With no primary farm, whether null or blank, the backup selector, backup sticky and both
		// thresholds are disabled.
		if (sf.getStringVal() == null) {
			bcksf.setEnabled(false);
			bckup_sticky.setEnabled(false);
			threshold_inservice.setEnabled(false);
			threshold_outservice.setEnabled(false);
		} else if (sf.getStringVal().trim().length() == 0) {
			bcksf.setEnabled(false);
			bckup_sticky.setEnabled(false);
			threshold_inservice.setEnabled(false);
			threshold_outservice.setEnabled(false);
		} else if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
			bckup_sticky.setEnabled(true);
			threshold_inservice.setEnabled(true);
			threshold_outservice.setEnabled(true);
		} else {
			bckup_sticky.setEnabled(false);
			threshold_inservice.setEnabled(false);
			threshold_outservice.setEnabled(false);
		}
		// When thresholds are supported, this block decides their state again from the backup farm
		// alone and overrides the result above. For example, a blank primary with backup "SF2"
		// ends with thresholds enabled.
		if (_isThresholdSupported == true) {
			if (bcksf.getStringVal() == null) {
				threshold_inservice.setEnabled(false);
				threshold_outservice.setEnabled(false);
			} else if (bcksf.getStringVal().trim().length() == 0) {
				threshold_inservice.setEnabled(false);
				threshold_outservice.setEnabled(false);
			} else if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
				threshold_inservice.setEnabled(true);
				threshold_outservice.setEnabled(true);
			}
		}
		// advertise_active is enabled only while advertise is ticked; unticking advertise also
		// clears it.
		if (advertise.getVal() == true)
			advertise_active.setEnabled(true);
		else {
			advertise_active.setEnabled(false);
			advertise_active.setVal(false);
		}
		// Runs after the rule above, so VLAN "All" wins: both advertise boxes are turned off and
		// disabled.
		if (vlanid.getStringVal() != null && vlanid.getStringVal().equals("All")) {
			advertise.setEnabled(false);
			advertise_active.setEnabled(false);
			advertise.setVal(false);
			advertise_active.setVal(false);
		}
		// The sticky mask is editable only when the chosen group exists and is of netmask type.
		// The group text is parsed with new Integer, so a non-numeric value would throw
		// NumberFormatException.
		if (sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length() > 0
				&& _stickyModel.isStickyExist(new Integer(sticky_grp.getStringVal()))) {
			StickyData sgdata = (StickyData) _stickyModel.getStickyObject(new Integer(sticky_grp.getStringVal()));
			if (sgdata.getType() == SGType.netmask) {
				sticky_mask.setEnabled(true);
			} else {
				sticky_mask.setEnabled(false);
			}
		}
	}

	/**
	 * Creates every field and nested group, then places six top-level groups in the _groups array
	 * of one TAB variant. The fields created here are the ones doOK later reads.
	 */
	private void constructDialogPages() throws Exception {

		GroupBD mainGroup = new GroupBD();
		mainGroup._layoutMode = Orientation.VERTICAL;

		// Pane 1
		GroupBD firstTabGroup = new GroupBD();
		firstTabGroup._layoutMode = Orientation.VERTICAL;
		firstTabGroup.setLabel("General");

		GroupBD firstGroup = new GroupBD();
		firstGroup._layoutMode = Orientation.VERTICAL;
		GroupBD first_top_Group = new GroupBD();
		first_top_Group._layoutMode = Orientation.HORIZONTAL;
		GroupBD first_bottom_Group = new GroupBD();

		// Group for "VipFields"
		GroupBD vipGroup = new GroupBD();
		vipGroup.setLabel("Virtual IP Address");
		vipGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD vip_left_Group = new GroupBD();
		GroupBD vip_right_Group = new GroupBD();

		// GroupBD Group for "Advertise"
		GroupBD advertiseGroup = new GroupBD();
		advertiseGroup.setLabel("Advertise");
		advertiseGroup._layoutMode = Orientation.HORIZONTAL;

		// Dialog note
		GroupBD dialogNote = new GroupBD();
		LabelBD note = new LabelBD();
		note.setText("* Client Restriction and Sticky Connections are related to Default Policy.");
		dialogNote.add(note);

		// Group for "Default Policy"
		GroupBD sfMainGroup = new GroupBD();
		sfMainGroup.setLabel("Default Policy");

		GroupBD sfMain_first_Group = new GroupBD();

		GroupBD sfMain_second_Group = new GroupBD();
		sfMain_second_Group._layoutMode = Orientation.HORIZONTAL;
		sfMain_second_Group.setLabel("Backup Server Farm");

		GroupBD sfMain_third_Group = new GroupBD();
		sfMain_third_Group._layoutMode = Orientation.HORIZONTAL;
		sfMain_third_Group.setLabel("Threshold");
		GroupBD sfMain_second_left_Group = new GroupBD();
		GroupBD sfMain_second_right_Group = new GroupBD();
		GroupBD sfMain_third_left_Group = new GroupBD();
		GroupBD sfMain_third_right_Group = new GroupBD();

		GroupBD Client_Restriction_Group = new GroupBD();
		Client_Restriction_Group.setLabel("Client Restriction *");
		GroupBD sticky_Group = new GroupBD();
		sticky_Group.setLabel("Sticky Connections *");
		sticky_Group._layoutMode = Orientation.VERTICAL;
		GroupBD sticky_conn_Group = new GroupBD();
		sticky_conn_Group._layoutMode = Orientation.HORIZONTAL;
		GroupBD sticky_conn_left_Group = new GroupBD();
		GroupBD sticky_conn_right_Group = new GroupBD();
		GroupBD sslSticky_Group = new GroupBD();
		sslSticky_Group.setLabel("SSL Sticky");
		sslSticky_Group._layoutMode = Orientation.HORIZONTAL;

		GroupBD policy_cover_Group = new GroupBD();
		policy_cover_Group._layoutMode = Orientation.HORIZONTAL;
		policy_cover_Group.setLabel("Policies");
		GroupBD policy_main_Group = new GroupBD();
		GroupBD policy_Group = new GroupBD();
		policy_Group._layoutMode = Orientation.VERTICAL;
		GroupBD policy_Move_Group = new GroupBD();

		GroupBD other_Group = new GroupBD();
		other_Group._layoutMode = Orientation.VERTICAL;
		other_Group.setLabel("Other");
		GroupBD other_first_Group = new GroupBD();
		other_first_Group._layoutMode = Orientation.VERTICAL;

		GroupBD perf_param_Group = new GroupBD();
		perf_param_Group.setLabel("Performance/Load Parameters");
		perf_param_Group._layoutMode = Orientation.HORIZONTAL;
		GroupBD perf_param_left_Group = new GroupBD();
		GroupBD perf_param_right_Group = new GroupBD();

		GroupBD urlHash_Group = new GroupBD();
		urlHash_Group._layoutMode = Orientation.HORIZONTAL;
		GroupBD urlHash_Cover_Group = new GroupBD();
		urlHash_Cover_Group._layoutMode = Orientation.HORIZONTAL;
		GroupBD others_left_Group = new GroupBD();
		GroupBD traffic_Group = new GroupBD();
		traffic_Group._layoutMode = Orientation.HORIZONTAL;
		traffic_Group.setLabel("Connection/Traffic Parameters");

		GroupBD other_right_Group = new GroupBD();

		// Read-only when editing, because doOK sets the name only in add mode.
		vsName = new StringFieldBD();
		vsName.setAlias("Name");
		vsName.setLabelWidth("Status    ");
		if (_isEdit) {
			vsName._options.incl(FieldOption.READONLY);
		}
		first_top_Group.add(vsName, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		// Picking "All" forces both advertise boxes off and disables them; any other VLAN only
		// re-enables advertise and leaves advertise_active to the advertise handler.
		vlanid = new ComboFieldBD() {
			public void g$onChange() {
				if (vlanid.getStringVal() != null && vlanid.getStringVal().equals("All")) {
					advertise.setEnabled(false);
					advertise_active.setEnabled(false);
					advertise.setVal(false);
					advertise_active.setVal(false);
				} else
					advertise.setEnabled(true);

			}
		};
		vlanid.setAlias("VLAN ID");
		// Widths here are given as sample strings, not as numbers.
		vlanid.setWidth("1234567890123451");
		vlanid._options.incl(FieldOption.UNEDITABLE);
		// Must run after vlanid is created, since it adds entries to it.
		populateVlanIds();
		first_top_Group.add(vlanid, new LayoutConstraints().setGridx(2).setGridy(0).setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.NORTHEAST).setFill(FillType.HORIZONTAL));

		inserv = new ComboFieldBD();
		inserv.setAlias("Status");
		inserv.setWidth("Out of Service       ");
		inserv.setLabelWidth("Status    ");
		// doOK treats any status text containing "Out" as out of service and any other text as in
		// service.
		inserv.add("Out of Service");
		inserv.add("Inservice");
		inserv._options.incl(FieldOption.UNEDITABLE);
		first_bottom_Group.add(inserv,
				new LayoutConstraints().setGridx(0).setGridy(0).setAnchor(AnchorType.NORTHWEST));

		firstGroup.add(first_top_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		firstGroup.add(first_bottom_Group, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(0.3)
				.setWeighty(0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));

		// Applies the same two rules as g$onDisplay each time the box changes, so "All" cannot be
		// overridden by ticking it.
		advertise = new BooleanFieldBD() {
			public void g$onChange() {
				if (advertise.getVal() == true)
					advertise_active.setEnabled(true);
				else {
					advertise_active.setEnabled(false);
					advertise_active.setVal(false);
				}
				if (vlanid.getStringVal() != null && vlanid.getStringVal().equals("All")) {
					advertise.setEnabled(false);
					advertise_active.setEnabled(false);
					advertise.setVal(false);
					advertise_active.setVal(false);
				} else
					advertise.setEnabled(true);
			}
		};
		advertise.setAlias("Advertise Virtual IP");
		advertiseGroup.add(advertise);

		// Runs the same rules as the advertise handler, so ticking this while advertise is off
		// clears it again at once.
		advertise_active = new BooleanFieldBD() {
			public void g$onChange() {
				if (advertise.getVal() == true)
					advertise_active.setEnabled(true);
				else {
					advertise_active.setEnabled(false);
					advertise_active.setVal(false);
				}
				if (vlanid.getStringVal() != null && vlanid.getStringVal().equals("All")) {
					advertise.setEnabled(false);
					advertise_active.setEnabled(false);
					advertise.setVal(false);
					advertise_active.setVal(false);
				} else
					advertise.setEnabled(true);
			}
		};
		advertise_active.setAlias("Advertise only if reals are active");
		// Starts disabled because advertise starts unticked.
		advertise_active.setEnabled(false);
		advertiseGroup.add(advertise_active);

		// Each address change reruns setVipFields, which enables the protocol, port and service
		// type fields only while an address is present.
		vip = new IPAddressFieldBD() {
			public void g$onChange() {
				setVipFields();
			}
		};
		vip.setAlias("IP Address");
		vip.setLabelWidth("IP Address  ");
		vip.setWidth("255.255.255.255");

		vipMask = new NetmaskComboField();
		vipMask.setVal("255.255.255.255");
		vipMask.setWidth("255.255.255.255XX");
		vipMask.setLabelWidth("IP Address  ");

		protocol = new ComboFieldBD() {
			public void g$onChange() {
				setVipFields();
			}
		};
		protocol.setAlias("Protocol (1-255)");
		protocol.setWidth("XXXXXXXXXXXX");
		protocol.setLabelWidth("Protocol (1-255)   ");
		protocol.add("ANY");
		protocol.add("TCP (6)");
		protocol.add("UDP (17)");
		// Editable so a bare protocol number can be typed; doOK accepts the three listed labels,
		// bare TCP or UDP, or an integer from 1 to 255.
		protocol.setEditable(true);
		protocol.setVal("ANY");

		port_tcp = new ComboFieldBD();
		port_tcp.setAlias("Port (0-65535)");
		port_tcp.setWidth("XXXXXXXXXXXXXXX");
		port_tcp.setLabelWidth("Protocol (1-255)   ");
		// doOK turns each label into its port by comparing the text before " (" with the label
		// name; for example "WWW (80)" gives WWW and becomes 80.
		port_tcp.add("ANY");
		port_tcp.add("FTP (21)");
		port_tcp.add("HTTPS (443)");
		port_tcp.add("MATIP-A (350)");
		port_tcp.add("NNTP (119)");
		port_tcp.add("POP2 (109)");
		port_tcp.add("POP3 (110)");
		port_tcp.add("RTSP (554)");
		port_tcp.add("SMTP (25)");
		port_tcp.add("TELNET (23)");
		port_tcp.add("WWW (80)");
		port_tcp.add("XOT (1998)");
		port_tcp.setVal("ANY");

		port_udp = new ComboFieldBD();
		port_udp.setAlias("Port (0-65535)");
		port_udp.setWidth("XXXXXXXXXXXXXXX");
		port_udp.setLabelWidth("Protocol (1-255)   ");
		port_udp.add("ANY");
		// Decoded in doOK the same way as the TCP labels; for example "WSP-WTLS (9202)" becomes
		// 9202.
		port_udp.add("DNS (53)");
		port_udp.add("WSP (9200)");
		port_udp.add("WSP-WTP (9201)");
		port_udp.add("WSP-WTLS (9202)");
		port_udp.add("WSP-WTP-WTLS (9203)");
		port_udp.setVal("ANY");

		servtype_tcp = new ComboFieldBD();
		servtype_tcp.setAlias("Service Type");
		servtype_tcp.setLabelWidth("Protocol (1-255)   ");
		servtype_tcp.setWidth("XXXXXXXXXXXXXXX");
		servtype_tcp._options.incl(FieldOption.UNEDITABLE);
		servtype_tcp.setVal("");
		// The three listed IOS version strings get a shorter list without "termination". The same
		// version test is repeated for the UDP and ANY combos and in setVipFields.
		if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY")
				|| _systemModel._iosVersion.equals("12.2(14)SX1")) {
			servtype_tcp.add("");
			servtype_tcp.add("ftp");
			servtype_tcp.add("rtsp");
		} else {
			servtype_tcp.add("");
			servtype_tcp.add("ftp");
			servtype_tcp.add("rtsp");
			servtype_tcp.add("termination");
		}

		servtype_udp = new ComboFieldBD();
		servtype_udp.setAlias("Service Type");
		servtype_udp.setLabelWidth("Protocol (1-255)   ");
		servtype_udp.setWidth("XXXXXXXXXXXXXXX");
		servtype_udp._options.incl(FieldOption.UNEDITABLE);
		servtype_udp.setVal("");
		if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY")
				|| _systemModel._iosVersion.equals("12.2(14)SX1")) {
			servtype_udp.add("");
			servtype_udp.add("ftp");
			servtype_udp.add("rtsp");
		} else {
			servtype_udp.add("");
			servtype_udp.add("per-packet");
			servtype_udp.add("rtsp");
		}

		servtype_any = new ComboFieldBD();
		servtype_any.setAlias("Service Type");
		servtype_any.setLabelWidth("Protocol (1-255)   ");
		servtype_any.setWidth("XXXXXXXXXXXXXXX");
		servtype_any._options.incl(FieldOption.UNEDITABLE);
		servtype_any.setVal("");
		if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY")
				|| _systemModel._iosVersion.equals("12.2(14)SX1")) {
			// For those versions this combo stays empty and disabled; setVipFields disables it
			// again after enabling the others.
			servtype_any.setEnabled(false);
		} else {
			servtype_any.add("");
			servtype_any.add("per-packet");
		}

		vip_left_Group.add(vip, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_left_Group.add(vipMask,
				new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_right_Group.add(protocol, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_right_Group.add(port_tcp,
				new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		// Shares cell (0,1) with port_tcp, and the three service type combos share cell (0,2);
		// only one of each is made visible at a time.
		vip_right_Group.add(port_udp,
				new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_right_Group.add(servtype_tcp,
				new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST)
						.setFill(FillType.NONE));
		vip_right_Group.add(servtype_udp,
				new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST)
						.setFill(FillType.NONE));
		vip_right_Group.add(servtype_any,
				new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST)
						.setFill(FillType.NONE));
		vipGroup.add(vip_left_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		vipGroup.add(vip_right_Group, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

		firstTabGroup.add(firstGroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 10));

		firstTabGroup.add(vipGroup, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 10));
		firstTabGroup.add(advertiseGroup,
				new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(1.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 10));

		// doOK stores both values only when a backup farm is set, and requires in-service to be
		// greater than out-of-service when both are given.
		threshold_inservice = new IntegerFieldBD();
		threshold_inservice.setAlias("Reals Inservice (1-16383)");
		threshold_inservice.setWidth("16383"); //$NON-NLS-1$

		threshold_outservice = new IntegerFieldBD();
		threshold_outservice.setAlias("Reals Out of Service (1-16383)");
		threshold_outservice.setWidth("16383"); //$NON-NLS-1$

		// GroupBD for "Default Server Farm
		constructServerFarmName();
		sfMain_first_Group.add(sf);

		constructBckServerFarmName();
		sfMain_second_left_Group.add(bcksf, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0)
				.setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		bckup_sticky = new BooleanFieldBD();
		bckup_sticky.setAlias("Sticky");
		// Disabled until a backup farm is chosen; the menus and g$onDisplay re-enable it.
		bckup_sticky.setEnabled(false);

		sfMain_second_right_Group.add(bckup_sticky, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
				.setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		sfMain_second_Group.add(sfMain_second_left_Group,
				new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		sfMain_second_Group.add(sfMain_second_right_Group,
				new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		sfMain_third_left_Group.add(threshold_inservice,
				new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		sfMain_third_right_Group.add(threshold_outservice,
				new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		sfMain_third_Group.add(sfMain_third_left_Group,
				new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		sfMain_third_Group.add(sfMain_third_right_Group,
				new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		sfMainGroup.add(sfMain_first_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
				.setWeighty(0.0).setAnchor(AnchorType.SOUTHWEST).setFill(FillType.HORIZONTAL));

		// ServerFarm Fields
		if (_isThresholdSupported == true) {
			sfMainGroup.add(sfMain_second_Group, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0)
					.setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		} else {
			sfMainGroup.add(sfMain_second_Group, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0)
					.setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		}
		if (_isThresholdSupported == true) {
			sfMainGroup.add(sfMain_third_Group, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0)
					.setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		}
		// GroupBD for "Client Restriction"
		ClientRectionTable client_restriction = new ClientRectionTable(_device, new VServer(""));
		if (_isEdit) // while editing ClientRestriction
			client_restriction = new ClientRectionTable(_device, _modVserver);
		// These replace the empty tables and button groups made in the constructor, so doOK reads
		// the ones built here.
		clientTableBD = client_restriction.constructClientRectionTable(false);
		clientButtonBD = client_restriction.constructClientRectionButtonGrp();
		Client_Restriction_Group.add(clientTableBD);
		Client_Restriction_Group.add(clientButtonBD);

		// GroupBD for "Sticky Connections"
		stickyTimer = new IntegerFieldBD();
		stickyTimer.setAlias("Sticky Timer (1-65535 Min.)");
		stickyTimer.setWidth("65535 "); //$NON-NLS-1$
		sticky_conn_left_Group.add(stickyTimer);
		StickyModel model = _stickyModel;
		SGType type = _sgType;
		int[] stintList = model.getKeySet(SGType.all);
		String[] stickyList = new String[stintList.length];
		for (int i = 0; i < stintList.length; i++) {
			stickyList[i] = stintList[i] + "";
		}
		constructStickyGroup();
		sticky_conn_left_Group.add(sticky_grp);

		// Offers three masks and stays disabled until a netmask-type sticky group is chosen.
		sticky_mask = new NetmaskComboField(new String[] { "255.0.0.0", "255.255.0.0", "255.255.255.0" });
		sticky_mask.setWidth("255.255.255.255XX");
		sticky_mask.setEnabled(false);

		sticky_conn_right_Group.add(sticky_mask);
		constructReverseStickyGroup();
		sticky_conn_right_Group.add(reverse_sticky);

		sticky_conn_Group.add(sticky_conn_left_Group);
		sticky_conn_Group.add(sticky_conn_right_Group);

		ssl_offSet = new IntegerFieldBD();
		ssl_offSet.setAlias("Offset (0-31)");
		ssl_offSet.setWidth("000");
		// Offset 0 and length 32 are the starting pair; doOK stores that exact pair only when the
		// edited vserver already has a stored length.
		ssl_offSet.setVal(0);
		sslSticky_Group.add(ssl_offSet);

		ssl_length = new IntegerFieldBD();
		ssl_length.setAlias("Length (1-32)");
		ssl_length.setWidth("000");
		ssl_length.setVal(32);
		sslSticky_Group.add(ssl_length);
		sticky_Group.add(sticky_conn_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
				.setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0, 0, 0, 0));
		sticky_Group.add(sslSticky_Group, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.5)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0, 0, 0, 0));

		// GroupBD for "Policies"
		PoliciesTable policy_names = new PoliciesTable(new VServer(""), _policyModel, _device);
		if (_isEdit) {
			policy_names = new PoliciesTable(_modVserver, _policyModel, _device);
		}
		policyTableBD = policy_names.constructPolicyTable(false);
		policyButtonBD = policy_names.constructPoliciesButtonGrp();
		policyMoveButtonBD = policy_names.constructMoveButtonGrp();

		policy_Group.add(policyTableBD);
		policy_Group.add(policyButtonBD);
		policy_Move_Group.add(policyMoveButtonBD);
		policy_main_Group.add(policy_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.8)
				.setWeighty(0.8).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 80, 0, 0));
		policy_main_Group.add(policy_Move_Group, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0.0)
				.setAnchor(AnchorType.NORTHEAST).setFill(FillType.VERTICAL).setInsets(0, 0, 0, 50));
		policy_cover_Group.add(policy_main_Group);

		// GroupBD left pane for "Other"
		// GroupBD for "Performance/Load Parameters"
		idleTimer = new IntegerFieldBD();
		idleTimer.setAlias("Idle Timer (4-65535 Sec.)");
		// Defaults of 3600, 30 and 600 stay in place unless populatePage loads a non-zero stored
		// value.
		idleTimer.setVal(3600);
		idleTimer.setWidth("65535 "); //$NON-NLS-1$

		pendingTimeout = new IntegerFieldBD();
		pendingTimeout.setAlias("Pending Timeout (1-65535 Sec.)");
		pendingTimeout.setVal(30);
		pendingTimeout.setWidth("65535 "); //$NON-NLS-1$

		parseLength = new IntegerFieldBD();
		parseLength.setAlias("Parse Length (1-4000 Bytes)");
		parseLength.setVal(600);
		parseLength.setWidth("00000"); // $NON-NLS-1$

		// A long field so values up to 4294967295 fit. doOK narrows the value with an int cast, so
		// 4294967295 becomes -1 on the VServer.
		maxConns = new LongFieldBD();
		maxConns.setAlias("Maximum Connections");
		maxConns.setWidth("4294967295    "); // $NON-NLS-1$

		perf_param_left_Group.add(idleTimer);
		perf_param_left_Group.add(pendingTimeout);
		perf_param_right_Group.add(parseLength);
		perf_param_right_Group.add(maxConns);

		perf_param_Group.add(perf_param_left_Group);
		perf_param_Group.add(perf_param_right_Group);
		urlHashComboVal = new ComboValue();
		urlHashComboVal.add("URL Hash");
		// Toggling URL Hash enables or disables both pattern fields; g$onDisplay applies the same
		// rule when the dialog is shown.
		urlHashCheck = new VariantBD() {
			public void g$onChange() {
				if (urlHashCheck._bValue == true) {
					begin_pattern.setEnabled(true);
					end_pattern.setEnabled(true);
				} else {
					begin_pattern.setEnabled(false);
					end_pattern.setEnabled(false);
				}
			}
		};
		urlHashCheck._type = VariantType.BOOLEAN;
		urlHashCheck._value = urlHashComboVal;
		urlHashCheck.setLabel("URL Hash");
		urlHashCheck._alias = "URL Hash";

		// The single group shown under the boolean variant holds the two pattern fields added
		// below.
		urlHashCheck._groups = new GroupBD[1];
		try {
			urlHashCheck._groups[0] = urlHash_Group;
		} catch (Exception ex) {
		}
		urlHashCheck.i$setCurrIdx(0);

		urlHash_Cover_Group.add(urlHashCheck);

		begin_pattern = new StringFieldBD();
		begin_pattern.setAlias("Begin Pattern");
		begin_pattern.setWidth("XXXXXXXXXXXXXXX");
		urlHash_Group.add(begin_pattern);
		end_pattern = new StringFieldBD();
		end_pattern.setAlias("End Pattern");
		end_pattern.setWidth("XXXXXXXXXXXXXXX");
		urlHash_Group.add(end_pattern);

		// GroupBD for "Connection/Traffic Parameters"
		isPersistent = new BooleanFieldBD();
		isPersistent.setAlias("Enable HTTP Persistence");
		traffic_Group.add(isPersistent);

		isUniDir = new BooleanFieldBD();
		isUniDir.setAlias("Enable Unidirectional Traffic          ");
		traffic_Group.add(isUniDir);

		other_first_Group.add(perf_param_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
				.setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 10));
		other_first_Group.add(urlHash_Cover_Group,
				new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.5)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 10));
		other_first_Group.add(traffic_Group,
				new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(0.0)
						.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 10));

		other_Group.add(other_first_Group);

		_vserverMainVal = new ComboValue();
		// Four tab labels for the TAB variant below, which is given six groups.
		_vserverMainVal.add(new String[] { "Virtual Server", "Default Server Farm", "Policies", "Other" });

		_vserverMain = new VariantBD();
		_vserverMain._type = VariantType.TAB;
		_vserverMain._value = _vserverMainVal;

		// The index of each group in this array decides its position in the variant, so reordering
		// them moves panels between tabs.
		_vserverMain._groups = new GroupBD[6];
		try {
			_vserverMain._groups[0] = firstTabGroup;
			_vserverMain._groups[1] = policy_cover_Group;

			_vserverMain._groups[2] = sfMainGroup;
			_vserverMain._groups[3] = Client_Restriction_Group;

			_vserverMain._groups[4] = sticky_Group;
			_vserverMain._groups[5] = other_Group;
		} catch (java.lang.Exception ex) {
		}
		// The dialog opens on the first tab.
		_vserverMain.i$setCurrIdx(0);

		add(_vserverMain, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(1.0).setWeightx(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 0));
		// The note sits in the grid row below the tabs and explains the "*" marks on two group
		// labels.
		add(dialogNote, new LayoutConstraints().setGridx(0).setGridy(2).setWeighty(0.0).setWeightx(0.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0, 10, 0, 0));
	}

	/**
	 * Copies the selected vserver into the fields; it is called only in edit mode, after the
	 * fields exist. Zero or negative stored values leave several numeric fields at their defaults.
	 */
	void populatePage() {
		vsName.setVal(_modVserver.getName());
		// The address is shown only when present and not flagged as deleted; doOK sets that flag
		// when the address field is blank.
		if (_modVserver.getIPAddress() != null && !_modVserver.getVipDeletedFlag())
			vip.setVal(_modVserver.getIPAddress());
		if (_modVserver.getIPMask() != null)
			vipMask.setVal(_modVserver.getIPMask().toString());
		String serv = "";
		if (_modVserver.isInService())
			serv = "Inservice";
		else
			serv = "Out of Service";
		inserv.setVal(serv);
		int vlid = _modVserver.getVlanID();
		// A VLAN of -1 shows "All" unless the vserver is local. A local one shows "Local" only on
		// CSMS; otherwise it falls to the lookup. A known VLAN shows as "id (description)", and an
		// unknown one as an empty value.
		if (vlid == -1 && _modVserver.isLocal() == false)
			vlanid.setVal("All");
		else if (vlid == -1 && _modVserver.isLocal() == true && _contModel.isCSMS()) {
			vlanid.setVal("Local");
		} else {
			String vlstr = "";
			if (_vlanModel.isVlanExist(vlid)) {
				CSMVlan vl = _vlanModel.getCSMVlan(vlid);
				vlstr = vl.getVlanType().getDescr();
				vlstr = vlid + " (" + vlstr + ")";
			}
			vlanid.setVal(vlstr);
		}
		int proto = _modVserver.getProtocol();
		// Both -1 and -2 display as ANY, 6 and 17 display as their labels, and any other number
		// appears as bare digits, which the editable combo and doOK both accept.
		if (proto == -1)
			protocol.setVal("ANY");
		else if (proto == 6)
			protocol.setVal("TCP (6)");
		else if (proto == 17)
			protocol.setVal("UDP (17)");
		else if (proto == -2)
			protocol.setVal("ANY");
		else
			protocol.setVal(proto + "");

		int portno = _modVserver.getPort();
		// Ports -1 and -2 show as ANY. Any other port is written as bare digits into both combos,
		// so 80 shows "80" rather than "WWW (80)"; doOK parses either form.
		if (portno == -1) {
			port_tcp.setVal("ANY");
			port_udp.setVal("ANY");
		} else if (portno == -2) {
			port_tcp.setVal("ANY");
			port_udp.setVal("ANY");
		} else {
			port_tcp.setVal(portno + "");
			port_udp.setVal(portno + "");
		}
		// The stored service type goes into the combo for the stored protocol, and only that combo
		// is made visible.
		String serviceType = _modVserver.getVipServiceType();
		if (proto == 6) {
			servtype_tcp.setVal(serviceType);
			servtype_tcp.setVisible(true);
			servtype_udp.setVisible(false);
			servtype_any.setVisible(false);
		} else if (proto == 17) {
			servtype_udp.setVal(serviceType);
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(true);
			servtype_any.setVisible(false);
		} else {
			servtype_any.setVal(serviceType);
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(false);
			servtype_any.setVisible(true);
		}
		// The name fields are set alongside the selectors so that the duplicate checks in the
		// menus see the loaded farms.
		sf.setVal(_modVserver.getServerFarm());
		_sfarmName = _modVserver.getServerFarm();
		bcksf.setVal(_modVserver.getBackupServerFarm());
		_bsfarmName = _modVserver.getBackupServerFarm();
		bckup_sticky.setVal(_modVserver.isBackupServerFarmSticky());
		// Only positive values are loaded, and the in-service threshold only when thresholds are
		// supported.
		if (_modVserver.getRealsInservice() > 0 && _isThresholdSupported == true)
			threshold_inservice.setVal(_modVserver.getRealsInservice());
		if (_modVserver.getRealsOutservice() > 0)
			threshold_outservice.setVal(_modVserver.getRealsOutservice());

		if (_modVserver.getStickyTimer() != 0) {
			stickyTimer.setVal(_modVserver.getStickyTimer());
		}
		// A group ID of 0 means no group and is shown blank; doOK stores 0 for a blank group.
		if (_modVserver.getStickyGrpID() == 0)
			sticky_grp.setVal("");
		else
			sticky_grp.setVal(_modVserver.getStickyGrpID() + "");
		// The loaded mask is kept in _stickyMaskVal; doOK writes a new mask only when it differs
		// from this value.
		if (sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length() > 0
				&& _stickyModel.isStickyExist(new Integer(sticky_grp.getStringVal()))) {
			StickyData sgdata = (StickyData) _stickyModel.getStickyObject(new Integer(sticky_grp.getStringVal()));
			sticky_mask.setVal(sgdata.getMask().toString());
			_stickyMaskVal = sgdata.getMask().toString();
		}
		if (_modVserver.getRevStickyID() == 0)
			reverse_sticky.setVal("");
		else
			reverse_sticky.setVal(_modVserver.getRevStickyID() + "");

		// An offset of 0 is a valid stored value, but a length must be positive to replace the
		// default of 32.
		if (_modVserver.getOffset() >= 0) {
			ssl_offSet.setVal(_modVserver.getOffset());
		}
		if (_modVserver.getLength() > 0) {
			ssl_length.setVal(_modVserver.getLength());
		}
		advertise.setVal(_modVserver.isAdvertise());
		advertise_active.setVal(_modVserver.isAdvertiseActive());

		if (_modVserver.getIdleTimer() != 0) {
			idleTimer.setVal((_modVserver.getIdleTimer()));
		}
		if (_modVserver.getPendingTime() != 0) {
			pendingTimeout.setVal(_modVserver.getPendingTime());
		}
		if (_modVserver.getParseLength() != 0) {
			parseLength.setVal(_modVserver.getParseLength());
		}
		if (_modVserver.getMaxConns() != 0) {
			maxConns.setVal(_modVserver.getMaxConns());
		}
		isPersistent.setVal(_modVserver.isPersistent());
		isUniDir.setVal(_modVserver.isUnidirectional());

		urlHashCheck.setVal(_modVserver.isUrlHash());
		begin_pattern.setVal(_modVserver.getUrlBigPattern());
		end_pattern.setVal(_modVserver.getUrlEndPattern());
	}

	/**
	 * Fills the VLAN combo in the order All, Local (CSMS only), client VLANs as "n (Client)", then
	 * server VLANs as "n (Server)". doOK gets the number back by cutting at " (", so "20 (Server)"
	 * gives "20".
	 */
	void populateVlanIds() {
		int[] _cvlanList = _vlanModel.getVlans("CLIENT");
		int[] _svlanList = _vlanModel.getVlans("SERVER");
		String cvlans[] = new String[_cvlanList.length];
		for (int i = 0; i < _cvlanList.length; i++) {
			cvlans[i] = _cvlanList[i] + " (Client)";
		}
		vlanid.add("All");
		if (_contModel.isCSMS()) {
			vlanid.add("Local");
		}
		vlanid.add(cvlans);
		String svlans[] = new String[_svlanList.length];
		for (int i = 0; i < _svlanList.length; i++) {
			svlans[i] = _svlanList[i] + " (Server)";
		}
		vlanid.add(svlans);
	}

	/**
	 * Checks the fields in order and writes each one into a VServer. The first failed check throws
	 * a DiceException, which is shown as an error and returns before super.doOK. A DiceException
	 * thrown with _isVipModified set instead signals a confirmation question.
	 */
	public void doOK() {
		boolean _isVipModified = false;
		boolean _isYesClicked = false;
		VServer tmpVs = null;
		try {
			// A name is required, and its untrimmed length may not exceed 15 characters.
			if (vsName.getVal() == null || vsName.getVal().trim().length() == 0) {
				throw new DiceException("You have not specified a name for the virtual server.");
			}
			if (vsName.getVal().length() > 15)
				throw new DiceException("Virtual Server Name cannot exceed 15 characters");
			Vector redVs = new Vector();
			// Redirect vserver names are compared against the trimmed, upper-cased name.
			redVs = _sfModel.getRedirects();
			if (redVs.contains(vsName.getVal().trim().toUpperCase())) {
				throw new DiceException(
						"Virtual Server " + vsName.getVal() + " is already configured as a Redirect vserver.");
			}

			// In add mode, both the exact name and its upper-case form are checked against the
			// existing vservers.
			if (!_isEdit) {
				if ((_vsModel.getVserverNames().contains(vsName.getVal()))
						|| (_vsModel.getVserverNames().contains(vsName.getVal().toUpperCase())))
					throw new DiceException("Virtual Server " + vsName.getVal() + " is already exist");
			}

			// In edit mode the selected vserver itself is filled, so fields written before a later
			// failed check stay changed on that object.
			VServer _newVserver = new VServer();
			if (_isEdit)
				_newVserver = _modVserver;
			// Kept outside the try so that the confirmation path after the catch can save the same
			// object.
			tmpVs = _newVserver;
			try {
				if (!_isEdit)
					_newVserver.setName(vsName.getVal());
				// Blank, "All" and "Local" remove the VLAN. Otherwise the text before " (" is
				// parsed; for example "20 (Client)" gives substring up to the space, which is
				// "20".
				if (vlanid.getStringVal() == null || vlanid.getStringVal().trim().length() <= 0
						|| vlanid.getStringVal().equals("All") || vlanid.getStringVal().equals("Local")) {
					_newVserver.deleteVlanID();
				} else {
					String tmp = vlanid.getStringVal();
					if (tmp.indexOf("(") != -1) {
						tmp = tmp.substring(0, tmp.indexOf("(") - 1);
					}
					_newVserver.setVlanID(new Integer(tmp));
				}
				if (vlanid.getStringVal() != null && vlanid.getStringVal().equals("Local")) {
					_newVserver.setLocal(true);
				} else {
					_newVserver.setLocal(false);
				}
			} catch (NumberFormatException e) {
				// Any non-numeric VLAN text ends here and is reported through DiceException.
				throw new DiceException("The VLAN ID {0} specified for the Virtual Server {1} is not in between 2 and 4094",
						vlanid.getStringVal(), vsName.getVal());
			}
			// tmpVip holds the address from before this edit, which decides below whether the
			// address rules run.
			String tmpVip = "";
			if (_newVserver.getIPAddress() != null)
				tmpVip = _newVserver.getIPAddress().toString();
			try {
				// A blank address field sets the deleted flag instead of an address. An exception
				// that is not a DiceException leaving this block is swallowed by the outer catch
				// and leaves the address unchanged.
				if (vip.getStringVal().trim().length() > 0) {
					try {
						String cip = vip.getStringVal();
						IPAddress vipaddr = new IPAddress(cip);
						if (vipMask.getStringVal() != null && vipMask.getStringVal().trim().length() > 0) {
							if (!(vipaddr.equals(vipaddr.getSubnet(new Netmask(vipMask.getStringVal()))))) {
								throw new DiceException(
										"Virtual IP address should be network address and should be in the same subnet of "
												+ vipMask.getStringVal());
							}
						}
						if ((cip.equals("0.0.0.0")) && (vipMask.getStringVal() != null)) {
							if (!cip.equals(vipMask.getStringVal())) {
								throw new DiceException(
										"Invalid Virtual IP address for the mask " + vipMask.getStringVal());
							}
						}
						if (_isEdit) {
							// When editing, the address rules run only if the address changed or
							// none was stored before; an unchanged address skips them.
							if ((tmpVip != null && tmpVip.trim().length() > 0 && !cip.equals(tmpVip))
									|| (tmpVip.trim().length() == 0 && vip.getStringVal() != null)) {
								IPRules.checkUnnamedRealRules(vipaddr);
								IPRules.checkCSMVLANRules(vipaddr, new Netmask("255.255.255.255"));
								IPRules.checkCSMAliasRules(vipaddr, new Netmask("255.255.255.255"));
								IPRules.checkCSMGatewayRules(vipaddr, new Netmask("255.255.255.255"));
								IPRules.checkCSMGatewayRouteRules(vipaddr, new Netmask("255.255.255.255"), 0);
								IPRules.checkARPRules(vipaddr);
							}
						}
						// New vservers always have their address checked against the real, VLAN,
						// alias, gateway, route and ARP rules, each with a host mask.
						if (!_isEdit) {
							IPRules.checkUnnamedRealRules(vipaddr);
							IPRules.checkCSMVLANRules(vipaddr, new Netmask("255.255.255.255"));
							IPRules.checkCSMAliasRules(vipaddr, new Netmask("255.255.255.255"));
							IPRules.checkCSMGatewayRules(vipaddr, new Netmask("255.255.255.255"));
							IPRules.checkCSMGatewayRouteRules(vipaddr, new Netmask("255.255.255.255"), 0);
							IPRules.checkARPRules(vipaddr);
						}
						_newVserver.setIPAddress(new IPAddress(cip));
						_newVserver.setVipDeletedFlag(false);
					} catch (DiceException e) {
						throw new DiceException(e.getMessage());
					} catch (Exception ex) {
						throw new DiceException("Invalid Virtual IP Address");
					}
				} else
					_newVserver.setVipDeletedFlag(true);
			} catch (DiceException ex) {
				throw new DiceException(ex.getMessage());
			} catch (Exception e) {
			}
			if (vipMask.getStringVal() != null) {
				try {
					String cip = vipMask.getStringVal();
					Netmask mask = new Netmask(cip);
					if (cip.equals("0.0.0.0")) {
					} else if (Netmask.isLegalNetmask(mask) == false) {
						throw new DiceException("Invalid Mask");
					}
					_newVserver.setIPMask(new Netmask(cip));
				} catch (Exception ex) {
					throw new DiceException("Invalid Mask");
				}
			}
			if (sticky_mask.getStringVal() != null) {
				try {
					// A non-blank mask requires a sticky timer, even when no netmask group is
					// chosen.
					if (sticky_mask.getStringVal().trim().length() > 0 && stickyTimer.getVal() == null) {
						throw new DiceException("Please enter Sticky Timer Value");

					}
					if (sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length() > 0
							&& _stickyModel.isStickyExist(new Integer(sticky_grp.getStringVal()))) {
						StickyData sgdata = (StickyData) _stickyModel
								.getStickyObject(new Integer(sticky_grp.getStringVal()));
						if (sgdata.getType() == SGType.netmask) {
							String cip = sticky_mask.getStringVal();
							Netmask mask = new Netmask(cip);
							if (Netmask.isLegalNetmask(mask) == false) {
								throw new DiceException("Invalid Mask");
							}
							// The mask is stored only when it differs from the one loaded by
							// populatePage. In add mode _stickyMaskVal stays empty, so nothing is
							// written here.
							if (_stickyMaskVal.trim().length() > 0 && !_stickyMaskVal.equals(cip))
								_newVserver.setStickyNetMask(new Netmask(cip));
						}
					}
				} catch (DiceException e) {
					throw new DiceException(e.getMessage());
				} catch (Exception ex) {
					throw new DiceException("Invalid Sticky Mask");
				}
			}
			// Protocol, port and service type are stored only when an address is entered.
			if (vip.getVal() != null) {
				try {
					String proto = protocol.getStringVal();
					// A label must end right after its ")", so text typed after the parenthesis is
					// rejected.
					if (proto.indexOf(")") != -1) {
						if (!((proto.indexOf(")") + 1) == proto.trim().length())) {
							throw new DiceException(
									"The port number {0} specified for the virtual server {1} must be between 1 and 255.",
									protocol.getStringVal(), vsName.getVal());
						}
					}
					// "TCP (6)" gives TCP and becomes 6, "UDP (17)" becomes 17, and ANY becomes
					// -2. Bare TCP or UDP are also accepted. Any other text must parse as 1 to
					// 255, so "47" is accepted and "300" is rejected.
					if (proto.indexOf("(") != -1 && (proto.substring(0, proto.indexOf("(") - 1).equals("TCP"))) {
						_newVserver.setProtocol(6);
					} else if (proto.indexOf("(") != -1 && (proto.substring(0, proto.indexOf("(") - 1).equals("UDP"))) {
						_newVserver.setProtocol(17);
					} else if (proto.trim().equals("ANY")) {
						_newVserver.setProtocol(-2);
					} else if (proto.trim().equals("TCP")) {
						_newVserver.setProtocol(6);
					} else if (proto.trim().equals("UDP")) {
						_newVserver.setProtocol(17);
					} else {
						if (new Integer(proto).intValue() < 1 || new Integer(proto).intValue() > 255) {

							throw new DiceException(
									"The port number {0} specified for the virtual server {1} must be between 1 and 255.",
									protocol.getStringVal(), vsName.getVal());
						} else
							_newVserver.setProtocol(new Integer(proto));
					}
				} catch (NumberFormatException e) {
					throw new DiceException("The port number {0} specified for the virtual server {1} must be between 1 and 255.",
							protocol.getStringVal(), vsName.getVal());
				} catch (Exception e) {
					throw new DiceException("The port number {0} specified for the virtual server {1} must be between 1 and 255.",
							protocol.getStringVal(), vsName.getVal());
				}
				// Ports are parsed only when the protocol text contains TCP or UDP; ANY and
				// numeric protocols leave the stored port unchanged.
				if (protocol.getStringVal().indexOf("TCP") != -1) {
					String port = port_tcp.getStringVal();
					try {
						if (port.indexOf(")") != -1) {
							if (!((port.indexOf(")") + 1) == port.trim().length())) {
								throw new DiceException(
										"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
										port, vsName.getVal());
							}
						}
						if (port.trim().equals("ANY")) {
							_newVserver.setPort(-2);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("FTP"))) {
							_newVserver.setPort(21);
						} else if (port.indexOf("(") != -1
								&& (port.substring(0, port.indexOf("(") - 1).equals("HTTPS"))) {
							_newVserver.setPort(443);
						} else if (port.indexOf("(") != -1
								&& (port.substring(0, port.indexOf("(") - 1).equals("MATIP-A"))) {
							_newVserver.setPort(350);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("NNTP"))) {
							_newVserver.setPort(119);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("POP2"))) {
							_newVserver.setPort(109);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("POP3"))) {
							_newVserver.setPort(110);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("RTSP"))) {
							_newVserver.setPort(554);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("SMTP"))) {
							_newVserver.setPort(25);
						} else if (port.indexOf("(") != -1
								&& (port.substring(0, port.indexOf("(") - 1).equals("TELNET"))) {
							_newVserver.setPort(23);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("WWW"))) {
							_newVserver.setPort(80);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("XOT"))) {
							_newVserver.setPort(1998);
						} else {
							// Bare digits must be from 0 to 65535; for example "8080" is stored
							// and "70000" is rejected with the same message as non-numeric text.
							if (new Integer(port).intValue() < 0 || new Integer(port).intValue() > 65535) {

								throw new DiceException(
										"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
										port, vsName.getVal());
							} else
								_newVserver.setPort(new Integer(port));
						}
					} catch (NumberFormatException e) {
						throw new DiceException(
								"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
								port, vsName.getVal());
					} catch (Exception e) {
						throw new DiceException(
								"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
								port, vsName.getVal());
					}
				} else if (protocol.getStringVal().indexOf("UDP") != -1) {
					String port = port_udp.getStringVal();
					try {
						if (port.indexOf(")") != -1) {
							if (!((port.indexOf(")") + 1) == port.trim().length())) {
								throw new DiceException(
										"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
										port, vsName.getVal());
							}
						}
						if (port.trim().equals("ANY")) {
							_newVserver.setPort(-2);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("DNS"))) {
							_newVserver.setPort(53);
						} else if (port.indexOf("(") != -1 && (port.substring(0, port.indexOf("(") - 1).equals("WSP"))) {
							_newVserver.setPort(9200);
						} else if (port.indexOf("(") != -1
								&& (port.substring(0, port.indexOf("(") - 1).equals("WSP-WTP"))) {
							_newVserver.setPort(9201);
						} else if (port.indexOf("(") != -1
								&& (port.substring(0, port.indexOf("(") - 1).equals("WSP-WTLS"))) {
							_newVserver.setPort(9202);
						} else if (port.indexOf("(") != -1
								&& (port.substring(0, port.indexOf("(") - 1).equals("WSP-WTP-WTLS"))) {
							_newVserver.setPort(9203);
						} else {
							// Same range rule as for TCP; any parse failure or other exception in
							// this block reports the 0 to 65535 message.
							if (new Integer(port).intValue() < 0 || new Integer(port).intValue() > 65535) {

								throw new DiceException(
										"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
										port, vsName.getVal());
							} else
								_newVserver.setPort(new Integer(port));
						}
					} catch (NumberFormatException e) {
						throw new DiceException(
								"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
								port, vsName.getVal());
					} catch (Exception e) {
						throw new DiceException(
								"The port number {0} specified for the virtual server {1} must be between 0 and 65535.",
								port, vsName.getVal());
					}
				}
				// The service type comes from the combo that matches the protocol text, the same
				// choice setVipFields made visible.
				if (protocol.getStringVal().indexOf("TCP") != -1) {
					_newVserver.setVipServiceType(servtype_tcp.getStringVal());
				} else if (protocol.getStringVal().indexOf("UDP") != -1) {
					_newVserver.setVipServiceType(servtype_udp.getStringVal());
				} else {
					_newVserver.setVipServiceType(servtype_any.getStringVal());
				}
			}

			// Trimmed primary and backup names may not match, unless the primary is blank.
			if (sf.getStringVal() != null && bcksf.getStringVal() != null
					&& sf.getStringVal().trim().equals(bcksf.getStringVal().trim())
					&& sf.getStringVal().trim().length() > 0) {
				throw new DiceException("Server Farm and Backup Server Farm can not be same");
			}
			// The backup farm, its sticky flag and the thresholds are stored only under a primary
			// farm. Thresholds of 5 and 5 are rejected, while 6 and 5 pass. Without a primary,
			// both farm names are cleared.
			if (sf.getStringVal() != null && sf.getStringVal().trim().length() > 0) {
				_newVserver.setServerFarm(sf.getStringVal());
				if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
					_newVserver.setBackupServerFarm(bcksf.getStringVal());
					_newVserver.setBackupServerFarmSticky(bckup_sticky.getVal());
					if (threshold_inservice.getVal() != null && threshold_outservice.getVal() != null) {
						if (threshold_inservice.getVal().intValue() <= threshold_outservice.getVal().intValue()) {
							throw new DiceException(
									"Threshold value for Reals Inservice should be greater than Out of Service");
						}
					}
					if (threshold_inservice.getVal() != null)
						_newVserver.setRealsInservice(threshold_inservice.getVal());
					if (threshold_outservice.getVal() != null)
						_newVserver.setRealsOutservice(threshold_outservice.getVal());
				}
			} else {
				_newVserver.setServerFarm("");
				_newVserver.setBackupServerFarm("");
			}
			// A primary farm with a blank backup clears the stored backup and its sticky flag.
			if (sf.getStringVal() != null && sf.getStringVal().trim().length() > 0 && bcksf.getStringVal() != null
					&& bcksf.getStringVal().trim().length() == 0) {
				_newVserver.setBackupServerFarm("");
				_newVserver.setBackupServerFarmSticky(false);
			}

			try {
				// A blank field calls the matching reset method instead of storing a value.
				if (idleTimer.getVal() != null)
					_newVserver.setIdleTimer(idleTimer.getVal());
				else
					_newVserver.resetIdleTimer();
				if (pendingTimeout.getVal() != null)
					_newVserver.setPendingTime(pendingTimeout.getVal());
				else
					_newVserver.resetPendingTime();
				if (parseLength.getVal() != null)
					_newVserver.setParseLength(parseLength.getVal());
				else
					_newVserver.resetParseLength();
				if (maxConns.getVal() != null)
					_newVserver.setMaxConns((int) maxConns.getVal().longValue());
				else
					_newVserver.resetMaxConns();
				if (stickyTimer.getVal() != null)
					_newVserver.setStickyTimer(stickyTimer.getVal());
				else
					_newVserver.resetStickyTimer();
			} catch (DiceException ex) {
				throw new DiceException(ex.getMessage());
			}
			// The checkbox states are copied as they are; URL hash follows the variant's _bValue.
			_newVserver.setAdvertise(advertise.getVal());
			_newVserver.setAdvertiseActive(advertise_active.getVal());

			_newVserver.setPersistent(isPersistent.getVal());
			_newVserver.setUnidirectional(isUniDir.getVal());
			if (urlHashCheck._bValue == true)
				_newVserver.setUrlHash(true);
			else
				_newVserver.setUrlHash(false);

			// With URL Hash on, at least one of the two patterns must contain non-blank text.
			if (urlHashCheck._bValue == true && (begin_pattern.getVal() == null
					|| (begin_pattern.getVal() != null && begin_pattern.getVal().trim().length() == 0))
					&& (end_pattern.getVal() == null
							|| (end_pattern.getVal() != null && end_pattern.getVal().trim().length() == 0))) {
				throw new DiceException("Begin Pattern and End Pattern both can not be empty");
			}

			// The combined trimmed length is checked only when both patterns are non-null; 200
			// plus 20 characters gives 220, which is rejected.
			if (begin_pattern.getVal() != null && end_pattern.getVal() != null
					&& begin_pattern.getVal().trim().length() + end_pattern.getVal().trim().length() > 215) {

				throw new DiceException("Length of Begin and End patterns should not exceed 215 characters");
			}
			if (begin_pattern.getVal() != null) {
				_newVserver.setUrlBigPattern(begin_pattern.getVal());
			} else
				_newVserver.setUrlBigPattern("");
			if (end_pattern.getVal() != null) {
				_newVserver.setUrlEndPattern(end_pattern.getVal());
			} else
				_newVserver.setUrlEndPattern("");

			try {
				// A chosen sticky group also requires a sticky timer; the group text is stored as
				// an integer, and blank stores 0.
				if (sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length() > 0) {
					if (stickyTimer.getVal() == null) {
						throw new DiceException("Please enter Sticky Timer Value");
					}
					String tmp = sticky_grp.getStringVal();
					_newVserver.setStickyGrpID(new Integer(tmp));
				} else
					_newVserver.setStickyGrpID(0);
			} catch (NumberFormatException e) {
				throw new DiceException("The sticky group {0} specified for the virtual server {1} must be between 0 and 255.",
						sticky_grp.getStringVal(), vsName.getVal());
			} catch (DiceException ex) {
				throw new DiceException(ex.getMessage());
			}
			try {
				// A blank reverse group stores 0; non-numeric text is reported with the sticky
				// group message.
				if (reverse_sticky.getStringVal() != null && reverse_sticky.getStringVal().trim().length() > 0) {
					String tmp = reverse_sticky.getStringVal();
					_newVserver.setRevStickyID(new Integer(tmp));
				} else
					_newVserver.setRevStickyID(0);
			} catch (NumberFormatException e) {
				throw new DiceException("The sticky group {0} specified for the virtual server {1} must be between 0 and 255.",
						reverse_sticky.getStringVal(), vsName.getVal());
			}
			// A value of -1 marks a blank field. Offset without length, or a positive length
			// without offset, is rejected. The sum may not exceed 32, so offset 10 with length 30
			// fails; offset must be 0 to 31 and length 1 to 32.
			int loffset = -1;
			int llength = -1;
			if (ssl_offSet.getVal() != null) {
				loffset = ssl_offSet.getVal().intValue();
			}
			if (ssl_length.getVal() != null) {
				llength = ssl_length.getVal().intValue();
			}
			if (loffset >= 0 && llength == -1) {
				throw new DiceException("Please enter SSL Sticky length value");
			}
			if (loffset == -1 && llength > 0) {
				throw new DiceException("Please enter SSL Sticky Offset value");
			}
			if (loffset == -1)
				loffset = 0;
			if (llength == -1)
				llength = 0;
			if (loffset + llength > 32) {
				throw new DiceException("Sum of SSL Sticky Offset and length should not be more than 32.");
			}
			if (ssl_offSet.getVal() != null && (loffset < 0 || loffset > 31)) {
				throw new DiceException("SSL Sticky Offset Value should be between 0 and 31");
			}
			if (ssl_length.getVal() != null && (llength < 1 || llength > 32)) {
				throw new DiceException("SSL Sticky Length Value should be between 1 and 32");
			}

			if ((ssl_offSet.getVal() != null && ssl_length.getVal() != null)) {
				// Offset 0 with length 32 is the pair the fields start with. That pair is written
				// only when the edited vserver already holds a stored length.
				if (((ssl_offSet.getVal().intValue() == 0) && (ssl_length.getVal().intValue() == 32))
						&& (!_isEdit || _modVserver.getLength() <= 0)) {
					// This branch writes nothing, so the vserver keeps whatever offset and length
					// it already had.
					System.out.println("");
				} else {
					if (ssl_offSet.getVal() != null) {
						_newVserver.setOffset(ssl_offSet.getVal().intValue());
					} else {
						_newVserver.resetOffset();
					}
					if (ssl_length.getVal() != null) {
						_newVserver.setLength(ssl_length.getVal().intValue());
					} else {
						_newVserver.resetLength();
					}
				}
			}
			// A blank offset or length resets that value on the vserver.
			if (ssl_offSet.getVal() == null) {
				_newVserver.resetOffset();
			}
			if (ssl_length.getVal() == null) {
				_newVserver.resetLength();
			}

			// Each row with a non-blank address updates the restriction entry returned for that
			// address. Column 1 sets an optional mask, and the text in column 2 is parsed as the
			// exclude flag.
			for (int i = 0; i < clientTableBD.getRowCount(); i++) {
				if (clientTableBD.getValueAt(i, 0) != null) {
					if (clientTableBD.getValueAt(i, 0).toString().trim().length() > 0) {
						RestrictedClients rc = _newVserver
								.getRestrictedClients(new IPAddress(clientTableBD.getValueAt(i, 0).toString()));
						if (clientTableBD.getValueAt(i, 1) != null
								&& clientTableBD.getValueAt(i, 1).toString().trim().length() > 0) {
							rc.setClientIPMask(new Netmask(clientTableBD.getValueAt(i, 1).toString()));
						}
						rc.setClientExclude(new Boolean(clientTableBD.getValueAt(i, 2).toString()));
					}
				}
			}

			// Set policies for the vserver
			if (policyTableBD.getRowCount() != 0) {
				Vector policies = new Vector(10, 5);
				for (int i = 0; i < policyTableBD.getRowCount(); i++) {
					policies.add(policyTableBD.getValueAt(i, 0).toString());
				}
				_newVserver.setPolicyNames(policies);
			}
			if (inserv.getStringVal() != null) {
				if (inserv.getStringVal().indexOf("Out") != -1) {
					_newVserver.setInService(false);
				} else {
					_newVserver.setInService(true);
				}
			}
			// An in-service vserver whose VIP changed is not saved here: a blank DiceException
			// with _isVipModified set jumps to the catch, which asks the user to confirm.
			if (_isEdit) {
				if (_vsModel.isVipModified(_newVserver)) {
					if (_newVserver.isInService()) {
						_isVipModified = true;
						throw new DiceException(" ");
					}
				}
				_vsModel.editVserver(_newVserver);
			} else {
				_vsModel.addVserver(_newVserver);
			}
		} catch (DiceException ex) {
			// Ordinary failures are shown under the Add or Edit title, and returning leaves the
			// dialog open for correction.
			if (!_isVipModified) {
				if (!_isEdit)
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Add Vserver", ex.getMessage());
				else
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Edit Vserver", ex.getMessage());
				return;
			}
			String vname = "";
			if (tmpVs != null)
				vname = tmpVs.getName();
			// Any answer other than yes returns without saving.
			int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Edit Virtual Server",
					"This will take virtual Server out of service before changing virtual settings. Proceed ?");
			if (action != UIDMessageDialog.YES_CLICKED)
				return;
			_isYesClicked = true;
		}
		try {
			// This second save runs only after the confirmation above. It uses tmpVs, which is the
			// same object that was filled in before the signal was thrown. Any failure here is
			// shown, and the dialog stays open.
			if (_isYesClicked) {
				if (tmpVs != null)
					_vsModel.editVserver(tmpVs);
			}
		} catch (Exception ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Edit Vserver", ex.getMessage());
			return;
		}
		// Reached after a successful add or edit, or after a confirmed second save.
		super.doOK();
	}

	/**
	 * Sets enable and visibility states from the address and the protocol text. Later blocks
	 * override earlier ones, so TCP ends with the TCP port and service type shown, UDP with the
	 * UDP ones, and any other text with the TCP port shown but disabled beside the ANY service
	 * type.
	 */
	public void setVipFields() {
		// Without an address, every protocol-related field is disabled; doOK likewise skips them.
		if (vip.getVal() != null) {
			protocol.setEnabled(true);
			port_tcp.setEnabled(true);
			port_udp.setEnabled(true);
			servtype_tcp.setEnabled(true);
			servtype_udp.setEnabled(true);
			servtype_any.setEnabled(true);
		} else {
			protocol.setEnabled(false);
			port_tcp.setEnabled(false);
			port_udp.setEnabled(false);
			servtype_tcp.setEnabled(false);
			servtype_udp.setEnabled(false);
			servtype_any.setEnabled(false);
		}
		if (protocol.getStringVal().equals("TCP (6)")) {
			servtype_tcp.setVisible(true);
			servtype_udp.setVisible(false);
			servtype_any.setVisible(false);
		} else if (protocol.getStringVal().equals("UDP (17)")) {
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(true);
			servtype_any.setVisible(false);
		} else {
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(false);
			servtype_any.setVisible(true);
		}
		if (protocol.getStringVal().equals("TCP (6)")) {
			port_tcp.setVisible(true);
			port_udp.setVisible(false);
		} else if (protocol.getStringVal().equals("UDP (17)")) {
			port_tcp.setVisible(false);
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(true);
			servtype_any.setVisible(false);
		} else {
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(false);
			servtype_any.setVisible(true);
		}
		if (protocol.getStringVal().equals("TCP (6)")) {
			port_tcp.setVisible(true);
			port_udp.setVisible(false);
		} else if (protocol.getStringVal().equals("UDP (17)")) {
			port_tcp.setVisible(false);
			port_udp.setVisible(true);
		} else if (protocol.getStringVal().indexOf("ANY") != -1) {
			port_tcp.setVisible(true);
			port_tcp.setEnabled(false);
			port_udp.setVisible(false);

		} else {
			port_tcp.setVisible(true);
			port_tcp.setEnabled(false);
			port_udp.setVisible(false);
		}

		// Applied last so that it overrides the enabling at the top for the listed IOS version
		// strings.
		if (_systemModel._iosVersion.equals("12.1(13)E") || _systemModel._iosVersion.equals("12.2(14)SY")
				|| _systemModel._iosVersion.equals("12.2(14)SX1")) {
			servtype_any.setEnabled(false);
		}
	}

	/**
	 * Builds the default server farm selector field and its menu.
	 */
	@SneakyThrows
	private void constructServerFarmName() {
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");

		// The array is final so the anonymous actions can switch the Clear item, vsOps[2], on and
		// off.
		final ActionMenuItemBD[] vsOps = new ActionMenuItemBD[3];
		vsOps[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				String farms[] = _sfModel.getFarmNames();
				ServerFarmSelectDlg dlg = new ServerFarmSelectDlg(_device, farms);
				dlg.open();
				// The chosen farm is applied only when the sub-dialog returns action 0.
				if (dlg.getAction() == 0) {
					String selName = dlg.value;
					// Rejects a primary that matches the current backup after trimming, and keeps
					// the previous choice.
					if (_bsfarmName != null && _bsfarmName.trim().equals(selName.trim())) {
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Add Backup ServerFarm",
								"Server Farm and Backup Server Farm can not be same.\nPlease select different Server Farm.");
						return;
					}
					_sfarmName = selName;
					sf.setVal(_sfarmName);
					// A chosen primary enables the backup selector and the Clear item; backup
					// sticky and thresholds follow whether a backup is already set.
					bcksf.setEnabled(true);
					vsOps[2].setEnabled(true);
					if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
						bckup_sticky.setEnabled(true);
						threshold_inservice.setEnabled(true);
						threshold_outservice.setEnabled(true);
					} else {
						bckup_sticky.setEnabled(false);
						threshold_inservice.setEnabled(false);
						threshold_outservice.setEnabled(false);
					}
				}
			}
		};
		vsOps[0].setLabel("Select Server Farm...");
		vsOps[0].setAlias("Select Server Farm...");

		vsOps[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				ServerFarm nsf = new ServerFarm();
				ServerFarmDlg dlg = new ServerFarmDlg(_device, _sfModel, _rsModel, _mapModel, _poolModel, nsf, true,
						false);
				dlg.open();
				if (dlg.getAction() == 0 && dlg._name.getVal() != null) {
					// A newly created farm is stored trimmed and upper-cased, so " web1 " becomes
					// "WEB1".
					_sfarmName = dlg._name.getVal().trim().toUpperCase();
					sf.setVal(_sfarmName);
					vsOps[2].setEnabled(true);
					bcksf.setEnabled(true);
					if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
						bckup_sticky.setEnabled(true);
						threshold_inservice.setEnabled(true);
						threshold_outservice.setEnabled(true);
					} else {
						bckup_sticky.setEnabled(false);
						threshold_inservice.setEnabled(false);
						threshold_outservice.setEnabled(false);
					}
				}
			}
		};
		vsOps[1].setLabel("Create Server Farm...");
		vsOps[1].setAlias("Create Server Farm...");

		vsOps[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				// Clearing empties the field and its name, disables this item, and disables the
				// backup fields. The backup value stays, but doOK clears it while the primary is
				// blank.
				_sfarmName = "";
				sf.setVal(_sfarmName);
				setEnabled(false);
				// Clearing the server farm also disables the backup server farm fields
				bcksf.setEnabled(false);
				bckup_sticky.setEnabled(false);
				threshold_inservice.setEnabled(false);
				threshold_outservice.setEnabled(false);
			}
		};
		vsOps[2].setLabel("Clear Server Farm");
		vsOps[2].setAlias("Clear Server Farm");

		MenuBD addVsMenu = new MenuBD();
		addVsMenu._items = vsOps;
		// With no farms at all, Select is disabled; a null farm list leaves it enabled.
		if (_sfModel.getFarmNames() != null) {
			if (_sfModel.getFarmNames().length == 0)
				addVsMenu._items[0].setEnabled(false);
		}

		menu._menu = addVsMenu;
		sf = new SelectorFieldBD();
		sf._menuBtn = menu;
		sf.setAlias("Default Server Farm");
		sf._options.incl(FieldOption.UNEDITABLE);
		sf.setWidth("123456789012345");
		// Reads the vserver passed to the constructor in both modes, so that argument must be
		// non-null.
		if ((_modVserver.getServerFarm() == null)
				|| ((_modVserver.getServerFarm() != null) && (_modVserver.getServerFarm().trim().length() == 0))) {
			vsOps[2].setEnabled(false);
		} else {
			vsOps[2].setEnabled(true);
		}
		if (sf.getStringVal() != null && sf.getStringVal().trim().length() > 0) {
			vsOps[2].setEnabled(true);
		}
	}

	/**
	 * Builds the backup server farm selector field and its menu.
	 */
	@SneakyThrows
	private void constructBckServerFarmName() {
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		final ActionMenuItemBD[] vsOps = new ActionMenuItemBD[3];
		vsOps[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				String farms[] = _sfModel.getFarmNames();
				ServerFarmSelectDlg dlg = new ServerFarmSelectDlg(_device, farms);
				dlg.open();
				if (dlg.getAction() == 0) {
					String selName = dlg.value;
					// Nothing is applied unless both the chosen name and the recorded primary name
					// are non-null; a match with the primary is refused.
					if (selName != null && _sfarmName != null) {
						if (selName.trim().equals(_sfarmName.trim())) {
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Add Backup ServerFarm",
									"Server Farm and Backup Server Farm can not be same.\nPlease select different Server Farm.");
							return;
						}
						_bsfarmName = selName;
						bcksf.setVal(_bsfarmName);
						vsOps[2].setEnabled(true);
						if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
							bckup_sticky.setEnabled(true);
							threshold_inservice.setEnabled(true);
							threshold_outservice.setEnabled(true);
						} else {
							bckup_sticky.setEnabled(false);
							threshold_inservice.setEnabled(false);
							threshold_outservice.setEnabled(false);
						}
					}
				}
			}
		};
		vsOps[0].setLabel("Select Server Farm...");
		vsOps[0].setAlias("Select Server Farm...");

		vsOps[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				ServerFarm nsf = new ServerFarm();
				ServerFarmDlg dlg = new ServerFarmDlg(_device, _sfModel, _rsModel, _mapModel, _poolModel, nsf, true,
						false);
				dlg.open();
				if (dlg.getAction() == 0 && dlg._name.getVal() != null) {
					// Upper-cased and trimmed like the primary; this path does not compare the
					// name with the primary, though doOK does.
					_bsfarmName = dlg._name.getVal().trim().toUpperCase();
					bcksf.setVal(_bsfarmName);
					vsOps[2].setEnabled(true);
					if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
						bckup_sticky.setEnabled(true);
						threshold_inservice.setEnabled(true);
						threshold_outservice.setEnabled(true);
					} else {
						bckup_sticky.setEnabled(false);
						threshold_inservice.setEnabled(false);
						threshold_outservice.setEnabled(false);
					}

				}
			}
		};
		vsOps[1].setLabel("Create Server Farm...");
		vsOps[1].setAlias("Create Server Farm...");

		vsOps[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				_bsfarmName = "";
				bcksf.setVal(_bsfarmName);
				// Clearing the backup disables this item and the fields that depend on a backup.
				setEnabled(false);
				bckup_sticky.setEnabled(false);
				threshold_inservice.setEnabled(false);
				threshold_outservice.setEnabled(false);
			}
		};
		vsOps[2].setLabel("Clear Server Farm");
		vsOps[2].setAlias("Clear Server Farm");

		MenuBD addVsMenu = new MenuBD();
		addVsMenu._items = vsOps;
		if (_sfModel.getFarmNames() != null) {
			if (_sfModel.getFarmNames().length == 0)
				addVsMenu._items[0].setEnabled(false);
		}
		menu._menu = addVsMenu;
		bcksf = new SelectorFieldBD();
		bcksf._menuBtn = menu;
		bcksf.setAlias("Server Farm");
		bcksf._options.incl(FieldOption.UNEDITABLE);
		bcksf.setWidth("123456789012345");
		// Like the primary builder, this reads the constructor's vserver in both modes.
		if ((_modVserver.getBackupServerFarm() == null)
				|| ((_modVserver.getBackupServerFarm() != null) && (_modVserver.getBackupServerFarm().trim().length() == 0))) {
			vsOps[2].setEnabled(false);
		} else {
			vsOps[2].setEnabled(true);
		}
		if (bcksf.getStringVal() != null && bcksf.getStringVal().trim().length() > 0) {
			vsOps[2].setEnabled(true);
		}
	}

	/**
	 * Builds the sticky group selector and its Select, Create and Clear menu; selecting or
	 * creating a group also sets up the sticky mask from that group.
	 */
	private void constructStickyGroup() {
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");

		final ActionMenuItemBD[] vsOps = new ActionMenuItemBD[3];
		vsOps[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				StickySelectDlg dlg = new StickySelectDlg(_device, _stickyModel);
				dlg.open();
				// An empty value means nothing was picked, and the field is left unchanged.
				if (dlg.getAction() == 0 && !dlg.value.equals("")) {
					_stickyGrp = dlg.value;
					sticky_grp.setVal(_stickyGrp);
					vsOps[2].setEnabled(true);
					if (sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length() > 0
							&& _stickyModel.isStickyExist(new Integer(sticky_grp.getStringVal()))) {
						StickyData sgdata = (StickyData) _stickyModel
								.getStickyObject(new Integer(sticky_grp.getStringVal()));
						// A netmask-type group enables the mask field and fills in the group's
						// mask; any other type disables the field and blanks it.
						if (sgdata.getType() == SGType.netmask) {
							sticky_mask.setEnabled(true);
							sticky_mask.setVal(sgdata.getMask().toString());
						} else {
							sticky_mask.setEnabled(false);
							sticky_mask.setVal("");
						}
					}
				}
			}
		};
		vsOps[0].setLabel("Select Sticky Group...");
		vsOps[0].setAlias("Select Sticky Group...");

		vsOps[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				StickyData sD = new StickyData();
				// The new group is written into sD by the sub-dialog, and its ID becomes the field
				// value.
				StickyDlg dlg = new StickyDlg(_device, _stickyModel, sD, SGType.all, false);
				dlg.open();
				if (dlg.getAction() == 0) {
					_stickyGrp = sD.getID() + "";
					sticky_grp.setVal(_stickyGrp);
					vsOps[2].setEnabled(true);
					if (sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length() > 0
							&& _stickyModel.isStickyExist(new Integer(sticky_grp.getStringVal()))) {
						StickyData sgdata = (StickyData) _stickyModel
								.getStickyObject(new Integer(sticky_grp.getStringVal()));
						if (sgdata.getType() == SGType.netmask) {
							sticky_mask.setEnabled(true);
							sticky_mask.setVal(sgdata.getMask().toString());
						} else {
							sticky_mask.setEnabled(false);
							sticky_mask.setVal("");
						}
					}
				}
			}
		};
		vsOps[1].setLabel("Create Sticky Group...");
		vsOps[1].setAlias("Create Sticky Group...");

		vsOps[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {

				// Clearing empties the group only; the mask field keeps its value and state.
				sticky_grp.setVal("");
				setEnabled(false);

			}
		};
		vsOps[2].setLabel("Clear Sticky Group");
		vsOps[2].setAlias("Clear Sticky Group");

		MenuBD addVsMenu = new MenuBD();
		addVsMenu._items = vsOps;
		// With no groups of any type, Select is disabled.
		if (_stickyModel.getKeySet(SGType.all) != null) {

			if (_stickyModel.getKeySet(SGType.all).length == 0)
				addVsMenu._items[0].setEnabled(false);
		}
		// The Clear item starts enabled only when the constructor's vserver has a positive group
		// ID.
		if (_modVserver.getStickyGrpID() > 0) {
			addVsMenu._items[2].setEnabled(true);
		} else {
			addVsMenu._items[2].setEnabled(false);
		}

		menu._menu = addVsMenu;
		sticky_grp = new SelectorFieldBD();
		sticky_grp._menuBtn = menu;
		sticky_grp.setAlias("Sticky Group");
		sticky_grp._options.incl(FieldOption.UNEDITABLE);
		sticky_grp.setWidth("1234");
		if (sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length() > 0) {
			vsOps[2].setEnabled(true);
		}
	}

	/**
	 * Same menu as the sticky group but without any mask handling.
	 */
	private void constructReverseStickyGroup() {
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");

		final ActionMenuItemBD[] vsOps = new ActionMenuItemBD[3];
		vsOps[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				StickySelectDlg dlg = new StickySelectDlg(_device, _stickyModel);
				dlg.open();
				// The Clear item is enabled as soon as the select dialog closes, whatever the user
				// chose.
				vsOps[2].setEnabled(true);
				if (dlg.getAction() == 0 && !dlg.value.equals("")) {
					_revstickyGrp = dlg.value;
					reverse_sticky.setVal(_revstickyGrp);

				}
			}
		};
		vsOps[0].setLabel("Select Sticky Group...");
		vsOps[0].setAlias("Select Sticky Group...");

		vsOps[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				StickyData sD = new StickyData();
				StickyDlg dlg = new StickyDlg(_device, _stickyModel, sD, SGType.all, false);
				dlg.open();
				if (dlg.getAction() == 0) {
					_revstickyGrp = sD.getID() + "";
					reverse_sticky.setVal(_revstickyGrp);
					vsOps[2].setEnabled(true);
				}
			}
		};
		vsOps[1].setLabel("Create Sticky Group...");
		vsOps[1].setAlias("Create Sticky Group...");

		vsOps[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {

				reverse_sticky.setVal("");
				setEnabled(false);

			}
		};
		vsOps[2].setLabel("Clear Sticky Group");
		vsOps[2].setAlias("Clear Sticky Group");

		MenuBD addVsMenu = new MenuBD();
		addVsMenu._items = vsOps;
		if (_stickyModel.getKeySet(SGType.all) != null) {
			if (_stickyModel.getKeySet(SGType.all).length == 0)
				addVsMenu._items[0].setEnabled(false);
		}
		// The Clear item starts from the constructor's vserver, whose reverse group ID must be
		// positive to enable it.
		if (_modVserver.getRevStickyID() > 0) {
			addVsMenu._items[2].setEnabled(true);
		} else {
			addVsMenu._items[2].setEnabled(false);
		}

		menu._menu = addVsMenu;
		reverse_sticky = new SelectorFieldBD();
		reverse_sticky._menuBtn = menu;
		reverse_sticky.setAlias("Reverse Sticky Group");
		reverse_sticky._options.incl(FieldOption.UNEDITABLE);

		reverse_sticky.setWidth("1234");
		if (reverse_sticky.getStringVal() != null && reverse_sticky.getStringVal().trim().length() > 0) {
			vsOps[2].setEnabled(true);
		}
	}

	/**
	 * Loads a class by name; a missing class is rethrown as NoClassDefFoundError with the
	 * ClassNotFoundException as its cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
