/*
 * Wraps the named group Group_srpCurIntErrStatSideSelGrp in a single "Side Selection" category for
 * one interface's current-interval error statistics. The dialog keeps only the interface index,
 * which it hands to that group through _$acceptCArgs. m$construct replaces the device context with
 * an SNMP v2c one before it builds the title and category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP.Group_srpCurIntErrStatSideSelGrp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpCurIntErrStatSideSelDlg extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * Interface index, the only value passed on to the named group.
	 */
	public int IfIndex;

	public static DialogDD create(DeviceContext p_dc$, int p$IfIndex
			) throws Exception { // static factory method
		return Device.getEffDialogDD(
		new Dialog_srpCurIntErrStatSideSelDlg(p_dc$,p$IfIndex));
	}
	public static DialogDD create(int p$IfIndex) throws Exception {
		return Device.getEffDialogDD(//default constr
		new Dialog_srpCurIntErrStatSideSelDlg(null,p$IfIndex));
	}
	public Dialog_srpCurIntErrStatSideSelDlg(DeviceContext p_dc$,int p$IfIndex) throws Exception {
		super(p_dc$);
		IfIndex = p$IfIndex;
	}
	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		// _dc is replaced with the context returned by setSnmpVersionV2c, and this happens before
		// the title and the category are built.
		_dc = dc().setSnmpVersionV2c();
		_title = dc().ipAddress() + " : Error Statistics - Current Interval";

		h$setCategories(new CategoryDD[] { 
		new CategoryDD(_dialog, "", "Side Selection", "") {
			protected void m$construct() throws Exception {
				h$setNamedGroup(
				new Group_srpCurIntErrStatSideSelGrp(_thisElement, new ElmtConstrArg())
				._$acceptCArgs(
				IfIndex)	); 
			}//end m$construct
		}//end CategoryDD
		});//end setCategories

		return this;
	}//end m$construct() 
}//end Dialog_srpCurIntErrStatSideSelDlg
