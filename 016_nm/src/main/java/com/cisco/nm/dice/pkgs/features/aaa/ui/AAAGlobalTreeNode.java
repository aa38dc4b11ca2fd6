package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Node in the AAA tree that when selected shows the AAA global settings panel.
 */
public class AAAGlobalTreeNode extends TreeNodeBD
{
	public static final String GLOBAL_SETTINGS_NODE_LABEL = "AAA";
	SplitPaneBD					_splitPane;
	AAAGlobalSettings			_aaaGlobalSettings;

	/**
	 * Creates the AAA global settings node.
	 *
	 * @param device		the current device
	 * @param splitPane		split pane to set the right component to
	 */
	public AAAGlobalTreeNode(Device device, SplitPaneBD splitPane)
	{
		super();
		_splitPane				= splitPane;
		// The panel is built once here, so creating the node waits on the AAA model; every
		// selection reuses this instance.
		_aaaGlobalSettings		= new AAAGlobalSettings(device);

		setImage(Descr.getInstance().getResource("aaa/images/global_setting16.gif"));
		_alias	= GLOBAL_SETTINGS_NODE_LABEL;
		_label	= GLOBAL_SETTINGS_NODE_LABEL;
	}

	@Override
	public void m$action()
	{
		_splitPane.setRight(_aaaGlobalSettings);
	}
}
