/*
 * A tree node for one CSM blade, labelled with the blade's name. When its action runs, it builds a
 * fresh CSMPage for that blade and puts it on the right side of the split pane it shares with
 * CSMScreen, replacing whatever that side showed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class CSMTreeNodeBD extends TreeNodeBD {

	Device _device;
	C6KCSM _blade;
	SplitPaneBD _mainSplitPane;

	public CSMTreeNodeBD(Device device,
						 C6KCSM blade,
						 SplitPaneBD mainSplitPane) {
		_device = device;
		_blade = blade;
		_mainSplitPane = mainSplitPane;
		setAlias(_blade.getBladeName());
		setImage(Descr.getInstance().getResource(
			"images/content_16.gif"));
	}

	/**
	 * Shows the page of this blade in the right pane
	 * when the node is clicked.
	 *
	 */
	public void m$action() throws Exception {
		// Resets the divider to 150, the same position createTree sets.
		_mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);

		CSMPage page = new CSMPage(_device, _blade);
		GroupBD group = page.construct();
		_mainSplitPane.setRight(group);
	}

}
