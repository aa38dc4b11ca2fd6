/*
 * Lets a dialog show and edit cmiMaAdvMaxRegLifetime as a whole number. _$acceptCArgs binds the
 * shadow object and the texts, and it must run first. m$read copies the row's value from that
 * shadow object, while m$write checks the range and then sends an SNMP set addressed by name and
 * row index.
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

public class Property_cmiMaAdvMaxRegLifetimeProp extends LongPropertyDD implements GeneratedIf {

	public Property_cmiMaAdvMaxRegLifetimeProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cmiMaAdvMaxRegLifetimeProp _$acceptCArgs() throws Exception{
                            
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.4"));
		_label="cmiMaAdvMaxRegLifetime";
		if(_alias == null) _alias = "Max Registration lifetime";
		if(_label == null) _label="cmiMaAdvMaxRegLifetimeProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  // Takes the row's long value from the shadow object and does not check it.
	  value=$so0.row(row).longVal();	  
	}

	protected void m$write(int row) throws Exception{
	    // This bound is wider than the interval properties. Values from 3 to 65535 inclusive pass,
	    // so 2 or 65536 throw.
	    if (value < 3 || value > 65535) {
	        throw new DevApiException("cmiMaAdvMaxRegLifetime out of Range", 3, (byte) 2);
	    }
	    // The value goes out as a Gauge32 under cmiMaAdvMaxRegLifetime followed by a dot and the
	    // row number.
	    Snmp.snmpSet(dc(),"cmiMaAdvMaxRegLifetime."+row, new SnmpGauge32(value));
	}
								
	}
