/*
 * Action under the L7 FTP application inspection feature whose only state is a mode; the mode is
 * set at construction and can be replaced through setMode, and neither rejects null.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Ftp_Appl_Inspection extends Action {
	protected Action_L7_Ftp_Appl_Inspection_Mode _mode;

	public Action_L7_Ftp_Appl_Inspection(Action_L7_Ftp_Appl_Inspection_Mode mode) {
		_featureType = FeatureType.L7_FTP_Appl_Inspection;
		_actionType = ActionType.L7_Ftp_Appl_Inspection;
		_mode = mode;
	}

	public void setMode(Action_L7_Ftp_Appl_Inspection_Mode mode) {
		_mode = mode;
	}

	public Action_L7_Ftp_Appl_Inspection_Mode getMode() {
		return _mode;
	}
}
