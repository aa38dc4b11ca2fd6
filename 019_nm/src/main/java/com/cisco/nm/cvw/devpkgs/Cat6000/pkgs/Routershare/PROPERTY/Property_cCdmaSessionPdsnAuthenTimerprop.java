/*
 * Writable long property for a single instance of a timer measured in hundredths of a second.
 * _$acceptCArgs stores the instance number, builds a shadow object for that instance and sets
 * label and alias. m$read then pulls the scalar into value. m$write checks value before sending it
 * with an SNMP set that names the same instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;

public class Property_cCdmaSessionPdsnAuthenTimerprop
	extends LongPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionPdsnAuthenTimerprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_units = "Hundredths of Second";
	}
    public transient ShadowObject $so0;
    /**
     * Instance suffix shared by the shadow object and the set target; for example, 2 gives
     * "cCdmaSessionPdsnAuthenTimer.2".
     */
    public int inst;

	public Property_cCdmaSessionPdsnAuthenTimerprop _$acceptCArgs(int call$param$11_) throws Exception {
		inst = call$param$11_;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.10").inst(inst));
//IF visitproperties insertProp_name_head

_label = "cCdmaSessionPdsnAuthenTimer";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "PDSN Authentication Timer";

		if (_label == null)
			_label = "cCdmaSessionPdsnAuthenTimerprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

//IF 	visitproperties insertProp_read_handlers

	protected void m$read() throws Exception {

 		value = $so0.scalar().longVal();			
		}


	protected void m$write() throws Exception {
			
		// The range is inclusive, 0 to 30000 hundredths, which is up to 300 seconds. 30000 passes,
		// while 30001 or -1 throws DevApiException with code 3, and no set is sent.
		if((value >=0) && (value <=30000)) {			
              		Snmp.snmpSet(dc(), "cCdmaSessionPdsnAuthenTimer." + inst,  new SnmpTimeTicks(value));
		} else {
			throw new DevApiException("Please enter value of SessionPdsnAuthenTimer within 0 to 30000 " , 3);
		}                              
	}

//END visitproperties insertProp_read_handlers
}
