/*
 * Exposes, for each table row, the lower order bits of a security violation identifier as a long.
 * $so0 is bound to a column in _$acceptCArgs, and m$read copies the selected row's value. The
 * property is read-only, so _$acceptCArgs then m$read is the whole call sequence.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Lower order bits of the identification of the recent security violation.
 *
 */
public class Property_cmiSecRecentViolationIDLowProp extends LongPropertyDD implements GeneratedIf {
	public Property_cmiSecRecentViolationIDLowProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		// Without an m$write this property cannot push a value back to the device.
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_cmiSecRecentViolationIDLowProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.3.1.6"));

		_label =  "cmiSecRecentViolationIDLow";
		if(_alias == null) _alias =  "Lower order Identification bits";
		if(_label == null) _label =  "cmiSecRecentViolationIDLowProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		// The row's long value is taken as is, so value equals exactly what the device reports for
		// that row.
		value = $so0.row(row).longVal();
	}

	public transient ShadowObject $so0;
}
