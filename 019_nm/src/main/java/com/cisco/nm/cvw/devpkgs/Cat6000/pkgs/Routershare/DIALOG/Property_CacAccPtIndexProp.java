package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property for one row of a walked table. The value is the first index component
 * of that row, not a column value.
 */
public class Property_CacAccPtIndexProp extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_CacAccPtIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_CacAccPtIndexProp _$acceptCArgs() throws Exception {
		// A walk rather than a single get, so m$read(i) can address each row by position i.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.8.1.1.2"));
		
// user-defined-begin-2  ItemShortDesc  3
// user-defined-end-2  ItemShortDesc  3

		_label = "cgprsAccPtIndex";
		// Because _label is set just above, the null check on _label below never applies. Only
		// _alias can still fall back to a default.
		if (_alias == null)
			_alias = "Access Point Identifier";

		if (_label == null)
			_label = "CacAccPtIndexProp";
		if (_alias == null)
			_alias = _label;

// user-defined-begin-4  User Init1  4
// user-defined-end-4  User Init1  4

		return this;
	}

// user-defined-begin-FZ  User Code  FZ
// user-defined-end-FZ  User Code  FZ

	protected void m$read(int i) throws Exception {
// user-defined-begin-hC     m$read     hC
/** user code begin **/
	int[] tmp = $so0.row(i).intIndex();
	;
	// The row index must have at least one component, otherwise this throws
	// ArrayIndexOutOfBoundsException.
	value = tmp[0];
/** user code end **/
// user-defined-end-hC     m$read     hC
	}

}
