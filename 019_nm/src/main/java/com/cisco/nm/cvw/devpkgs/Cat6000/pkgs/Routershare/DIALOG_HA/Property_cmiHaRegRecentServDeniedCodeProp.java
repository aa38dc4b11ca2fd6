package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only string property that maps a numeric code in each row to a symbolic name.
 */
public class Property_cmiHaRegRecentServDeniedCodeProp extends StringPropertyDD implements
		GeneratedIf {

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
	public Property_cmiHaRegRecentServDeniedCodeProp(ElementDD parent, ElmtConstrArg cargs) {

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
	public Property_cmiHaRegRecentServDeniedCodeProp _$acceptCArgs() throws Exception {

		// ShadowObjects.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.3.1.8"));

		// Object properties and corresponding arguments.
		_label = "cmiHaRegRecentServDeniedCode";
		// The alias default applies only when no alias came in through the constructor arguments.
		if (_alias == null) {
			_alias = "Registration requests deny reason";
		}
		if (_label == null) {
			_label = "cmiHaRegRecentServDeniedCodeProp"; // appending "Prop".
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

		// Only codes 0x80 through 0x8b have names; the cases must stay in step with the device's
		// code list.
		switch ($so0.row(_row).intVal()) {

		case 0x80:
			value = "reasonUnspecified";
			break;

		case 0x81:
			value = "admProhibited";
			break;

		case 0x82:
			value = "insufficientResource";
			break;

		case 0x83:
			value = "mnAuthenticationFailure";
			break;

		case 0x84:
			value = "faAuthenticationFailure";
			break;

		case 0x85:
			value = "idMismatch";
			break;

		case 0x86:
			value = "poorlyFormedRequest";
			break;

		case 0x87:
			value = "tooManyBindings";
			break;

		case 0x88:
			value = "unknownHA";
			break;

		case 0x89:
			value = "reverseTunnelUnavailable";
			break;

		case 0x8a:
			value = "reverseTunnelBitNotSet";
			break;

		case 0x8b:
			value = "encapsulationUnavailable";
			break;

		// Zero and every unlisted code, negatives included, give an empty string, so an unknown
		// code looks the same as no code.
		default:
			value = "";
		}
	}

}
