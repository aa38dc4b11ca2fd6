/*
 * Presents one integer setting of an indexed device table row as a long-valued dialog property.
 * _$acceptCArgs stores the row instance and creates a shadow object for that row's column; m$read
 * copies its scalar into value, and m$write range-checks value and issues an SNMP set.
 * _$acceptCArgs has to run first, since m$read dereferences $so0.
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
* The period of time this extension is valid, similar to
* cmiMrRegExtendInterval but applies to the whole period of all
* retransmissions that could be sent if registration is not a success.
*/
public class Property_cmiMrRegExtendExpireProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;
	/**
	 * Row instance, appended both to the shadow object's identifier and to the name string that
	 * m$write sends.
	 */
	public int 		inst;

	   public Property_cmiMrRegExtendExpireProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; }
  
	public Property_cmiMrRegExtendExpireProp _$acceptCArgs(int inst_p) throws Exception {
		inst = inst_p;
		
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.5.1").inst(inst));  
			_label="cmiMrRegExtendExpire";
			if (_alias == null) _alias="Time before Lifetime expiration"; 
			if (_label == null) _label="cmiMrRegExtendExpireProp"; 
			if (_alias == null) _alias=_label; 
			return this; }

	protected void m$read() throws Exception  {
			value = $so0.scalar().longVal(); }

	protected void m$write() throws Exception {
		// Only 1 to 3600 inclusive is sent: 0 or 3601 throws DevApiException before any SNMP set
		// is made.
		if (value<1 || value>3600){
				throw new DevApiException("cmiMrRegExtendExpire out of Range",
				3, (byte) 2);
		}else {
				Snmp.snmpSet(dc(),"cmiMrRegExtendExpire."+inst,new SnmpGauge32(value));
		}
	}
}
