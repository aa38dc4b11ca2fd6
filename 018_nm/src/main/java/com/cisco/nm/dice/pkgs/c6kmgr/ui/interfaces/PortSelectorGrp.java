/*
 * Side-by-side picker that pairs a source list of available ports with a destination list of
 * chosen ones, and turns the destination rows back into interface objects. Setters write straight
 * into fields of the two selectors. Each getter walks the destination's parallel columns: short
 * name, source port mode and, for routed ports, address and netmask. For each row it fetches the
 * original port from the source, converting it with setPortMode when its mode differs from the
 * requested one. Pre-selected interfaces are kept so the getDeSelected methods can find those the
 * user removed, and so commit can undo the old VLAN on them.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

public class PortSelectorGrp extends GroupBD {
	SrcPortSelector _src;
	StringColumnBD _srcIntfNameCol;
	DstPortSelector _dst;
	transient InterfaceModel _im;
	PortMode[] _srcModes = { PortMode.access, PortMode.trunk, PortMode.routed };
	Interface[] _preSelectedIntfs;

	public PortSelectorGrp(InterfaceModel im) throws Exception {
		_im = im;
		_src = new SrcPortSelector(im, "Available Ports");
		_dst = new DstPortSelector(_src, "Selected Ports");
		setConstraints();
	}
	public PortSelectorGrp(InterfaceModel im, PortMode dstMode)
			throws Exception {
		_im = im;
		_src = new SrcPortSelector(im, "Available Ports", dstMode);
		_dst = new DstPortSelector(_src, "Selected Ports", dstMode);
		setConstraints();
	}
	public PortSelectorGrp(InterfaceModel im, String srcTitle, String dstTitle)
			throws Exception {
		_im = im;
		_src = new SrcPortSelector(im, srcTitle);
		_dst = new DstPortSelector(_src, dstTitle);
		setConstraints();
	}
	public PortSelectorGrp(InterfaceModel im, String srcTitle,
			String dstTitle, PortMode dstMode) throws Exception {
		_im = im;
		_src = new SrcPortSelector(im, srcTitle, dstMode);
		_dst = new DstPortSelector(_src, dstTitle, dstMode);
		setConstraints();
	}
	public PortSelectorGrp(InterfaceModel im, String srcTitle,
			String dstTitle, PortMode dstMode, Interface[] latestIntfs) throws Exception {
		_im = im;
		_src = new SrcPortSelector(im, srcTitle, dstMode, latestIntfs);
		_dst = new DstPortSelector(_src, dstTitle, dstMode);
		setConstraints();
	}
	/**
	 * Builds the source selector bare, then fills in its model, destination mode and pre-selected
	 * interfaces before calling construct, so all three are in place when it builds. The other
	 * constructors instead pass the model and mode to the SrcPortSelector constructor.
	 */
	public PortSelectorGrp(InterfaceModel im, PortMode dstMode, Interface[] preSelectedIntfs)
	throws Exception {
		_im = im;
		_preSelectedIntfs = preSelectedIntfs;
		_src = new SrcPortSelector("Available Ports");
		_src._im = im;
		_src._dstMode = dstMode;
		_dst = new DstPortSelector(_src, "Selected Ports", dstMode); 
		_src.setPreSelectedIntfs(preSelectedIntfs);
		_dst.setPreSelectedIntfs(preSelectedIntfs);
		_src.construct(); 
		setConstraints();
	}
	
	// ///////////////////////// Set APIs ////////////////////////////////
	public void setTrunkVlans(IntSet trunkVlans) {
			// Only one trunk VLAN is kept. Null or empty input leaves _trunkVlan unchanged. A set
			// of {10} stores 10, while {10, 20} only logs an error and also leaves the value
			// unchanged.
			if (trunkVlans != null && trunkVlans.size()>0) {
				int[] tv = trunkVlans.toArray();
				if (tv.length>1)
					Log.println("ERROR: multi trunk vlan is not supported ...");
				else
					_src._trunkVlan = tv[0];
			}
		
	}
	/**
	 * Stored on the source; a value of 0 makes commit in access mode return without editing
	 * anything.
	 */
	public void setAccessVlan(int accessVlan) {
		_src._accessVlan = accessVlan;
	}
	/**
	 * The source sits in column 0 and the destination in column 1 of one row. Extra width is split
	 * 0.9 to 0.1, and both fill their cells vertically.
	 */
	private void setConstraints() {
		_layoutMode = Orientation.HORIZONTAL;
		add(_src, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(
				1).setGridheight(1).setWeightx(0.9).setWeighty(1.0).setFill(
				FillType.BOTH).setAnchor(AnchorType.NORTHWEST));
		add(_dst, new LayoutConstraints().setGridx(1).setGridy(0).setGridwidth(
				1).setGridheight(1).setWeightx(0.1).setWeighty(1.0).setFill(
				FillType.BOTH).setAnchor(AnchorType.NORTHWEST));
	}
	/**
	 * Both fields are set here. The destination's copy picks the conversion in getSelectedPorts
	 * and getDstMode, while the source's copy picks the branch in commit.
	 */
	public void setDstMode(PortMode dstMode) {
		_dst._dstPortMode = dstMode;
		_src._dstMode = dstMode;
	}
	// Setting more than 1 source mode is not supported.
	// The logic to do this is tricky as displayed modes depend on
	// the destination mode. In this version do not support it
	// Note: You must setDstMode before setting source mode
	public void setSrcMode(PortMode[] srcModes) {
		_srcModes = srcModes;
	}
	public void setDoNotSelectListOfIntfs(Interface[] intfs) {
		_src.setNonSelectableIntfs(intfs);
	}
	public void setMaxNoOfSelectedPorts(int number) {
		_dst._maxSelections = number;
	}
	public void clearSelectedPortsList() {
		_dst.onClear();
	}
	/**
	 * Clears the destination first so the new list replaces the old one rather than adding to it.
	 * _preSelectedIntfs is not updated, so getDeSelected and commit still compare against the
	 * interfaces given to the constructor.
	 */
	public void setSelectedPorts(Interface[] preSelectedIntfs) throws Exception {
		_dst.onClear();
		_src.setPreSelectedIntfs(preSelectedIntfs);
		_dst.setPreSelectedIntfs(preSelectedIntfs);
	}
	/**
	 * The same listener is given to both selectors.
	 */
	public void setPortSelectorListener(PortSelectorListener listener) {
		_src._listener = listener;
		_dst._listener = listener;
	}
	public void setErrorDlgTitle(String errorDlgTitle) {
		_dst._errDlgTitle = errorDlgTitle;
	}
	/**
	 * When true, the routed getters read the address and netmask columns for each row and set them
	 * on the returned port without validation.
	 */
	public void setIPAddrFlag(boolean routedModeIPaddrFlag) {
		_dst._ipAddrFlag = routedModeIPaddrFlag;
	}
	// ///////////////////////// Get APIs ////////////////////////////////
	public PortMode getDstMode() {
		return _dst._dstPortMode;
	}
	/**
	 * Returns one entry per destination row, in row order; an entry is null when the row's source
	 * mode matches no case. With no destination mode, each short name is expanded with
	 * IfName.getFullIntfName and looked up in the model unconverted. Any exception shows an error
	 * dialog and yields null, so callers must check for null.
	 */
	public Interface[] getSelectedPorts() {
		try {
			int l = _dst._destCol.length();
			if (Env.verbose && Descr.tracePortSelector)
				Log.println(" getSelectedPorts: returning " + l + " ports");
			Interface[] ia = new Interface[l];
			for (int i = 0; i < l; i++) {
				String intfShortName = _dst._destCol.getVal(i);
				PortMode srcPortMode = PortMode.lookupEnum(_dst._srcPortModeCol
						.getVal(i));
				Interface intf = null;
				if (_dst._dstPortMode != null)
					switch (_dst._dstPortMode.getValue()) {
					case PortMode.access_Val:
						intf = getAccessPort(intfShortName, srcPortMode);
						break;
					case PortMode.trunk_Val:
						intf = getTrunkPort(intfShortName, srcPortMode);
						break;
					case PortMode.routed_Val:
						intf = getRoutedPort(intfShortName, srcPortMode);
						if (_dst._ipAddrFlag) {
							IPAddress addr;
							Netmask mask;
							// The address and netmask are read at the same index i as the name,
							// since the destination keeps them in parallel columns.
							addr = new IPAddress(_dst._ipAddrCol.getVal(i));
							mask = new Netmask(_dst._netmaskCol.getVal(i));
							((RoutedPort) intf)
									.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(
											addr, mask));
						}
						break;
					}
				else {
					String intfName = IfName.getFullIntfName(intfShortName);
					intf = _im.getIntf(intfName);
				}
				ia[i] = intf;
				if (Env.verbose && Descr.tracePortSelector) {
					if (intf != null) {
						Log.println(" getSelectedPorts: intf name selected is "
								+ intfShortName);
						intf.print();
					}
				}
			}
			return ia;
		} catch (Exception ex) {
			Log.printStackTrace(ex);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Port Selector Error",
					"Cannot get selected ports " + ex.getMessage());
			return null;
		}
	}
	/**
	 * Uses the same row walk as getSelectedPorts but always converts to routed, whatever the
	 * destination mode; on failure it returns null after an error dialog.
	 */
	public RoutedPort[] getSelectedRoutedPorts() {
		try {
			int l = _dst._destCol.length();
			if (Env.verbose && Descr.tracePortSelector)
				Log.println(" getSelectedRoutedPorts: returning " + l
						+ " routed ports");
			RoutedPort[] ia = new RoutedPort[l];
			for (int i = 0; i < l; i++) {
				String intfShortName = _dst._destCol.getVal(i);
				PortMode srcPortMode = PortMode.lookupEnum(_dst._srcPortModeCol
						.getVal(i));
				RoutedPort intf = getRoutedPort(intfShortName, srcPortMode);
				if (_dst._ipAddrFlag) {
					IPAddress addr = new IPAddress(_dst._ipAddrCol.getVal(i));
					Netmask mask = new Netmask(_dst._netmaskCol.getVal(i));
					intf.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(
							addr, mask));
				}
				ia[i] = intf;
				if (Env.verbose && Descr.tracePortSelector) {
					if (intf != null) {
						Log.println(" getSelectedRoutedPorts: routed intf name selected is " + intfShortName);
						intf.print();
					}
				}
			}
			return ia;
		} catch (Exception ex) {
			Log.printStackTrace(ex);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Port Selector Error",
					"Cannot get selected Routed ports " + ex.getMessage());
			return null;
		}
	}
	/**
	 * The row's source mode says which original list holds the port. Access and trunk originals
	 * are converted with setPortMode(routed) and cast, while routed ones are returned as they are.
	 * A mode with no matching case gives null.
	 */
	private RoutedPort getRoutedPort(String intfShortName, PortMode srcPortMode)
			throws Exception {
		RoutedPort intf = null;
		switch (srcPortMode.getValue()) {
		case PortMode.access_Val:
			intf = (RoutedPort) ((_src.getOrigAccessPort(intfShortName))
					.setPortMode(PortMode.routed));
			break;
		case PortMode.trunk_Val:
			intf = (RoutedPort) ((_src.getOrigTrunkPort(intfShortName))
					.setPortMode(PortMode.routed));
			break;
		case PortMode.routed_Val:
			intf = _src.getOrigRoutedPort(intfShortName);
			break;
		}
		return intf;
	}
	/**
	 * Converts every destination row to an access port; on failure it returns null after an error
	 * dialog.
	 */
	public L2Access[] getSelectedAccessPorts() {
		try {
			int l = _dst._destCol.length();
			if (Env.verbose && Descr.tracePortSelector)
				Log.println(" getSelectedAccessPorts: returning " + l
						+ " access ports");
			L2Access[] ia = new L2Access[l];
			for (int i = 0; i < l; i++) {
				String intfShortName = _dst._destCol.getVal(i);
				PortMode srcPortMode = PortMode.lookupEnum(_dst._srcPortModeCol
						.getVal(i));
				L2Access intf = getAccessPort(intfShortName, srcPortMode);
				if (Env.verbose && Descr.tracePortSelector) {
					if (intf != null) {
						Log.println(" getSelectedAccessPorts: access intf name selected is " + intfShortName);
						intf.print();
					}
				}
				ia[i] = intf;
			}
			return ia;
		} catch (Exception ex) {
			Log.printStackTrace(ex);
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Port Selector Error",
					"Cannot get selected Access ports " + ex.getMessage());
			return null;
		}
	}
	/**
	 * Returns the pre-selected interfaces whose names are no longer in the access selection; for
	 * example, pre-selected {A, B} with selection {B, C} gives [A]. It returns null, not an empty
	 * array, when nothing was pre-selected or nothing was removed. Each check rebuilds the whole
	 * selection, and every returned element must be an L2Access or copyInto throws
	 * ArrayStoreException.
	 */
	public L2Access[] getDeSelectedAccessPorts() throws Exception {	
		if (_preSelectedIntfs != null && _preSelectedIntfs.length >0) {
			Vector vec = new Vector(); 
			int m = _preSelectedIntfs.length;
			for (int j=0; j<m; j++) {
				if (isAccessPortSelected(_preSelectedIntfs[j]._name) == false)
					vec.add(_preSelectedIntfs[j]);
			}
			if (vec.size()>0) {
				L2Access[] ia = new L2Access[vec.size()];
				vec.copyInto(ia);
				return ia;
			}
				
		}
		return null;
	}
	/**
	 * Matches by _name and skips null entries. A null selection, which the getter returns after
	 * showing its own error dialog, is turned into an exception so it is not read as "not
	 * selected".
	 */
	private boolean isAccessPortSelected(String intfName) throws Exception {
		L2Access[] selectedPorts = getSelectedAccessPorts();
		if (selectedPorts == null)
			throw new Exception("Cannot get selected Access ports");
		int n = selectedPorts.length;
		for (int i=0; i<n; i++)
			if (selectedPorts[i] != null && intfName.equals(selectedPorts[i]._name))
				return true;
		return false;
	}
	/**
	 * Mirror of getRoutedPort with access as the target: only ports coming from another mode are
	 * converted.
	 */
	private L2Access getAccessPort(String intfShortName, PortMode srcPortMode) throws Exception {
		L2Access intf = null;
		switch (srcPortMode.getValue()) {
		case PortMode.access_Val:
			intf = _src.getOrigAccessPort(intfShortName);
			break;
		case PortMode.trunk_Val:
			intf = (L2Access) ((_src.getOrigTrunkPort(intfShortName))
					.setPortMode(PortMode.access));
			break;
		case PortMode.routed_Val:
			intf = (L2Access) ((_src.getOrigRoutedPort(intfShortName))
					.setPortMode(PortMode.access));
			break;
		}
		return intf;
	}	
	/**
	 * Converts every destination row to a trunk port; on failure it shows an error dialog and
	 * returns null.
	 */
	public L2Trunk[] getSelectedTrunkPorts() {
		try {
			int l = _dst._destCol.length();
			if (Env.verbose && Descr.tracePortSelector)
				Log.println(" getSelectedTrunkPorts: returning " + l + " trunk ports");
			L2Trunk[] ia = new L2Trunk[l];
			for (int i = 0; i < l; i++) {
				String intfShortName = _dst._destCol.getVal(i);
				PortMode srcPortMode = PortMode.lookupEnum(_dst._srcPortModeCol
						.getVal(i));
				L2Trunk intf = getTrunkPort(intfShortName, srcPortMode);
				if (Env.verbose && Descr.tracePortSelector) {
					if (intf != null) {
						Log.println(" getSelectedTrunkPorts: access intf name selected is " + intfShortName);
						intf.print();
					}
				}
				ia[i] = intf;
			}
			return ia;
		} catch (Exception ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Port Selector Error",
					"Cannot get selected Trunk ports " + ex.getMessage());
			return null;
		}
	}
	/**
	 * Same as getDeSelectedAccessPorts but checked against the trunk selection; returns null when
	 * nothing was pre-selected or nothing was removed.
	 */
	public L2Trunk[] getDeSelectedTrunkPorts() throws Exception {	
		if (_preSelectedIntfs != null && _preSelectedIntfs.length >0) {
			Vector vec = new Vector(); 
			int m = _preSelectedIntfs.length;
			for (int j=0; j<m; j++) {
				if (isTrunkPortSelected(_preSelectedIntfs[j]._name) == false)
					vec.add(_preSelectedIntfs[j]);
			}
			if (vec.size()>0) {
				L2Trunk[] ia = new L2Trunk[vec.size()];
				vec.copyInto(ia);
				return ia;
			}
				
		}
		return null;
	}
	private boolean isTrunkPortSelected(String intfName) throws Exception {
		L2Trunk[] selectedPorts = getSelectedTrunkPorts();
		if (selectedPorts == null)
			throw new Exception("Cannot get selected Trunk ports");
		int n = selectedPorts.length;
		for (int i=0; i<n; i++)
			if (selectedPorts[i] != null && intfName.equals(selectedPorts[i]._name))
				return true;
		return false;
	}
	/**
	 * Trunk originals are returned as they are; access and routed ones are converted with
	 * setPortMode(trunk) and cast.
	 */
	private L2Trunk getTrunkPort(String intfShortName, PortMode srcPortMode) throws Exception {
		L2Trunk intf = null;
		switch (srcPortMode.getValue()) {
		case PortMode.access_Val:
			intf = (L2Trunk) ((_src.getOrigAccessPort(intfShortName)).setPortMode(PortMode.trunk));
			break;
		case PortMode.trunk_Val:
			intf = _src.getOrigTrunkPort(intfShortName);
			break;
		case PortMode.routed_Val:
			intf = (L2Trunk) ((_src.getOrigRoutedPort(intfShortName))
					.setPortMode(PortMode.trunk));
			break;
		}
		return intf;
	}
	/**
	 * Only the access and trunk destination modes change anything, and only when the matching VLAN
	 * is non-zero. Each pass first undoes the VLAN on the pre-selected ports and then applies it
	 * to the current selection, so a port in both lists ends up with the new setting.
	 */
	public void commit() throws Exception {	
		if (_src._dstMode != null) {
			if (_src._dstMode == PortMode.access) {
				if (_src._accessVlan == 0)
					return;
				// Pre-selected ports that the model still holds as access ports go back to VLAN 1.
				// For example, with access VLAN 20, pre-selected {A, B} and selection {B, C}, A
				// ends on 1 while B and C end on 20.
				if (_preSelectedIntfs != null) {
					int m = _preSelectedIntfs.length;
					for (int j=0; j<m; j++) {
						Interface intf = _im.getIntf(_preSelectedIntfs[j]._name);
						if (intf instanceof L2Access) {
							L2Access ap = (L2Access)intf;
							ap.setAccessVlan(1);
							_im.editIntf(ap);
						}	
					}
				}
				// Selected ports may have been converted from trunk or routed, and each one is
				// written back to the model with editIntf.
				L2Access[] userSelectedPorts = getSelectedAccessPorts();
				if (userSelectedPorts != null) {
					int n = userSelectedPorts.length;
					for (int i=0; i<n; i++) {
						L2Access ap = userSelectedPorts[i];
						ap.setAccessVlan(_src._accessVlan);
						_im.editIntf(ap);
					}
				}
			} else if (_src._dstMode == PortMode.trunk) {
				if (_src._trunkVlan == 0)
					return;
				// The trunk VLAN is removed from pre-selected ports that are still trunks in the
				// model.
				if (_preSelectedIntfs != null) {
					int m = _preSelectedIntfs.length;
					for (int j=0; j<m; j++) {
						Interface intf = _im.getIntf(_preSelectedIntfs[j]._name);
						if (intf instanceof L2Trunk) {
							L2Trunk tp = (L2Trunk)intf;
							tp.removeAllowedVlanWithoutValidate(_src._trunkVlan);
							_im.editIntf(tp);
						}	
					}
				}
				L2Trunk[] userSelectedPorts = getSelectedTrunkPorts();
				if (userSelectedPorts != null) {
					int n = userSelectedPorts.length;
					for (int i=0; i<n; i++) {
						L2Trunk tp = userSelectedPorts[i];
						// The model's current copy decides the change. A port that is already a
						// trunk gets the VLAN added to its allowed list, while one converted from
						// access or routed gets its allowed list set to this VLAN alone.
						Interface originalIntf = _im.getIntf(tp._name);
						if (originalIntf instanceof L2Trunk)
							tp.addAllowedVlan(_src._trunkVlan);
						else 
							tp.setAllowedVlans(_src._trunkVlan);
						_im.editIntf(tp);
					}
				}	
			} else if (_src._dstMode == PortMode.trunk) {

			}
		}
	}

}
