/*
 * Lets a dialog show and edit cmiMaAdvMaxInterval as a whole number. _$acceptCArgs must bind the
 * shadow object before any read or write. m$read takes the row's value from that shadow object,
 * and m$write checks the range and then issues an SNMP set addressed by name plus row index.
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

public class Property_cmiMaAdvMaxIntervalProp extends LongPropertyDD implements GeneratedIf {

	public Property_cmiMaAdvMaxIntervalProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cmiMaAdvMaxIntervalProp _$acceptCArgs() throws Exception{
                            
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.8"));
		_label="cmiMaAdvMaxInterval";
		if(_alias == null) _alias = "Max Time Interval between Advertisements";
		if(_label == null) _label="cmiMaAdvMaxIntervalProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  // Reads the long value for the given row from the bound shadow object into the inherited
	  // value field.
	  value=$so0.row(row).longVal();	  
	}

	protected void m$write(int row) throws Exception{
	    // The bounds are inclusive, so 4 and 1800 are accepted while 3 or 1801 raise
	    // DevApiException and nothing is written.
	    if (value < 4 || value > 1800) {
	        throw new DevApiException("cmiMaAdvMaxInterval out of Range", 3, (byte) 2);
	    }
	    // Unlike the read, the write does not go through $so0. It builds the instance name
	    // directly, for example cmiMaAdvMaxInterval.2 for row 2, and sends a Gauge32.
	    Snmp.snmpSet(dc(),"cmiMaAdvMaxInterval."+row, new SnmpGauge32(value));
	}
								
	}
