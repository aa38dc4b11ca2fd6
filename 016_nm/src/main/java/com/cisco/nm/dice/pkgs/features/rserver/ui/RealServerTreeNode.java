/*
 * Tree node labelled "Real Servers" that builds one RealServerTableGrp for its device when
 * created. Each m$action puts that same group on the right side of the split pane, so the group
 * object is reused between visits.
 */
package com.cisco.nm.dice.pkgs.features.rserver.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class RealServerTreeNode extends TreeNodeBD
{

    SplitPaneBD _mainSplitPane;
    RealServerTableGrp _group;
    Device _device;

	public RealServerTreeNode(Device device, SplitPaneBD mainSplitPane) {
		this._device = device;
		this._mainSplitPane = mainSplitPane;

		_group = new RealServerTableGrp(_device);
		_alias = "Real Servers";
		_label = "Real Servers";
		setImage(Descr.getInstance().getResource("images/content/reals_root.gif"));
	}
	
	public void m$action() {
	   _mainSplitPane.setRight(_group);
	}

}
