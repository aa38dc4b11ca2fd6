/*
 * Gives each row of a walked table a read-only creation-time string. _$acceptCArgs binds $so0 to
 * the column walk and names the property Creation Time unless an alias already exists. m$read(idx)
 * converts that row's value with timeStampSinceEventInStr rather than the timeStampSinceBootInStr
 * used by the process creation time property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_smonVlanIdStatsCreateTimeProp extends StringPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_smonVlanIdStatsCreateTimeProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		_isReadonly = true;		

	}

	public Property_smonVlanIdStatsCreateTimeProp _$acceptCArgs() throws Exception{

		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.16.22.1.2.2.1.14"));

		_label = "smonVlanIdStatsCreateTime";
		if (_alias == null) {
			_alias = "Creation Time";
		}

		if (_label == null) { _label = "smonVlanIdStatsCreateTimeProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	protected void m$read(int idx) throws Exception {
		// Only the row's own value is converted; the row index does not enter the result.
		value = $so0.row(idx).timeStampSinceEventInStr();

	}

}
