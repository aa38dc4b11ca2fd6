package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Choice property mapping the address-type column onto the labels "ipv4" and "ipv6".
 */
public class Property_cmiMaAdvAddressTypeProp extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	/**
	 * Constructor to instantiate a metric.
	 * 
	 * @param parent
	 *            Parent of the metric
	 * @param cargs
	 *            Constructor arguments of the metric
	 */
	public Property_cmiMaAdvAddressTypeProp(ElementDD parent, ElmtConstrArg cargs) {

		super(parent, cargs);
		_descriptor = Descriptor._Object;
		// The position of a label is the choice index, which is the SNMP value minus one.
		_labels = new String[] { "ipv4", "ipv6" };

	}

	/**
	 * Constructor's instantiation and configuration.
	 * 
	 * @exception Exception
	 *                Thrown if instantiation or configuration fails
	 * @return resulting metric object
	 */
	public Property_cmiMaAdvAddressTypeProp _$acceptCArgs() throws Exception {

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.6"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.6"));

		// Object properties and corresponding arguments.
		_label = "cmiMaAdvAddressType";
		if (_alias == null) {
			_alias = "MA Address Type";
		}
		if (_label == null) {
			_label = "cmiMaAdvAddressTypeProp"; // appending "Prop".
		}
		if (_alias == null) {
			_alias = _label;
		}

		return this;

	}

	/**
	 * Called when metric value is read.
	 * 
	 * @exception Exception
	 *                Thrown if there is an error reading metric value
	 */
	protected void m$read(int _row) throws Exception {

		// SNMP values start at 1, choice indexes at 0.
		Integer t = new Integer($so0.row(_row).intVal() - 1);
		// An SNMP value of 1 becomes choice 0 ("ipv4") and 2 becomes choice 1 ("ipv6").
		value = t.intValue();

	}

	/**
	 * Called when metric value is written.
	 * 
	 * @param _row
	 *            Row to write
	 * @exception Exception
	 *                Thrown if there is an error writing metric value
	 */
	protected void m$write(int _row) throws Exception {

		// Adds one back, so choice 0 is written as 1; this must stay the inverse of the read.
		$so1.row(_row).set(value + 1) ;

	}

}
