package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Writable string property backed by one octet column; reads and writes go through separate shadow
 * objects.
 */
public class Property_cmiMRIfDescriptionProp extends StringPropertyDD implements GeneratedIf {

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
	public Property_cmiMRIfDescriptionProp(ElementDD parent, ElmtConstrArg cargs) {

		super(parent, cargs);
		_descriptor = Descriptor._Object;

	}

	/**
	 * Constructor's instantiation and configuration.
	 * 
	 * @exception Exception
	 *                Thrown if instantiation or configuration fails
	 * @return resulting metric object
	 */
	public Property_cmiMRIfDescriptionProp _$acceptCArgs() throws Exception {

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.2"));
		// The write shadow object points at the same column as the read one.
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.2"));

		// Object properties and corresponding arguments.
		_label = "cmiMRIfDescription";
		if (_alias == null) {
			_alias = "Access Type Description";
		}
		if (_label == null) {
			_label = "cmiMRIfDescriptionProp"; // appending "Prop".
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

		byte[] val = $so0.row(_row).octetVal();

		// Builds the string with the platform default charset, so non-ASCII bytes depend on the
		// local default.
		value = new String(val);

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

		// Writes the current string value back to the same row it was read from.
		$so1.row(_row).set(value);

	}

}
