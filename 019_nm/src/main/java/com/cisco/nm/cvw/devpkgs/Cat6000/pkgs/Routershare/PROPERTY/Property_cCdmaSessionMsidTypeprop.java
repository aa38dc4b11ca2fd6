/*
 * Maps each row's integer in a walked table column to a text label for a read-only string
 * property. _$acceptCArgs binds $so0 to the walk and sets the label and alias. m$read(row) must
 * follow it, since it reads through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionMsidTypeprop extends StringPropertyDD
		implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cCdmaSessionMsidTypeprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cCdmaSessionMsidTypeprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg
				.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.2"));
		_label = "cCdmaSessionMsidType";
		// Kept if an alias was assigned before binding.
		if (_alias == null)
			_alias = "MSID Type";
		if (_label == null)
			_label = "cCdmaSessionMsidTypeprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read(int row) throws Exception {

		int tmp = $so0.row(row).intVal();
		// Example: 2 gives "IMSI". Values outside 1 to 4 fall through every branch and value keeps
		// its earlier contents.
		if (tmp == 1)
			value = "Other";
		else if (tmp == 2)
			value = "IMSI";
		else if (tmp == 3)
			value = "MIN";
		else if (tmp == 4)
			value = "IRM";
	}

}
