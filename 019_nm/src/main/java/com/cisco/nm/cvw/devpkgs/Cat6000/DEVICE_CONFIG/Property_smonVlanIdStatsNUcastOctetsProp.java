/*
 * Reports one octet counter as a read-only long, selected by an interface index and an instance,
 * with delta monitoring on and per-interval units. _$acceptCArgs stores ifIndex and instance,
 * appends them in that order to the OID for both $so0 and $so1, and sets the label and alias.
 * m$read then stores $so0's scalar with longVal.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_smonVlanIdStatsNUcastOctetsProp extends LongPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public transient ShadowObject $so1;

	public Property_smonVlanIdStatsNUcastOctetsProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		// The delta flag applies to the property as a whole; m$read itself stores the raw reading
		// with no subtraction.
		_isDeltaMonitoring = true;
		_units = "Octets/interval";
		_isReadonly = true;		

	}

	public Property_smonVlanIdStatsNUcastOctetsProp _$acceptCArgs(int ifIndex, int instance) throws Exception{
		ifidx = ifIndex;
		inst = instance;

		// ifidx is appended before inst, so the order of the two arguments to _$acceptCArgs
		// decides which entry is read.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.16.22.1.2.2.1.11").inst(ifidx).inst(inst));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.16.22.1.2.2.1.11").inst(ifidx).inst(inst));

		_label = "smonVlanIdStatsNUcastOctets";
		if (_alias == null) {
			_alias = "Non Unicast Octets";
		}

		if (_label == null) { _label = "smonVlanIdStatsNUcastOctetsProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	public int ifidx;

	public int inst;

	protected void m$read() throws Exception {
		value = $so0.scalar().longVal();

	}

}
