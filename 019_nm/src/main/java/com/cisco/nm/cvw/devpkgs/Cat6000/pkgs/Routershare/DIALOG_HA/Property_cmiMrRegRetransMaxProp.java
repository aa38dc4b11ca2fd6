/*
 * Ties one integer column of an indexed device table row to a long dialog property. _$acceptCArgs
 * binds the row and prepares the shadow object used by m$read. m$write sends value through
 * Snmp.snmpSet only after it passes the range check, so an out-of-range edit never reaches the
 * device.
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
* The maximum value the exponentially increasing retransmission
* timers will allow.
*/
public class Property_cmiMrRegRetransMaxProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;
	public int 		inst;

	   public Property_cmiMrRegRetransMaxProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; }
  
	public Property_cmiMrRegRetransMaxProp _$acceptCArgs(int inst_p) throws Exception {
		inst = inst_p;
		
		// The row instance is appended to the identifier through inst(inst); a different inst
		// value selects a different table row.
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.5.6").inst(inst));  
			_label="cmiMrRegRetransMax";
			if (_alias == null) _alias="Maximum retransmission time"; 
			if (_label == null) _label="cmiMrRegRetransMaxProp"; 
			if (_alias == null) _alias=_label; 
			return this; }

	protected void m$read() throws Exception  {
			value = $so0.scalar().longVal(); }

	protected void m$write() throws Exception {
		// Range is 10 to 10000 inclusive: 10 is sent, and 10001 raises DevApiException with the
		// column name in its message.
		if (value<10 || value>10000){
				throw new DevApiException("cmiMrRegRetransMax out of Range",
				3, (byte) 2);
		}else {
				Snmp.snmpSet(dc(),"cmiMrRegRetransMax."+inst,new SnmpGauge32(value));
		}
	}
}
