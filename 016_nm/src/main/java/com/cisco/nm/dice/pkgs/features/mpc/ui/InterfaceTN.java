/*
 * Tree node for one interface, labelled "VLan" plus the interface number. Activating it builds an
 * SPInterfacePane for that interface and shows it in the right half of the shared split pane.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class InterfaceTN extends TreeNodeBD {
	private Device _device;

	private Interface _intf;

	private SplitPaneBD _splitPane;

	public InterfaceTN(Device device, Interface intf, SplitPaneBD splitPane) {
		_device = device;
		_intf = intf;
		_splitPane = splitPane;
		this.setAlias("VLan" + _intf._ifNumber);
		this.setLabel("VLan" + _intf._ifNumber);
	}

	@Override
	public void m$action() {
		// The interface must be a VlanInterface, or this cast throws ClassCastException. A new
		// pane is built on every activation.
		SPInterfacePane svcPane = new SPInterfacePane(_device,
				(VlanInterface) _intf);
		_splitPane.setRight(svcPane);
	}

}
