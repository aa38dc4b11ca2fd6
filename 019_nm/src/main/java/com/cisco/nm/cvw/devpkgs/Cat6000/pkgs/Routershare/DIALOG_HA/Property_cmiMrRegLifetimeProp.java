/*
 * Binds one integer column of an indexed device table row to a long dialog property. _$acceptCArgs
 * stores the instance and creates the shadow object used for reading. m$write goes by a different
 * route, a named Snmp.snmpSet, and sends only values inside the column's range.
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

/**
* The lifetime requested by an MR on this interface during
* registration.
*/
public class Property_cmiMrRegLifetimeProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;
	public int 		inst;

	   public Property_cmiMrRegLifetimeProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; }
  
	public Property_cmiMrRegLifetimeProp _$acceptCArgs(int inst_p) throws Exception {
		inst = inst_p;
		
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.5.4").inst(inst));  
			_label="cmiMrRegLifetime";
			if (_alias == null) _alias="Requested Registration time"; 
			if (_label == null) _label="cmiMrRegLifetimeProp"; 
			if (_alias == null) _alias=_label; 
			return this; }

	protected void m$read() throws Exception  {
			value = $so0.scalar().longVal(); }

	protected void m$write() throws Exception {
		// The lower bound is 3, not 1: a value of 2 throws DevApiException, while 65535 is still
		// accepted and sent.
		if (value<3 || value>65535){
				throw new DevApiException("cmiMrRegLifetime out of Range",
				3, (byte) 2);
		}else {
				// The target is the column label, a dot and inst; for instance 4 this gives
				// "cmiMrRegLifetime.4".
				Snmp.snmpSet(dc(),"cmiMrRegLifetime."+inst,new SnmpGauge32(value));
		}
	}
}
