/*
 * Holds a slot number typed by the user and checks it on write. It has no shadow object, so m$read
 * leaves the value untouched and m$write sends nothing to the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cardProp extends StringPropertyDD implements GeneratedIf {
   private static final boolean isADP = false;

	public Property_cardProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_cardProp _$acceptCArgs() throws Exception {
		_label = "Slot Number of the card";
		if (_alias == null)
			_alias = "Slot Number of the card";
		if (_label == null)
			_label = "cardProp";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read() throws Exception {
	}

	/**
	 * A value that is not an integer, including one with spaces, or a null, lands in the catch and
	 * gets the format message; 0 or 14 get the range message.
	 */
	protected void m$write() throws Exception {
		try {
			int v = Integer.parseInt(value);
			// Accepts 1 through 13.
			if (v < 1 || v > 13) {
				DevApiException ex = new DevApiException(
						"Slot Number should be greater than 0 and less than 14");
				ex.setPresentation((byte) 2);
				throw ex;
			}
			
		}
		catch (NumberFormatException nfe) {
			DevApiException ex = new DevApiException(
					"Wrong Input format;Please enter an integer");
			ex.setPresentation((byte) 2);
			throw ex;
		}
	}
}
