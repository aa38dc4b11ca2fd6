package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import java.util.Vector;

public interface TreeNodeCallbackIf {

	/**
	 * To update the content pane with the node details
	 * @param tpName
	 */
	public boolean updateContentPane(String tpName);

	/**
	 * To update the content pane with the main screen
	 */
	public boolean setMainScreen();
	/**
	 * Like setMainScreen, but takes the content to show as a Vector.
	 */
	public boolean setMainScreenContent(Vector content);
}
