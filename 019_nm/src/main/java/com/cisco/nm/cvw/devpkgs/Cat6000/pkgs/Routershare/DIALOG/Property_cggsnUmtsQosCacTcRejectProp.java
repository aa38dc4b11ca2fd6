/*
 * Reads and writes the reject flag of each traffic-class row as a two-way choice. _$acceptCArgs
 * stores the row-key array, and both m$read and m$write build the instance name from it. Reads
 * shift the device value down by one to get a label position, and writes shift it back up.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_cggsnUmtsQosCacTcRejectProp extends ChoicePropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public Object obj[];

	public Property_cggsnUmtsQosCacTcRejectProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// The choice index is the device value minus one, so "true" is 1 and "false" is 2.
		_labels = new String[]{ "true", "false", };
	};

	public Property_cggsnUmtsQosCacTcRejectProp _$acceptCArgs(Object acc[]) throws Exception {
		obj = acc;
_label = "cggsnUmtsQosCacTcReject";
if (_alias == null)
	_alias = "Reject on Exceeding Max Bit Rate";
if (_label == null)
	_label = "cggsnUmtsQosCacTcRejectProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		// The first element of the stored array must be the String[] of row suffixes; a null array
		// or an out-of-range vIdx ends the table.
		String[] accKeys = ((String[]) obj[0]);
		if (accKeys == null)
			throw new EndOfTableException();
		else if (vIdx >= accKeys.length)
			throw new EndOfTableException();
		// Unlike the sibling properties, which decode the index, this reads the column's own
		// value; a stored 2 becomes choice 1, "false".
		value = snmpGet("cggsnUmtsQosCacTcReject."+accKeys[vIdx]).intVal() - 1;
	}

	protected void m$write(int vIdx) throws Exception {
		String[] accKeys = ((String[]) obj[0]);
		// Adds one back, so choice 0 is sent as 1 and choice 1 as 2. The row suffix comes from the
		// same array that m$read used.
		Snmp.snmpSet(dc(), "cggsnUmtsQosCacTcReject."+accKeys[vIdx], new Integer(value + 1));
	}
}
