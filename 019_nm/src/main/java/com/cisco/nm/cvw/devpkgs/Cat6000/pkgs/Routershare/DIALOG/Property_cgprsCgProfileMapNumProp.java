/*
 * Lets a dialog read and edit one integer column of a device table, one row at a time.
 * _$acceptCArgs binds two shadow objects to that column and sets the label and display alias.
 * m$read fills value from a row through $so0, and m$write checks the range and writes value back
 * through $so1; both need _$acceptCArgs to have run first, since the shadow objects are null until
 * then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgProfileMapNumProp
		extends IntegerPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	public Property_cgprsCgProfileMapNumProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;
	}
	public Property_cgprsCgProfileMapNumProp _$acceptCArgs()
			throws Exception {
		this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.31.1.2"));

		this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.31.1.2"));

		this._label = "cgprsCgProfileMapNum";
		// An alias set before this call is kept; the default applies only when none was given,
		// while the label is always overwritten.
		if (this._alias == null) {
			this._alias = "Profile Number";
		}

		if (this._label == null) {
			this._label = "cgprsCgProfileMapNumProp";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read(int paramInt)
			throws Exception {
		Integer localInteger = this.$so0.row(paramInt).intVal();
		this.value = localInteger.intValue();
	}

	protected void m$write(int paramInt)
			throws Exception {
	    // The bounds are inclusive: 0 and 65535 are written, but -1 or 70000 raise the error
	    // before anything is sent to the device.
	    if((value<0)||(value>65535))
        throw new DevApiException("Profile map number should be in the range of 0-65535", 3, (byte) 2);
		this.$so1.row(paramInt).set(this.value);
	}
}
