/*
 * Integer dialog property for the CDP message interval of one interface. _$acceptCArgs binds two
 * shadow objects to the same OID instance. m$read fills value from the first, and m$write stores
 * value through the second after a range check.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cdpInterfaceMessageIntervalprop extends IntegerPropertyDD implements
		GeneratedIf {
	private final static boolean isADP = false;

	/**
	 * Interface index used as the OID instance for both shadow objects.
	 */
	public int inx;

	public transient ShadowObject $so0;

	public transient ShadowObject $so1;

	public Property_cdpInterfaceMessageIntervalprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

	/**
	 * Must run before m$read or m$write, since both dereference the shadow objects created here.
	 * It returns this so construction and argument binding can be chained.
	 */
	public Property_cdpInterfaceMessageIntervalprop _$acceptCArgs(int pInx) throws Exception {
		inx = pInx;
		$so0 =
				_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.23.1.1.1.1.3").inst(inx));
		$so1 =
				_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.23.1.1.1.1.3").inst(inx));

		_label = "cdpInterfaceMessageInterval";
		if (_alias == null)
			_alias = "Message Interval in seconds (5...254)";
		if (_label == null)
			_label = "cdpInterfaceMessageIntervalprop";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();
	}

	protected void m$write() throws Exception {
		// Bounds are inclusive: 5 and 254 are written, while 4 or 255 throw without sending
		// anything to the device.
		if (value >= 5 && value <=  254) {
			$so1.scalar().set(value);
		}else{
			DevApiException ex = new DevApiException("Message Interval value for cdpGlobalMessageInterval should be between 5 and 254");
			ex.setPresentation((byte) 2);
			throw (ex);
		}						 
	}
}
