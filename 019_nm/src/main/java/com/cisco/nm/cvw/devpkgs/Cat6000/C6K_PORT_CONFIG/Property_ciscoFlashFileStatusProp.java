/*
 * Read-only choice table-column property that turns stored status integers into choice indices for
 * three labels, taking its rows from the array passed to _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_ciscoFlashFileStatusProp extends ChoicePropertyDD implements GeneratedIf {
	private final static boolean isADP = false;

	public int[] Status;

	public Property_ciscoFlashFileStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_labels = new String[3];
		_labels[0] = "deleted";
		_labels[1] = "invalideChecksum";
		_labels[2] = "valid";
		_isReadonly = true;
	}

	/**
	 * Stores the caller's array reference as is, so later changes to that array show up in later
	 * reads.
	 */
	public Property_ciscoFlashFileStatusProp _$acceptCArgs(int[] status) throws Exception {
		Status = status;

		_label = "ciscoFlashFileStatus";
		if (_alias == null)
			_alias = "Flash File Status";
		if (_label == null)
			_label = "ciscoFlashFileStatusProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	/**
	 * Stored values are one above the label index: 1 shows "deleted", 2 shows "invalideChecksum"
	 * and 3 shows "valid". A null array, or any i at or past its length, throws
	 * EndOfTableException.
	 */
	protected void m$read(int i) throws Exception {
		if (Status != null && i < Status.length) {
			value = Status[i]-1;
		} else {
			throw new EndOfTableException();
		}

	}
}
