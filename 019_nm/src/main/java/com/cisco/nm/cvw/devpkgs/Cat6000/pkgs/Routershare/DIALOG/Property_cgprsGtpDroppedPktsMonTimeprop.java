/*
 * Exposes a writable monitoring duration in seconds for one instance. Unlike the read-only
 * siblings, the constructor leaves _isReadonly untouched and the class provides m$write. Reads go
 * through $so0 and writes through $so1, and _$acceptCArgs builds both from the same path and
 * instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpDroppedPktsMonTimeprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int inst;

	public Property_cgprsGtpDroppedPktsMonTimeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = " seconds";
	}

	public Property_cgprsGtpDroppedPktsMonTimeprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.8").inst(inst));
		// $so1 is a separate shadow object on the same path, and only m$write uses it.
		this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.8").inst(inst));
		
		_label = "cgprsGtpDroppedPktsMonTime";
		if (_alias == null)	_alias = "Monitor Duration";
		if (_label == null)	_label = "cgprsGtpDroppedPktsMonTimeprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();
	}

	protected void m$write() throws Exception {
	// Pushes the property's current value into $so1's scalar, so value must already hold what is
	// to be written.
	$so1.scalar().set(value);
	}
}
