/*
 * Reports a packet count as a read-only big-integer property addressed by a physical index and an
 * instance, with delta monitoring on and units of packets per interval. _$acceptCArgs must run
 * before m$read: it records both indexes, builds the shadow objects from them and sets the label
 * and alias. m$read then stores $so0's scalar via bigIntVal.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.BigIntPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cseL3VlanOutPktsProp extends BigIntPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public transient ShadowObject $so1;

	public Property_cseL3VlanOutPktsProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		// m$read stores only the current raw reading; nothing in this class computes the
		// per-interval difference.
		_isDeltaMonitoring = true;
		_units = "Packets/interval";
		_isReadonly = true;		

	}

	public Property_cseL3VlanOutPktsProp _$acceptCArgs(int phyIndex, int instance) throws Exception{
		phyidx = phyIndex;
		inst = instance;

		// phyidx is appended first and inst second, so the argument order of _$acceptCArgs fixes
		// which entry is read.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.97.1.4.2.1.4").inst(phyidx).inst(inst));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.97.1.4.2.1.4").inst(phyidx).inst(inst));

		_label = "cseL3VlanOutPkts";
		if (_alias == null) {
			_alias = "VLAN Out Packets";
		}

		if (_label == null) { _label = "cseL3VlanOutPktsProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	public int phyidx;

	public int inst;

	protected void m$read() throws Exception {
		value = $so0.scalar().bigIntVal();

	}

}
