/*
 * Lets a dialog show and edit cmiMaAdvMaxAdvLifetime as a whole number. _$acceptCArgs binds the
 * shadow object and sets the label and alias, and it must run before m$read or m$write. Reads come
 * from that shadow object, while writes are range-checked and then sent as an SNMP set by name.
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

public class Property_cmiMaAdvMaxAdvLifetimeProp extends LongPropertyDD implements GeneratedIf {

	public Property_cmiMaAdvMaxAdvLifetimeProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cmiMaAdvMaxAdvLifetimeProp _$acceptCArgs() throws Exception{
                            
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.10"));
		_label="cmiMaAdvMaxAdvLifetime";
		if(_alias == null) _alias = "Max Advertisement Lifetime";
		if(_label == null) _label="cmiMaAdvMaxAdvLifetimeProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  // Copies the row's cached value into the inherited value field, with no range check on the
	  // way in.
	  value=$so0.row(row).longVal();	  
	}

	protected void m$write(int row) throws Exception{
	    // The bounds are inclusive, so 4 and 9000 pass while 3 or 9001 throw before anything is
	    // sent.
	    if (value < 4 || value > 9000) {
	        throw new DevApiException("cmiMaAdvMaxAdvLifetime out of Range", 3, (byte) 2);
	    }
	    // The row index is appended to the name, so row 7 targets cmiMaAdvMaxAdvLifetime.7, and
	    // the value is sent as an SNMP Gauge32.
	    Snmp.snmpSet(dc(),"cmiMaAdvMaxAdvLifetime."+row, new SnmpGauge32(value));
	}
								
	}
