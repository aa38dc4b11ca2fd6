/*
 * Lets a dialog show and edit cmiMaAdvMinInterval as a whole number. _$acceptCArgs binds the
 * shadow object and sets the texts, and it must run first. m$read copies the row's value in, and
 * m$write checks the range and then sends an SNMP set addressed by name and row index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cmiMaAdvMinIntervalProp extends LongPropertyDD implements GeneratedIf {

	public Property_cmiMaAdvMinIntervalProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cmiMaAdvMinIntervalProp _$acceptCArgs() throws Exception{
                            
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.9"));
		_label="cmiMaAdvMinInterval";
		// The alias keeps its trailing space exactly as written.
		if(_alias == null) _alias = "Min Time Interval between Advertisements ";
		if(_label == null) _label="cmiMaAdvMinIntervalProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  value=$so0.row(row).longVal();	  
	}

	protected void m$write(int row) throws Exception{
	    // Inclusive bounds of 3 to 1800 apply, so 3 passes and 2 throws. The lower bound here is
	    // one below the bound in the max-interval property.
	    if (value < 3 || value > 1800) {
	        throw new DevApiException("cmiMaAdvMinInterval out of Range", 3, (byte) 2);
	    }
	    // Sends the value as a Gauge32 to cmiMaAdvMinInterval followed by a dot and the row
	    // number.
	    Snmp.snmpSet(dc(),"cmiMaAdvMinInterval."+row, new SnmpGauge32(value));
	}
								
	}
