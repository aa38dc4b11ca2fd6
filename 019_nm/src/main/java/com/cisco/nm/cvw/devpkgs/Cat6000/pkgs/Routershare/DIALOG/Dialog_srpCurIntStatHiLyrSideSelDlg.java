/*
 * Builds the dialog that shows higher layer interval statistics for the current interval of one
 * interface, chosen by IfIndex. Both create factories build an instance and return what
 * Device.getEffDialogDD gives back for it. m$construct sets the descriptor, a device context
 * switched to SNMP v2c and a title that starts with the device IP address. It then adds one "Side
 * Selection" category whose only content is a named group built with IfIndex.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP.Group_srpCurIntStatHiLyrSideSelGrp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpCurIntStatHiLyrSideSelDlg extends DialogDD implements GeneratedIf
{
	//################# Dialog Arguments ###############################

	public int				IfIndex;

    public static DialogDD create(DeviceContext dc, int IfIndex) throws Exception { return Device.getEffDialogDD(new Dialog_srpCurIntStatHiLyrSideSelDlg(dc, IfIndex)); }
	/**
	 * This overload passes null in place of a context, and the constructor hands that null
	 * straight to super(dc).
	 */
	public static DialogDD create(                  int IfIndex) throws Exception { return Device.getEffDialogDD(new Dialog_srpCurIntStatHiLyrSideSelDlg(null, IfIndex)); }

	public Dialog_srpCurIntStatHiLyrSideSelDlg(DeviceContext dc, int IfIndex ) throws Exception {
		super(dc);
		this.IfIndex = IfIndex;
    }

	protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog     = this;
        // _dc is assigned the result of setSnmpVersionV2c, while the title on the next line still
        // reads ipAddress from dc().
        _dc         = dc().setSnmpVersionV2c();
        _title      = dc().ipAddress() + " : Higher Layer Interval Statistics - Current Interval";

        h$setCategories(new CategoryDD[] {
    		new CategoryDD(_dialog, "", "Side Selection", "") {
				// The category's m$construct reads the IfIndex field when it runs, so the group is
				// given whatever value the field holds at that time.
				protected void m$construct() throws Exception {
					h$setNamedGroup(new Group_srpCurIntStatHiLyrSideSelGrp(_thisElement, new ElmtConstrArg())
					._$acceptCArgs(IfIndex)
					);
				}
			},
        });

	    return this;
    }

    private final static boolean isADP = false;
}
