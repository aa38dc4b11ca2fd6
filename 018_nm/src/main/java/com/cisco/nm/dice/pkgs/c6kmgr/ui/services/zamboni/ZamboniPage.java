/*
 * Builds a read-only panel for the VPN service blade in one slot and keeps it in step with that
 * blade. construct looks up the Services model, fetches the blade, registers the page as its
 * change listener, then rebuilds a reused main group. That group shows module details beside a
 * crypto-connection count, with a warning label above them when the blade is not up.
 * refreshServDetails later updates only the crypto count, and bladeChange only flags that the
 * blade reported a change.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.zamboni;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

import java.text.MessageFormat;

public class ZamboniPage implements BladeChangeListener {
	Device _device;
	C6KVPN _vpn;
	Services _svc = null;
	int _slot; // slot / blade index number
	boolean _dispServDetails = false;
	boolean _dataModified = false; // set when the blade reports a change
	GroupBD _mainGroup, _servGroup; // Main and Service Details groups

	StringFieldBD _cryptoEngines; // Field for Cryptoconnections
	boolean _wasUp = true; // Vpn blade is up or not

	public ZamboniPage(Device device) {
		_device = device;
	}

	/**
	 * Construct this page
	 * 
	 * @param slot
	 * @return the main group
	 * @throws Exception
	 */
	public GroupBD construct(int slot) throws Exception {

	    _slot = slot;

		// The model lookup, the wait and the listener registration run only on the first call;
		// later calls reuse the same _vpn, so the page is not added as a listener again.
		if (_svc==null) {
			_svc = (Services) _device.lookupModel(Services.class);
			// Blocks until the Services model reaches CONSTRUCTED, so that getSvcBlade is asked of
			// a built model.
			_svc.waitForState(ModelState.CONSTRUCTED);
			_vpn = (C6KVPN) _svc.getSvcBlade(_slot, ServiceType.VPN);
			_vpn.addChangeListener(this);
		}

		// Main Group Display
		if (_mainGroup==null) {
			// The main group is created once and kept, so a caller holding the returned group sees
			// later rebuilds; the clear below empties it before each refill.
			_mainGroup = new GroupBD();
			_mainGroup.setHelpTag("vpn_view");
		}
		_mainGroup.clear();
		// Sub Group Upper Group - Add Module Details and Service Details
		GroupBD upperGroup = new GroupBD();
		upperGroup._layoutMode = Orientation.HORIZONTAL;
		upperGroup.add(constructModuleDetails());
		upperGroup.add(constructServiceDetails());

		// Reset on each build so that _wasUp reflects the blade state as of this call, not an
		// earlier one.
		_wasUp = true;
		// Vpn blade is down - show an error message
		if (!_vpn.isUp()) {
			_wasUp = false;
			Object[] errArgs = { _vpn.getBladeName() };
			String errMessage = MessageFormat
					.format(
							"{0} is not up. Please bring it up and click Refresh.",
							errArgs);

			LabelBD down = new LabelBD();
			down.setText(errMessage);
			
			// Row 0 across the full width holds the warning; the details group stays at row 1
			// whether or not the warning is present, so the layout order stays the same.
			_mainGroup.add(down,new LayoutConstraints().setGridx(0).setGridy(0).setGridwidthRemainder().setGridheight(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		}

		_mainGroup.add(upperGroup,new LayoutConstraints().setGridx(0).setGridy(1).setGridwidthRemainder().setGridheight(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		

		return _mainGroup;
	}/* End Of Main Display */

	/**
	 * Constructs the Service Details Group by adding - Crypto Connections
	 * 
	 * @return the Service Details group
	 */
	private GroupBD constructServiceDetails() {
		// A fresh group and field are made on each build; refreshServDetails updates these same
		// objects, so they must be the ones currently shown.
		_servGroup = new GroupBD();
		_servGroup.setLabel("Service Details");

		_cryptoEngines = new StringFieldBD();
		_cryptoEngines.setAlias("Crypto Connections:");
		_cryptoEngines._options.incl(FieldOption.READONLY);
		_cryptoEngines.setVal(String.valueOf(_vpn.getCryptoConnectionCnt()));
		_servGroup.add(_cryptoEngines);

		// Marks that _cryptoEngines and _servGroup now exist; until then refreshServDetails
		// returns early instead of touching null fields.
		_dispServDetails = true;
		return _servGroup;
	}

	/**
	 * Refreshes the Service Details i.e Crypto Connections.
	 * 
	 */
	private void refreshServDetails() {
		if (!_dispServDetails)
			return;
		
		_cryptoEngines.setVal(String.valueOf(_vpn.getCryptoConnectionCnt()));
		_servGroup.refresh();
	}

	/**
	 * Constructs Module Group by adding - Module Details
	 * 
	 * @return Module _group
	 */
	private GroupBD constructModuleDetails() {
		// All eight fields below are filled from this one Module snapshot and marked read-only;
		// slot number and status are turned into text by string concatenation.
		Module vpnMod = _vpn.getModuleDetails();

		GroupBD modGroup = new GroupBD();
		modGroup.setLabel("Module Details");

		StringFieldBD descriptor = new StringFieldBD();
		descriptor.setAlias("Descriptor:");
		descriptor.setVal(vpnMod._descr);
		descriptor._options.incl(FieldOption.READONLY);
		modGroup.add(descriptor);

		StringFieldBD model = new StringFieldBD();
		model.setAlias("Model:");
		model.setVal(vpnMod._model);
		model._options.incl(FieldOption.READONLY);
		modGroup.add(model);

		StringFieldBD slotNo = new StringFieldBD();
		slotNo.setAlias("Slot Number:");
		slotNo.setVal("" + vpnMod._slotNumber);
		slotNo._options.incl(FieldOption.READONLY);
		modGroup.add(slotNo);

		StringFieldBD status = new StringFieldBD();
		status.setAlias("Status:");
		status.setVal("" + vpnMod._status);
		status._options.incl(FieldOption.READONLY);
		modGroup.add(status);

		StringFieldBD swVer = new StringFieldBD();
		swVer.setAlias("Software Version:");
		swVer.setVal(vpnMod._swVersion);
		swVer._options.incl(FieldOption.READONLY);
		modGroup.add(swVer);

		StringFieldBD hwVer = new StringFieldBD();
		hwVer.setAlias("Hardware Version:");
		hwVer.setVal(vpnMod._hwVersion);
		hwVer._options.incl(FieldOption.READONLY);
		modGroup.add(hwVer);

		StringFieldBD fwVer = new StringFieldBD();
		fwVer.setAlias("Firmware Version:");
		fwVer.setVal(vpnMod._fwVersion);
		fwVer._options.incl(FieldOption.READONLY);
		modGroup.add(fwVer);

		StringFieldBD serialNo = new StringFieldBD();
		serialNo.setAlias("Serial Number:");
		serialNo.setVal(vpnMod._serialNo);
		serialNo._options.incl(FieldOption.READONLY);
		modGroup.add(serialNo);

		return modGroup;
	}

	public void bladeChange(Blade blade) {
		// Only records the change; the shown values are not rebuilt here.
		_dataModified = true;
	}
}
