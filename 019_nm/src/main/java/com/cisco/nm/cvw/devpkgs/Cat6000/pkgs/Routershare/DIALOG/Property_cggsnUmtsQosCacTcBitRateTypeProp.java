/*
 * Shows the bit rate type of each traffic-class row as a read-only choice. The value comes from a
 * number inside the row's SNMP instance index, not from a column value. _$acceptCArgs must run
 * before any read, because m$read takes its row keys from the array that call stores. m$read then
 * maps the index number onto the two labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_cggsnUmtsQosCacTcBitRateTypeProp extends ChoicePropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public Object obj[];

	public Property_cggsnUmtsQosCacTcBitRateTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// Label order matters: the value shown is the device number minus one, so 1 shows
		// "maximum" and 2 shows "guaranteed".
		_labels = new String[]{ "maximum", "guaranteed", };
		_isReadonly = true;
	};

	public Property_cggsnUmtsQosCacTcBitRateTypeProp _$acceptCArgs(Object acc[]) throws Exception {
		obj = acc;
_label = "cggsnUmtsQosCacTcBitRateType";
if (_alias == null)
	_alias = "Bit Rate Type";
if (_label == null)
	_label = "cggsnUmtsQosCacTcBitRateTypeProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		// Element 0 of the stored array must be the String[] of row index suffixes; a null array
		// or a row index past its end ends the table.
		String[] accKeys = ((String[]) obj[0]);
		if (accKeys == null)
			throw new EndOfTableException();
		else if (vIdx >= accKeys.length)
			throw new EndOfTableException();
		int[] arg = snmpGet("cggsnUmtsQosCacTcReject."+accKeys[vIdx]).intIndex();
		// The offset is relative to arg[0]. For example, with arg[0] = 3 the value comes from
		// arg[5], and a stored 2 becomes choice 1.
		value = arg[arg[0] + 2] - 1;
	}
}
