/*
 * Read-only integer table-column property whose rows come from the size array passed to
 * _$acceptCArgs, with no device request per row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_ciscoFlashFileSizeProp extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	
	public int[] size;
	
	public Property_ciscoFlashFileSizeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Stores the caller's array reference as is, so later changes to that array show up in later
	 * reads.
	 */
	public Property_ciscoFlashFileSizeProp _$acceptCArgs(int[] sizes) throws Exception {
		size = sizes;
		_label = "ciscoFlashFileSize";
		if (_alias == null)
			_alias = "Flash File Size";
		if (_label == null)
			_label = "ciscoFlashFileSizeProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	/**
	 * Row i reads size[i]. A null array, or any i at or past its length, throws
	 * EndOfTableException; with two sizes, row 2 throws.
	 */
	protected void m$read(int i) throws Exception {
		if (size != null && i < size.length) {
			value = size[i];
		} else {
			throw new EndOfTableException();
		}

	}
}
