/*
 * Exposes a read-only long value in seconds for each table row, read from a walk over the object
 * named by the descriptor string. Unlike the single-instance properties, _$acceptCArgs takes no
 * index and sets no start or stop on the walk. m$read is then called with a row number to fill
 * value from that row of $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BGP4TimeIntervalMIBSeqValprop extends LongPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public String sDescrip;

	public String sAlias;

	public Property_BGP4TimeIntervalMIBSeqValprop(ElementDD dd, ElmtConstrArg cArgs) {
		super(dd, cArgs);
		_descriptor = Descriptor._Object;
		_units = "Seconds";
		_isReadonly = true;
	}

	public Property_BGP4TimeIntervalMIBSeqValprop _$acceptCArgs(String descrip, String alias) throws Exception {
		sDescrip = descrip;
		sAlias = alias;
		$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object));
		_label = sDescrip;
		if (_alias == null) {
			_alias = sAlias;
		}
		if (_label == null) {
			_label = "BGP4TimeIntervalMIBSeqValprop";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read(int row) throws Exception {
		// Needs _$acceptCArgs to have run first, since $so0 is only assigned there.
		value = $so0.row(row).longVal();
	}
}
