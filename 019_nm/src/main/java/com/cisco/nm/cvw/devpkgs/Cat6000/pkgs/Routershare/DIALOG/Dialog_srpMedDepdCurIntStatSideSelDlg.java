/*
 * Builds the dialog that shows media dependent statistics for the current interval of one
 * interface, chosen by IfIndex. The create factories construct an instance, passing null in place
 * of a context in the shorter overload, and return the result of Device.getEffDialogDD.
 * m$construct switches the context to SNMP v2c and sets a title that starts with the device IP
 * address. It then adds a single "Side Selection" category that holds one named group built with
 * IfIndex.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP.Group_srpMedDepdCurIntStatSideSelGrp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpMedDepdCurIntStatSideSelDlg extends DialogDD implements GeneratedIf
{
	//################# Dialog Arguments ###############################

	public int				IfIndex;

    public static DialogDD create(DeviceContext dc, int IfIndex) throws Exception { return Device.getEffDialogDD(new Dialog_srpMedDepdCurIntStatSideSelDlg(dc, IfIndex)); }
	public static DialogDD create(                  int IfIndex) throws Exception { return Device.getEffDialogDD(new Dialog_srpMedDepdCurIntStatSideSelDlg(null, IfIndex)); }

	public Dialog_srpMedDepdCurIntStatSideSelDlg(DeviceContext dc, int IfIndex ) throws Exception {
		super(dc);
		this.IfIndex = IfIndex;
    }

	protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog     = this;
        // _dc takes the context returned by setSnmpVersionV2c, and the title below reads its
        // address from dc().
        _dc         = dc().setSnmpVersionV2c();
        _title      = dc().ipAddress() + " : Media Dependent Statistics - Current Interval";

        h$setCategories(new CategoryDD[] {
    		new CategoryDD(_dialog, "", "Side Selection", "") {
				protected void m$construct() throws Exception {
					// IfIndex is read from the field when this nested m$construct runs, not when
					// the category object is created.
					h$setNamedGroup(new Group_srpMedDepdCurIntStatSideSelGrp(_thisElement, new ElmtConstrArg())
					._$acceptCArgs(IfIndex)
					);
				}
			},
        });

	    return this;
    }

    private final static boolean isADP = false;
}
