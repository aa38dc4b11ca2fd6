/*
 * Shows the traffic class of each row as a read-only choice of four labels. The value is taken
 * from a number inside the row's SNMP instance index, not from a column. _$acceptCArgs must store
 * the row-key array first; m$read then maps the number onto a label by subtracting one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_cggsnUmtsQosCacTcTrafClassProp extends ChoicePropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public Object obj[];

	public Property_cggsnUmtsQosCacTcTrafClassProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// The labels line up with device values 1 to 4 in this order, so reordering them changes
		// what each row shows.
		_labels = new String[]{ "conversational", "streaming", "interactive", "background", };
		_isReadonly = true;
	};

	public Property_cggsnUmtsQosCacTcTrafClassProp _$acceptCArgs(Object acc[]) throws Exception {
		obj = acc;
_label = "cggsnUmtsQosCacTcTrafClass";
if (_alias == null)
	_alias = "Traffic Class";
if (_label == null)
	_label = "cggsnUmtsQosCacTcTrafClassProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		// Element 0 of the stored array must hold the row suffixes; null, or a vIdx at or past its
		// length, ends the table.
		String[] accKeys = ((String[]) obj[0]);
		if (accKeys == null)
			throw new EndOfTableException();
		else if (vIdx >= accKeys.length)
			throw new EndOfTableException();
		int[] arg = snmpGet("cggsnUmtsQosCacTcReject."+accKeys[vIdx]).intIndex();
		// Offset arg[0] + 1 is the first number after the leading part of the index. For example,
		// arg[0] = 3 reads arg[4], and a stored 4 becomes choice 3, "background".
		value = arg[arg[0] + 1] - 1;
	}
}
