/*
 * Editable integer property bound to one dotted identifier at a caller-given index, with separate
 * shadow objects for reading and writing. _$acceptCArgs must run before m$read or m$write, since
 * both shadow objects are created there. Writes are range-checked before $so1 is touched.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*   cdpGlobalMessageIntervalprop.
*/
public class Property_cdpGlobalMessageIntervalprop extends IntegerPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;

	public Property_cdpGlobalMessageIntervalprop(ElementDD parent,
			ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	public Property_cdpGlobalMessageIntervalprop _$acceptCArgs(int p$inx)
			throws Exception {
		inx = p$inx;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.2").inst(inx));
		// $so1 targets the same identifier and index as $so0; m$read uses only $so0 and m$write
		// only $so1.
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.2").inst(inx));
		_label = "cdpGlobalMessageInterval";
		if (_alias == null) _alias = "Message Interval in seconds (5...254)";
		if (_label == null) _label = "cdpGlobalMessageIntervalprop";
		if (_alias == null) _alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();
	}

	protected void m$write() throws Exception {
		// The bounds are inclusive: 4 or 255 throw, while 5 and 254 go through to $so1.
		if (value < 5 || value > 254) {
			DevApiException ex = new DevApiException(
					"Message Interval value for cdpGlobalMessageInterval should be between 5 and 254");

			// The presentation value is set on the exception before it is thrown, so the caller
			// receives it along with the message.
			ex.setPresentation((byte) 2);
			throw ex;
		} else {
			$so1.scalar().set(value);
		}

	}

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int inx;
}
