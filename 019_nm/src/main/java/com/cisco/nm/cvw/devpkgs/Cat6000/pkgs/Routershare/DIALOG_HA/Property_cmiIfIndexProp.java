package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property whose value comes from a row's index, not from the column data.
 */
public class Property_cmiIfIndexProp extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	/**
	 * Constructor to instantiate a metric.
	 * 
	 * @param parent
	 *            Parent of the metric
	 * @param cargs
	 *            Constructor arguments of the metric
	 */
	public Property_cmiIfIndexProp(ElementDD parent, ElmtConstrArg cargs) {

		super(parent, cargs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;

	}

	/**
	 * Constructor's instantiation and configuration.
	 * 
	 * @exception Exception
	 *                Thrown if instantiation or configuration fails
	 * @return resulting metric object
	 */
	public Property_cmiIfIndexProp _$acceptCArgs() throws Exception {

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.1.1.1"));

		// Object properties and corresponding arguments.
		_label = "ifIndex";
		if (_alias == null) {
			_alias = "Interfaces Index";
		}
		if (_label == null) {
			_label = "cmiIfIndexProp"; // appending "Prop".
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

		// Only the first index component is used; the walked column's own value is ignored.
		int[] tmp = $so0.row(_row).intIndex();
		value = tmp[0];

	}

}
