/*
 * Exposes one integer column of an indexed device table row as a long dialog property that can be
 * read and written. _$acceptCArgs must be called first to bind the instance and create the shadow
 * object. m$read then fetches through that object, and m$write checks the range and sends a
 * Gauge32 with Snmp.snmpSet.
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
* The number of times that the MR will reattempt to extend the lifetime
* for this interface if a reply is not recieved.
*/
public class Property_cmiMrRegExtendRetryProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;
	public int 		inst;

	   public Property_cmiMrRegExtendRetryProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; }
  
	public Property_cmiMrRegExtendRetryProp _$acceptCArgs(int inst_p) throws Exception {
		inst = inst_p;
		
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.5.2").inst(inst));  
			_label="cmiMrRegExtendRetry";
			if (_alias == null) _alias="Number of Retries"; 
			if (_label == null) _label="cmiMrRegExtendRetryProp"; 
			if (_alias == null) _alias=_label; 
			return this; }

	protected void m$read() throws Exception  {
			// Takes the scalar from the shadow object as a long, with no conversion and no range
			// check on the read side.
			value = $so0.scalar().longVal(); }

	protected void m$write() throws Exception {
		// Zero is allowed here, unlike the time-valued columns: 0 and 10 are written, while -1 or
		// 11 throws DevApiException.
		if (value<0 || value>10){
				throw new DevApiException("cmiMrRegExtendRetry out of Range",
				3, (byte) 2);
		}else {
				Snmp.snmpSet(dc(),"cmiMrRegExtendRetry."+inst,new SnmpGauge32(value));
		}
	}
}
