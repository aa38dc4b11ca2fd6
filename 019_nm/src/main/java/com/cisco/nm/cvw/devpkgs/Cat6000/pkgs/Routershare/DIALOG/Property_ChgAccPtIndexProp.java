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
 * of that row.
 */
public class Property_ChgAccPtIndexProp extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_ChgAccPtIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_ChgAccPtIndexProp _$acceptCArgs() throws Exception {
		// A walk, so m$read(i) can read row i by position.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.6.1.1.2"));
		
// user-defined-begin-2  ItemShortDesc  3
// user-defined-end-2  ItemShortDesc  3

		_label = "cgprsAccPtIndex";
		// _label is always set just above, so the fallback to "ChgAccPtIndexProp" below never
		// runs.
		if (_alias == null)
			_alias = "Access Point Identifier";

		if (_label == null)
			_label = "ChgAccPtIndexProp";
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
	// Throws if the row's index has no components.
	value = tmp[0];
/** user code end **/
// user-defined-end-hC     m$read     hC
	}

}
