/*
 * Exposes a read-only long value in seconds from a single device object, addressed by the
 * descriptor string and instance index handed to _$acceptCArgs. The constructor sets the units and
 * flags. _$acceptCArgs then builds the shadow object $so0 and picks the label and alias, and only
 * after that can m$read take the scalar as a long.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BGP4ChartUnitSecondsprop extends LongPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public String sDescrip;

	public String sAlias;

	public String sIndex;

	public Property_BGP4ChartUnitSecondsprop(ElementDD dd, ElmtConstrArg cArgs) {
		super(dd, cArgs);
		_descriptor = Descriptor._Object;
		_units = "Seconds";
		_isReadonly = true;
	}

	public Property_BGP4ChartUnitSecondsprop _$acceptCArgs(String descrip, String alias, String index) throws Exception {
		sDescrip = descrip;
		sAlias = alias;
		sIndex = index;
		$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
		_label = sDescrip;
		// Once these checks finish, both _label and _alias are non-null: the label falls back to
		// the fixed class-name text, and an alias set earlier is kept, else sAlias is used, else
		// the label.
		if (_alias == null) {
			_alias = sAlias;
		}
		if (_label == null) {
			_label = "BGP4ChartUnitSecondsprop";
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
