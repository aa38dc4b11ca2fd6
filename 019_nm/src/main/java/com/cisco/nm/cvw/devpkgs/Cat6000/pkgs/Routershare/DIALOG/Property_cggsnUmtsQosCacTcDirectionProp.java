/*
 * Shows the direction of each traffic-class row as a read-only choice. The value is taken from a
 * number inside the row's SNMP instance index. _$acceptCArgs must store the row-key array before
 * m$read runs, and m$read maps the number onto "uplink" or "downlink" by subtracting one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_cggsnUmtsQosCacTcDirectionProp extends ChoicePropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public Object obj[];

	public Property_cggsnUmtsQosCacTcDirectionProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// Choice 0 matches device value 1 and choice 1 matches value 2, so the labels must stay in
		// this order.
		_labels = new String[]{ "uplink", "downlink", };
		_isReadonly = true;
	};

	public Property_cggsnUmtsQosCacTcDirectionProp _$acceptCArgs(Object acc[]) throws Exception {
		obj = acc;
_label = "cggsnUmtsQosCacTcDirection";
if (_alias == null)
	_alias = "Direction";
if (_label == null)
	_label = "cggsnUmtsQosCacTcDirectionProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		// Element 0 of the stored array holds the row index suffixes; if it is null, or vIdx runs
		// past its end, the table ends.
		String[] accKeys = ((String[]) obj[0]);
		if (accKeys == null)
			throw new EndOfTableException();
		else if (vIdx >= accKeys.length)
			throw new EndOfTableException();
		int[] arg = snmpGet("cggsnUmtsQosCacTcReject."+accKeys[vIdx]).intIndex();
		// The offset here is arg[0] + 3. For example, arg[0] = 3 reads arg[6], and a stored 1
		// becomes choice 0, "uplink".
		value = arg[arg[0] + 3] - 1;
	}
}
