/*
 * Read-only integer property whose identifier string, alias and instance index all come from the
 * caller, so one class can serve many counters. _$acceptCArgs binds $so0 from those arguments and
 * must come before m$read, which reads the integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*   tcpProp.
*/
public class Property_tcpProp extends IntegerPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

	public Property_tcpProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_tcpProp _$acceptCArgs(String p$sDescrip, String p$sAlias,
			int p$sIndex) throws Exception {
		sDescrip = p$sDescrip;
		sAlias = p$sAlias;
		sIndex = p$sIndex;
		// Appending to an empty buffer yields sDescrip's text unchanged, but a null sDescrip
		// becomes the string "null"; _label then falls back to "tcpProp" below.
		$so0 = _dc.createSO(Dsg.get(new StringBuffer().append("").append(
				sDescrip).toString(), Descriptor._Object).inst(sIndex));
		_label = sDescrip;
		if (_alias == null) _alias = sAlias;
		if (_label == null) _label = "tcpProp";
		if (_alias == null) _alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();
	}

	public transient ShadowObject $so0;
	public String sDescrip;
	public String sAlias;
	public int sIndex;
}
