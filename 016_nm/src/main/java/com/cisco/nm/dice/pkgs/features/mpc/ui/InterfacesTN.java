/*
 * Parent tree node "Interface(s)" that, while being constructed, adds one InterfaceTN child per
 * interface from the device's interface model. Every child shares the same split pane. Children
 * are created once, so the list reflects the model only as it was at construction.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class InterfacesTN extends TreeNodeBD {
	private Device _device;

	private SplitPaneBD _splitPane;

	public InterfacesTN(Device device, SplitPaneBD splitPane) {
		_device = device;
		_splitPane = splitPane;

		this.setAlias("Interface(s)");
		this.setLabel("Interface(s)");
		populateTreeNode();
	}

	private void populateTreeNode() {
		// Unlike HttpInspectSPPane, this does not wait for a model state; it uses whatever the
		// model holds at this moment.
		AbstractInterfaceModel aim = (AbstractInterfaceModel) _device
				.getModel(AbstractInterfaceModel.class);

		Interface[] allIntfs = aim.getAllInterfaces();

		// A null array leaves the node with no children.
		if (allIntfs != null) {
			for (int i = 0; i < allIntfs.length; i++) {
				TreeNodeBD node = new InterfaceTN(_device, allIntfs[i],
						_splitPane);
				this.addChild(node);
			}
		}
	}
}
