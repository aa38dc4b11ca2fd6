/*
 * Exposes the SPI of the most recent security violation in each table row as a long. _$acceptCArgs
 * binds $so0 to a column, and m$read copies the chosen row's value unchanged. The property is
 * read-only, and _$acceptCArgs must run before the first read.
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
 * The SPI in the most recent security violation.
 *
 */
public class Property_cmiSecRecentViolationSPIProp extends LongPropertyDD implements GeneratedIf {
	public Property_cmiSecRecentViolationSPIProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_cmiSecRecentViolationSPIProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.3.1.4"));

		_label =  "cmiSecRecentViolationSPI";
		if(_alias == null) _alias =  "Recent Security Violation SPI";
		if(_label == null) _label =  "cmiSecRecentViolationSPIProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		// longVal is stored directly, so the value is not converted or limited before display.
		value = $so0.row(row).longVal();
	}

	public transient ShadowObject $so0;
}
