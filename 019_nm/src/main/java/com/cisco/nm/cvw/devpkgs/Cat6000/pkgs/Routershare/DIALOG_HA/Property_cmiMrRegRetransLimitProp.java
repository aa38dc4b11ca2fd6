/*
 * Makes one integer column of an indexed device table row readable and writable as a long dialog
 * property. _$acceptCArgs sets inst and the shadow object in that order, and both m$read and
 * m$write rely on that state. Reads come from the shadow object, while writes are range-checked
 * and sent as a named SNMP set.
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
* The number of times that the MR will retransmit a request for
* registration for this interface.
*/
public class Property_cmiMrRegRetransLimitProp extends LongPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;
	public int 		inst;

	   public Property_cmiMrRegRetransLimitProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; }
  
	public Property_cmiMrRegRetransLimitProp _$acceptCArgs(int inst_p) throws Exception {
		inst = inst_p;
		
		// Only the last component of the column identifier differs from the sibling properties, so
		// a wrong digit here would silently read another column.
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.5.7").inst(inst));  
			_label="cmiMrRegRetransLimit";
			if (_alias == null) _alias="Max retransmissions";  
			if (_label == null) _label="cmiMrRegRetransLimitProp";  
			if (_alias == null) _alias=_label;  
			return this; }

	protected void m$read() throws Exception  {
			value = $so0.scalar().longVal(); }

	protected void m$write() throws Exception {
		// Accepts 0 to 10: 0 is a legal setting and is written, while 11 throws DevApiException
		// without contacting the device.
		if (value<0 || value>10){
				throw new DevApiException("cmiMrRegRetransLimit out of Range",
				3, (byte) 2);
		}else {
				Snmp.snmpSet(dc(),"cmiMrRegRetransLimit."+inst,new SnmpGauge32(value));
		}
	}
}
