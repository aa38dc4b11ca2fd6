/*
 * Builds and runs a form for adding or editing one wireless network of a WLSM service, in three
 * groups: tunnel details, tunnel source and DHCP options. The constructor only caches the device
 * and models, so constructUI must be called before any other method, because it creates every
 * field the others read and write. Two selection callbacks, tunnelSelected and networkIdSelected,
 * refill or clear the fields as the user picks items. validateNetworkData checks the required
 * input, and getData copies the fields into a new WirelessNetwork and passes it to the service.
 * The source radio index (0 loopback, 1 port, 2 SVI, 3 IP address) must mean the same thing in
 * constructSourceGroup, populateSrc, getData and validateNetworkData.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.HelperAddress;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.LoopbackSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.NetworkIdSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.NetworkIdSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.SVISelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TunnelInterfaceSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TunnelSelListener;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPool;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.dice.pkgs.features.dhcp.ui.DHCPPoolSelector;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

/**
 * Acts as the listener for both the tunnel selector and the network-id selector, so picking an
 * item in either one refills this panel's fields.
 */
public class WLSMPanel extends GroupBD implements TunnelSelListener, NetworkIdSelListener {
	Device _device;
	InterfaceModel _intfModel;
	InterfaceModel _cloneIm;
	VlanModel _cloneVm;
	DHCPPoolModel _dpm;
	Interface _selectedIntf;
	private C6KWLSM _wlsm;
	WirelessNetwork[] _wnArr;

	/**
	 * Dialog modes held in _dlgType: EDIT makes the id and tunnel fields read-only and loads data,
	 * WIZ swaps the id field for a selector, and WIZ_TEMP builds the source selectors on the
	 * cloned models.
	 */
	public static final int ADD = 1;
	public static final int EDIT = 2;
	public static final int WIZ = 3;
	public static final int WIZ_TEMP = 4;
	/**
	 * Passed to setWidth for every IP address field so they all get the same width.
	 */
	public static final String IpAddress_Sample_String = "255.255.255.255";

	public int _dlgType;

	public IntegerFieldBD _nwId;
	public NetworkIdSelector _nwIdSelector;
	public StringFieldBD _desc;

	public TunnelInterfaceSelector _tunnelIntfNum;
	public IntegerFieldBD _intMTU;
	public IPAddressFieldBD _tunnelIpAddr;
	public NetmaskComboField _mask;

	public BooleanFieldBD _allowBroadcast;
	LoopbackSelector _loopbackSelector;
	SelectorFieldBD _interfaceSelector;
	PortSelector _ps;

	VariantBD _tunnelSrcVariant;
	ComboValue _tunnelSrcValue;
	IPAddressFieldBD _srcIPAddressFld;
	SVISelector _sviSelector;
	ComboValue _dhcpOptionsVal;
	VariantBD _dhcpOptionsCombo;
	DHCPPoolSelector _dhcpPoolSelector;
	public HelperAddress _helperAddress; 
	public BooleanFieldBD _allowStaticIp;
	public BooleanFieldBD _snoopDhcp;
	/**
	 * Network id of the entry being edited; it stays -1 until the constructor, getData or
	 * networkIdSelected sets it.
	 */
	int _nw = -1;

	/**
	 * Exceptions from the DHCP model lookup or the wait are logged and not rethrown, so the panel
	 * is still built even if _dpm is not ready.
	 */
	public WLSMPanel(C6KWLSM wlsm, int nw, int type) {
		super();
		_nw = nw;
		_dlgType = type;
		_wlsm = wlsm;
		_device = _wlsm.getServices()._device;
		_intfModel = (InterfaceModel) _device
				.lookupModel(InterfaceModel.class);
		try {
			_dpm = (DHCPPoolModel) _device
					.lookupModel(DHCPPoolModel.class);
			// Blocks until the DHCP pool model reaches CONSTRUCTED, so later pool lookups by IP
			// see the loaded pools.
			_dpm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception ex) {
			Log.printStackTrace(ex);
		}

	}

	public boolean isWLSMPanelDirty() {
		return false;
	}

	/**
	 * The three groups must exist before populateData runs, since it writes into fields from all
	 * of them; data is loaded here only in EDIT mode.
	 */
	public void constructUI() {
		add(constructTunnelGrp());
		add(constructSourceGroup());
		add(constructDHCPOptions());
		setHelpTag("wls_view_add_net");
		if (_dlgType == EDIT) {
			this.populateData();
		}
	}

	/*
	 * Constructs the basic Mobility Tunnel Interface related data
	 */
	private GroupBD constructTunnelGrp() {
		// Anonymous subclass that keeps a 2-pixel inset and zero vertical weight, so this group
		// does not stretch when the dialog is resized vertically.
		GroupBD tunnelDetails = new GroupBD() {
			public void adjustConstraints() {
				_layoutConstraints.setInsets(2, 2, 2, 2).setWeighty(0);
			}
		};
		tunnelDetails.setLabel("Tunnel Details");
		tunnelDetails._layoutMode = Orientation.HORIZONTAL;

		// In WIZ the id comes from a selector that calls networkIdSelected on this panel, so _nwId
		// stays null in that mode and no code may read it then.
		if (_dlgType == WIZ) {
			_nwIdSelector = new NetworkIdSelector(_wlsm);
			_nwIdSelector._networkId.setLabelWidth("Network ID:    ");
			_nwIdSelector._networkId.setWidth("TunnelID444");
			_nwIdSelector._listener = this;

		} else {
			_nwId = new IntegerFieldBD();
			_nwId.setAlias(" Network ID");
			_nwId.setWidth("ID444");
			_nwId.setLabelWidth("Network ID: ");
			// The network id cannot change once the entry exists, so it is read-only in EDIT.
			if (_dlgType == EDIT) {
				_nwId._options.incl(FieldOption.READONLY);
			}
		}
		GroupBD leftGrp = new GroupBD();
		if (_dlgType == WIZ) {
			leftGrp.add(_nwIdSelector);
		} else {
			leftGrp.add(_nwId);
		}
		// Choosing a tunnel calls tunnelSelected, which fills the remaining fields from the
		// existing tunnel interface.
		_tunnelIntfNum = new TunnelInterfaceSelector(_device);
		_tunnelIntfNum._interface.setLabelWidth("Network ID:     ");
		_tunnelIntfNum._interface.setWidth("TunnelID444");
		_tunnelIntfNum._listener = this;
		if (_dlgType == EDIT) {
			_tunnelIntfNum._interface._options.incl(FieldOption.READONLY);
		}
		leftGrp.add(_tunnelIntfNum);

		_tunnelIpAddr = new IPAddressFieldBD();
		_tunnelIpAddr.setAlias(" IP Address");
		_tunnelIpAddr.setWidth(IpAddress_Sample_String);
		_tunnelIpAddr.setLabelWidth("Network ID: ");
		leftGrp.add(_tunnelIpAddr);

		_allowBroadcast = new BooleanFieldBD();
		_allowBroadcast.setAlias("Broadcast Capability");
		// Broadcast, MTU, mobility trust and snooping start at the same defaults that clear()
		// restores.
		_allowBroadcast.setVal(true);
		leftGrp.add(_allowBroadcast);

		GroupBD rightGrp = new GroupBD();
		_desc = new StringFieldBD();
		_desc.setAlias("Description");
		_desc.setWidth("for wireless network 34");
		rightGrp.add(_desc);

		_intMTU = new IntegerFieldBD();
		_intMTU.setAlias("Interface MTU");
		_intMTU.setWidth("ID444");
		// DEF_TUNNEL_MTU is also the limit above which getData shows a fragmentation warning.
		_intMTU.setVal(TunnelInterface.DEF_TUNNEL_MTU);
		rightGrp.add(_intMTU);

		_mask = new NetmaskComboField(new String[] { "255.0.0.0",
				"255.255.0.0", "255.255.255.0" });
		rightGrp.add(_mask);

		tunnelDetails.add(leftGrp);
		tunnelDetails.add(rightGrp);

		return tunnelDetails;
	}

	/*
	 * Constructs the Tunnel Source Information
	 */

	private GroupBD constructSourceGroup() {
		GroupBD tunnelSrcGrp = new GroupBD();
		tunnelSrcGrp.setLabel("Tunnel Source Details");

		GroupBD loopbackGrp = new GroupBD();
		loopbackGrp._layoutMode = Orientation.HORIZONTAL;
		// In WIZ_TEMP the loopback and SVI selectors are built on the cloned interface and VLAN
		// models, not on the device's live models.
		if (_dlgType == WIZ_TEMP) {
			_loopbackSelector = new LoopbackSelector(_device, _cloneIm, false);
		} else {
			_loopbackSelector = new LoopbackSelector(_device, false);
		}
		_loopbackSelector.setWidth(IpAddress_Sample_String);
		loopbackGrp.add(_loopbackSelector);

		GroupBD interfaceGrp = new GroupBD();
		_interfaceSelector = new SelectorFieldBD();
		// Opens a port selector limited to one port. _ps and _selectedIntf change only when a port
		// is actually chosen, so cancelling keeps the earlier choice.
		_interfaceSelector._menuBtn = new MenuButtonBD() {
			public void m$action() {
				PortSelector ps = new PortSelector(_intfModel, null, null);
				ps._psGrp.setMaxNoOfSelectedPorts(1);
				ps.open();
				Interface[] intfs = ps._psGrp.getSelectedPorts();
				if (intfs != null && intfs.length > 0) {
					// _ps is kept so that getData and validateNetworkData can read the chosen port
					// again.
					_ps = ps;
					_selectedIntf = intfs[0];
					_interfaceSelector.setVal(_selectedIntf._name);
				}
			}
		};
		_interfaceSelector._menuBtn.setLabel("...");
		_interfaceSelector.setAlias("Selected Port");
		_interfaceSelector.setWidth("xxxxGigabitEhternet16/16xxxx");
		// UNEDITABLE means the port name can be set only through the "..." button or by
		// populateSrc.
		_interfaceSelector._options.incl(FieldOption.UNEDITABLE);
		interfaceGrp.add(_interfaceSelector);

		GroupBD srcIpAddrGrp = new GroupBD();
		_srcIPAddressFld = new IPAddressFieldBD();
		_srcIPAddressFld.setAlias(" IP Address");
		_srcIPAddressFld.setWidth(IpAddress_Sample_String);
		srcIpAddrGrp.add(_srcIPAddressFld);

		GroupBD sviGrp = new GroupBD();
		if (_dlgType == WIZ_TEMP) {
			_sviSelector = new SVISelector(_device, _cloneIm, _cloneVm, false);
		} else {
			_sviSelector = new SVISelector(_device, false);
		}
		sviGrp.add(_sviSelector);

		// The option order must match the _groups order: "Ports" (index 1) shows interfaceGrp and
		// "IP Address" (index 3) shows srcIpAddrGrp.
		String[] toptions = new String[] { "Loopback", "Ports", "SVI",
				"IP Address" };
		_tunnelSrcValue = new ComboValue();
		_tunnelSrcValue.add(toptions);

		_tunnelSrcVariant = new VariantBD();
		_tunnelSrcVariant._type = VariantType.RADIO;
		_tunnelSrcVariant._value = _tunnelSrcValue;
		_tunnelSrcVariant._groups = new GroupBD[4];
		_tunnelSrcVariant._groups[0] = loopbackGrp;
		_tunnelSrcVariant._groups[1] = interfaceGrp;
		_tunnelSrcVariant._groups[2] = sviGrp;
		_tunnelSrcVariant._groups[3] = srcIpAddrGrp;

		tunnelSrcGrp.add(_tunnelSrcVariant);
		return tunnelSrcGrp;
	}

	/*
	 * Constructs the Basic information relevant to the DHCP
	 */
	private GroupBD constructDHCPOptions() {
		GroupBD dhcpGroup = new GroupBD();
		dhcpGroup.setLabel("DHCP Options");
		dhcpGroup._layoutMode = Orientation.VERTICAL;

		GroupBD mobOptions = new GroupBD() {
			public void adjustConstraints() {
				_layoutConstraints.setWeightx(0);
				_layoutConstraints.setWeighty(0);
				_layoutConstraints.setInsets(0, 0, 0, 0);
			}
		};

		mobOptions._layoutMode = Orientation.HORIZONTAL;
		_allowStaticIp = new BooleanFieldBD();
		_allowStaticIp.setAlias("Mobility Trust");
		_allowStaticIp.setVal(true);		
		mobOptions.add(_allowStaticIp);
		
		_snoopDhcp = new BooleanFieldBD();
		_snoopDhcp.setAlias("DHCP Snooping");
		_snoopDhcp.setVal(true);		
		mobOptions.add(_snoopDhcp);
		dhcpGroup.add(mobOptions);
		
		// Index 0 "Local" shows the DHCP pool selector and index 1 "External" shows the helper
		// address; getData checks the pool only for index 0.
		String[] doptions = new String[] { "Local", "External" };
		_dhcpOptionsVal = new ComboValue();
		_dhcpOptionsVal.add(doptions);

		GroupBD dhcpExternalGrp = new GroupBD();
		// Starts with no tunnel interface; populateDHCP sets one when an existing tunnel is
		// loaded.
		_helperAddress = new HelperAddress(null);
		dhcpExternalGrp.add(_helperAddress);

		GroupBD dhcpLocalGrp = new GroupBD();
		_dhcpPoolSelector = new DHCPPoolSelector(_device);
		dhcpLocalGrp.add(_dhcpPoolSelector);

		_dhcpOptionsCombo = new VariantBD() {
			public void adjustConstraints() {
				_layoutConstraints.setInsets(0, 0, 0, 0);
			}
		};
		_dhcpOptionsCombo._type = VariantType.RADIO;
		_dhcpOptionsCombo._value = _dhcpOptionsVal;
		_dhcpOptionsCombo._groups = new GroupBD[2];
		_dhcpOptionsCombo._groups[0] = dhcpLocalGrp;
		_dhcpOptionsCombo._groups[1] = dhcpExternalGrp;

		dhcpGroup.add(_dhcpOptionsCombo);

		return dhcpGroup;
	}

	/* 
	 * populates data for edit
	 * */
	public void populateData() {
		// Looks the network up by _nw. If none is found, the form is reset rather than left with
		// stale values.
		WirelessNetwork wn = _wlsm.getWirelessNetwork(_nw);
		if (wn != null) {
			// _nwId is not created in WIZ mode, so it is skipped there.
			if (_dlgType != WIZ) {
				_nwId.setVal(wn._wNwId);
			}
			_tunnelIntfNum._interface.setVal(wn._tunnelName);
			// The mask is loaded only together with an IP address; a network without a tunnel IP
			// keeps whatever mask the field already holds.
			if (wn._tunnelIpAddress != null) {
				_tunnelIpAddr.setVal(wn._tunnelIpAddress);
				_mask.setVal(wn._tunnelMask.toString());
			}

			_allowBroadcast.setVal(wn._broadcast);
			_desc.setVal(wn._description);
			_intMTU.setVal(wn._intMTU);
			populateSrc(wn._srcName);
			populateDHCP(wn);
		} else {
			clear();
		}
	}

	private void populateDHCP(WirelessNetwork wn) {
		// Finds the tunnel interface by its name in the live interface model and casts it, so the
		// name must refer to a TunnelInterface.
		TunnelInterface ti = (TunnelInterface) _intfModel.getIntf(wn._tunnelName);
		populateDHCP(ti);
	}

	private void populateDHCP(TunnelInterface tunnelInterface) {
		_helperAddress.setTunnelInterface(tunnelInterface);
		_allowStaticIp.setVal(tunnelInterface.isMobilityTrusted());
		_snoopDhcp.setVal(tunnelInterface.isDhcpSnoopPktsAllowed());
		// The pool is found by the tunnel's primary IP. If no pool matches, the pool selector
		// keeps its earlier value.
		if ( tunnelInterface.getPrimIpAddr() != null && _dpm.getDHCPPool(tunnelInterface.getPrimIpAddr()) != null) {
			_dhcpPoolSelector.setVal(_dpm.getDHCPPool(tunnelInterface.getPrimIpAddr()).getName());
		}
	}

	private void populateSrc(String srcName) {
		try {
			if (srcName != null) {
				if (srcName.toLowerCase().startsWith("loopback")) {
					_tunnelSrcVariant.showIndex(0);
					_loopbackSelector.setVal(srcName);
				} else if (srcName.toLowerCase().startsWith("vlan")) {
					_tunnelSrcVariant.showIndex(2);
					_sviSelector.setVal(srcName);
				} else if (IPAddress.isLegalIPAddress(srcName)) {
					_tunnelSrcVariant.showIndex(3);
					_srcIPAddressFld.setVal(new IPAddress(srcName));
				} else {
					_tunnelSrcVariant.showIndex(1);
					// Dropping _ps makes getData look the port up by the name typed here, not by
					// an earlier dialog selection.
					_ps = null;
					_interfaceSelector.setVal(srcName);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the fields from an existing tunnel interface when one is picked. A null mask clears
	 * the mask field, and refresh() redraws the panel in both branches.
	 */
	public void populateTunnelInfo(TunnelInterface tunnelInterface) {
		if (tunnelInterface != null) {
			_tunnelIpAddr.setVal(tunnelInterface.getPrimIpAddr());
			_mask.setVal(tunnelInterface.getPrimMask() == null ? null
					: tunnelInterface.getPrimMask().toString());
			_desc.setVal(tunnelInterface._description);
			_allowBroadcast.setVal(tunnelInterface.isMobilityBroadcastAllowed());
			_intMTU.setVal(tunnelInterface.getIpMtu());
			populateSrc(tunnelInterface.getTunnelSrc());
			populateDHCP(tunnelInterface);
			refresh();
		} else {
			clear();
			refresh();
		}
	}

	/**
	 * Resets to the construction defaults. It leaves the network id, the tunnel selector, the DHCP
	 * pool selector and both radio choices unchanged.
	 */
	public void clear() {
		_tunnelIpAddr.setVal(null);
		_mask.setVal(null);
		_desc.setVal(null);
		_intMTU.setVal(TunnelInterface.DEF_TUNNEL_MTU);
		_allowBroadcast.setVal(true);
		_allowStaticIp.setVal(true);
		_snoopDhcp.setVal(true);
		_loopbackSelector.setVal(null);
		_ps = null;
		_interfaceSelector.setVal(null);
		_srcIPAddressFld.setVal(null);
		_sviSelector.setVal(null);
		_helperAddress.clear();
	}

	/*
	 * Reads the Mobility Interface data provided by the user and adds or
	 * edits the wireless network; throws Exception when wrong input is given
	 */
	public void getData() throws Exception {
		// Builds a new WirelessNetwork from the fields. It reads the values without checking them,
		// so validateNetworkData should be called first.
		WirelessNetwork wn = new WirelessNetwork();
		if (_dlgType == WIZ) {
			// The wizard selector gives the id as a string; a non-numeric value makes parseInt
			// throw NumberFormatException, which this method passes on.
			_nw = Integer.parseInt(_nwIdSelector.networkId);
			wn._wNwId = _nw;
		} else {
			_nw = _nwId.getVal();
			wn._wNwId = _nwId.getVal();
		}
		wn._tunnelName = _tunnelIntfNum._interface.getVal();
		wn._tunnelIpAddress = _tunnelIpAddr.getVal();
		wn._tunnelMask = new Netmask(_mask.getStringVal());
		int mtu = _intMTU.getVal();
		// Only a warning: with MTU 1500 and a default of 1476 the dialog is shown, but 1500 is
		// still stored in the next step.
		if (mtu > TunnelInterface.DEF_TUNNEL_MTU) {
			UIDMessageDialog
					.showErrorDialog(
							UIDMessageDialog.ERROR,
							_engine.getMainFrame(),
							"IP MTU Warning",
							"IP MTU value more than 1476 is not recommended and will result in fragmentation of GRE packets.");
		}
		wn._intMTU = _intMTU.getVal();
		wn._description = _desc.getVal();
		wn._broadcast = _allowBroadcast.getVal();

		// Reads the source according to the radio. For a loopback, the selector is committed and
		// the IP and mask are copied only when the name is non-empty and refers to an L3
		// interface.
		int idx = _tunnelSrcVariant.i$getCurrIdx();
		if (idx == 0) {
			wn._srcName = _loopbackSelector.getVal();
			Interface srcIntf = null;
			if (wn._srcName != null && wn._srcName.length() > 0) {
				_loopbackSelector.commit();
				srcIntf = _intfModel.getIntf(wn._srcName);
			}

			if (srcIntf != null && srcIntf instanceof L3Interface) {
				wn._srcIpAddress = ((L3Interface) srcIntf).getPrimIpAddr();
				wn._srcMask = ((L3Interface) srcIntf).getPrimMask();
			}
		} else if (idx == 1) {
			// Prefers the port chosen in the dialog and falls back to looking up the typed name.
			// If neither is set, _srcName stays unset.
			if (_ps != null) {
				Interface[] inter = _ps._psGrp.getSelectedPorts();
				if (inter[0] instanceof L3Interface) {
					wn._srcIpAddress = ((L3Interface) inter[0]).getPrimIpAddr();
					wn._srcMask = ((L3Interface) inter[0]).getPrimMask();
				}
				wn._srcName = inter[0]._name;
			} else if (_interfaceSelector.getVal() != null
					&& _interfaceSelector.getVal().length() > 0) {
				Interface intf = _intfModel.getIntf(_interfaceSelector.getVal());
				if (intf instanceof L3Interface) {
					wn._srcIpAddress = ((L3Interface) intf).getPrimIpAddr();
					wn._srcMask = ((L3Interface) intf).getPrimMask();
				}
				wn._srcName = _interfaceSelector.getVal();
			}
		} else if (idx == 2) {
			// SVI and literal IP sources store only the name or address, without a source IP or
			// mask.
			wn._srcName = _sviSelector.getVal();
		} else {
			wn._srcName = _srcIPAddressFld.getStringVal();
		}

		int idx2 = _dhcpOptionsCombo.i$getCurrIdx();
		// For a local pool, the pool bound to the tunnel IP is compared with the selected one. A
		// mismatch or a missing pool shows a warning but does not stop the save.
		if (idx2 == 0) {
			if (_dhcpPoolSelector == null) {
				throw new DiceException("Specify DHCP Pool Name.");
			}
			if (_dhcpPoolSelector.getVal() != null && _tunnelIpAddr.getVal() != null) {
				DHCPPool dp = _dpm.getDHCPPool(_tunnelIpAddr.getVal());
				if (dp != null) {
					if (!dp.getName().equals(_dhcpPoolSelector.getVal())) {
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),
								"DHCP Pool Warning", "Tunnel Interface is not associated with the selected DHCP Pool.");						
					}
				} else {
					 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),
							    "DHCP Pool Warning", "Tunnel Interface is not associated with the selected DHCP Pool.");
				}
			}
		}
		wn._trusted = _allowStaticIp.getVal();
		wn._dhcpSnoop = _snoopDhcp.getVal();
		// Only ADD creates a network; EDIT, WIZ and WIZ_TEMP all go through editWirelessNetwork.
		if (_dlgType == ADD) {
			_wlsm.addWirelessNetwork(wn, false);
		} else {
			_wlsm.editWirelessNetwork(wn);
		}
	}

	// Validates the basic input provided by the user before
	// creating the data model.
	public void validateNetworkData() throws DiceException {
		// Checks run in field order and the first failure throws, so the user sees one message at
		// a time.
		if (_dlgType != WIZ) {
			if (_nwId.getVal() == null) {
				throw new DiceException("Specify an Mobility Network Identifier.");
			}
		}
		if (_tunnelIntfNum._interface.getVal() == null) {
			throw new DiceException("Specify a Tunnel Interface Number.");
		}
		if (_tunnelIpAddr.getVal() == null) {
			throw new DiceException("Specify an IP Address for the Tunnel Interface.");
		}
		if (_mask.getStringVal() == null) {
			throw new DiceException("Specify a Mask for the Tunnel Interface.");
		}
		if (_intMTU.getVal() == null) {
			throw new DiceException("Specify a MTU.");
		}
		int idx = _tunnelSrcVariant.i$getCurrIdx();
		if (idx == 0) {
			if ((_loopbackSelector.getVal() == null)
					|| (_loopbackSelector.getVal().length() <= 0)) {
				throw new DiceException("Specify a Loopback Interface as the source of the Tunnel Interface.");
			}
		} else if (idx == 1) {
			// The port check applies only after the port dialog has been used; a port name loaded
			// by populateSrc passes without a check here.
			if (_ps != null) {
				Interface[] inter = _ps._psGrp.getSelectedPorts();
				if (inter == null || inter.length == 0) {
					throw new DiceException("Specify a source interface for the Tunnel Interface.");
				}
			}
		} else if (idx == 2) {
			if (_sviSelector.getVal() == null || _sviSelector.getVal().length() == 0) {
				throw new DiceException("Specify Source SVI Interface.");
			}
		} else {
			IPAddress ip = _srcIPAddressFld.getVal();
			if (ip == null) {
				throw new DiceException("Specify Source IP Address.");
			}
		}
		int idx2 = _dhcpOptionsCombo.i$getCurrIdx();
		if (idx2 == 0) {
			if(_dhcpPoolSelector == null){
				throw new DiceException("Specify DHCP Pool Name.");
			}
		} else {
			if(_helperAddress == null){
				throw new DiceException("Specify DHCP Helper Address.");
			}
		}
	}

	/**
	 * A lookup failure, including a failed cast when the name is not a tunnel interface, is logged
	 * and handled like "no tunnel", which clears the form.
	 */
	public void tunnelSelected(String tunnelId) {
		Log.println("In tunnelSelected ..." + tunnelId);
		TunnelInterface tunnelInterface;
		try {
			tunnelInterface = (TunnelInterface) _intfModel.getIntf(tunnelId);
		} catch (Exception e) {
			Log.printStackTrace(e);
			tunnelInterface = null;
		}

		if (tunnelInterface != null) {
			populateTunnelInfo(tunnelInterface);

		} else {
			clear();
			refresh();
		}
	}

	public void networkIdSelected(String networkId) {
		Log.println("In networkIdSelected method ..." + networkId);
		// An empty selection resets the form. Otherwise the parsed id becomes _nw, and
		// populateData loads that network or clears the form if none exists.
		if (networkId == null || networkId.length() == 0) {
			clear();
			refresh();
		} else {
			_nw = Integer.parseInt(networkId);
			populateData();
			refresh();
		}
	}
}
