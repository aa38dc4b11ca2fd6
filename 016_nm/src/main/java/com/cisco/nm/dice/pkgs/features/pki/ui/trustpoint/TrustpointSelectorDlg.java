/*
 * Dialog for choosing a trustpoint from the model, with OK, Cancel and Help buttons. The listing
 * and the chosen name live in TrustpointSelectorGrp, and getSelection returns that group's
 * selectedTrustpoint.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class TrustpointSelectorDlg extends DialogBD{
	//Type of Trustpoint to be selected
	public static final int CERT_TRUSTPOINTS = 1;
	public static final int CA_TRUSTPOINTS = 2;
        public static final int  PROXY_TRUSTPOINTS = 3;
	public static final int ALL_TRUSTPOINTS = 4;
	TrustpointSelectorGrp grp;
	boolean isDirty;
	int filter = CERT_TRUSTPOINTS;

	public TrustpointSelectorDlg(int filter, TrustpointModel dm) {
		// The constructor's filter argument, one of the constants above, goes only to the group;
		// the filter field keeps its default value.
		grp = new TrustpointSelectorGrp(filter, dm);
		add(grp);
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP) };
		_buttons[2].setHelpTag("bps_wzd_avlbl_certif_trstpt");
		_title = "Certificate Trustpoint Selector";
		setSize(480, 350);
	}
	public String getSelection(){
		return grp.selectedTrustpoint;
	}
}
