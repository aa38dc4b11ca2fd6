/*
 * Maps one integer column of an indexed device table row onto a long dialog property.
 * _$acceptCArgs records the instance and builds the shadow object that m$read pulls the current
 * value from. m$write validates value and pushes it as a Gauge32 through Snmp.snmpSet, addressing
 * it by name and instance rather than through $so0.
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
* The length of time that the MR is willing to await a response to an
* extension for before retransmitting the extension.
*/
public class Property_cmiMrRegExtendIntervalProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;
	public int 		inst;

	   public Property_cmiMrRegExtendIntervalProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; }
  
	public Property_cmiMrRegExtendIntervalProp _$acceptCArgs(int inst_p) throws Exception {
		inst = inst_p;
		
		// Dsg.get resolves the column identifier and inst(inst) appends the row instance; until
		// this runs $so0 is null and m$read would fail.
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.5.3").inst(inst));  
			_label="cmiMrRegExtendInterval";
			if (_alias == null) _alias="Waiting Time for Reply"; 
			if (_label == null) _label="cmiMrRegExtendIntervalProp"; 
			if (_alias == null) _alias=_label; 
			return this; }

	protected void m$read() throws Exception  {
			value = $so0.scalar().longVal(); }

	protected void m$write() throws Exception {
		// The valid range is 1 to 3600: a value of 1 is written, while 0 throws DevApiException
		// and no set is sent.
		if (value<1 || value>3600){
				throw new DevApiException("cmiMrRegExtendInterval out of Range",
				3, (byte) 2);
		}else {
				Snmp.snmpSet(dc(),"cmiMrRegExtendInterval."+inst,new SnmpGauge32(value));
		}
	}
}
