/*
 * Read-only table-column property whose rows are taken from the name array handed to
 * _$acceptCArgs; reading a row makes no device request.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_ciscoFlashFileNameProp extends StringPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;

	public String[] name;

	public Property_ciscoFlashFileNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Stores the caller's array reference as is, so later changes to that array show up in later
	 * reads.
	 */
	public Property_ciscoFlashFileNameProp _$acceptCArgs(String[] names) throws Exception {
		name = names;
		_label = "ciscoFlashFileName";
		if (_alias == null)
			_alias = "Flash File Name";
		if (_label == null)
			_label = "ciscoFlashFileNameProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	/**
	 * Row i comes straight from the array. A null array, or any i at or past its length, throws
	 * EndOfTableException; with three names, rows 0 to 2 read and row 3 throws.
	 */
	protected void m$read(int i) throws Exception {
		if (name != null && i < name.length) {
			value = name[i];
		} else {
			throw new EndOfTableException();
		}

	}
}
