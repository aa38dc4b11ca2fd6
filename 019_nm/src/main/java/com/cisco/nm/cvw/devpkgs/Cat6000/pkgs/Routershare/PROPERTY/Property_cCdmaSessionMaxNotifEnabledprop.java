/*
 * Presents a device setting as a two-entry choice property, "true" and "false", that can be read
 * and written. _$acceptCArgs binds $so0 for reads and $so1 for writes to the same scalar
 * identifier. m$read shifts the device value down by one and m$write shifts it back up.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionMaxNotifEnabledprop extends
		ChoicePropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public transient ShadowObject $so1;

	public Property_cCdmaSessionMaxNotifEnabledprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		// Order matters: index 0 is "true" and index 1 is "false" under the one-step offset in
		// m$read and m$write.
		_labels = new String[] { "true", "false", };
	}

	public Property_cCdmaSessionMaxNotifEnabledprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg
				.get(".1.3.6.1.4.1.9.9.157.1.1.12.0"));
		$so1 = _dc.createSO(Dsg
				.get(".1.3.6.1.4.1.9.9.157.1.1.12.0"));
		_label = "cCdmaSessionMaxNotifEnabled";
		if (_alias == null)
			_alias = "Max Session Notification Enable";
		if (_label == null)
			_label = "cCdmaSessionMaxNotifEnabledprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	// SNMP values start at 1, choice indices at 0
	protected void m$read() throws Exception {

		int tmp = $so0.scalar().intVal();
		// Example: device value 2 gives index 1, shown as "false".
		value = tmp - 1;
	}

	protected void m$write() throws Exception {

		int tmp = value;
		// Index 0 is written as 1, index 1 as 2.
		$so1.scalar().set(tmp + 1);
	}

}
