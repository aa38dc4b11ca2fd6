/*
 * Exposes a read-only long value in seconds from one device object instance, selected by the
 * descriptor string and index passed to _$acceptCArgs. The constructor fixes the units and flags,
 * and _$acceptCArgs builds the shadow object $so0 and settles the label and alias. m$read, which
 * must come after it, stores the scalar as a long in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BGP4TimeIntervalMIBValprop extends LongPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public String sDescrip;

	public String sAlias;

	public String sIndex;

	public Property_BGP4TimeIntervalMIBValprop(ElementDD dd, ElmtConstrArg cArgs) {
		super(dd, cArgs);
		_descriptor = Descriptor._Object;
		_units = "Seconds";
		_isReadonly = true;
	}

	public Property_BGP4TimeIntervalMIBValprop _$acceptCArgs(String descrip, String alias, String index) throws Exception {
		sDescrip = descrip;
		sAlias = alias;
		sIndex = index;
		// The index picks one instance of the object, so reads use scalar() rather than rows as
		// the walk-based properties do.
		$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
		_label = sDescrip;
		if (_alias == null) {
			_alias = sAlias;
		}
		if (_label == null) {
			_label = "BGP4TimeIntervalMIBValprop";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}
}
