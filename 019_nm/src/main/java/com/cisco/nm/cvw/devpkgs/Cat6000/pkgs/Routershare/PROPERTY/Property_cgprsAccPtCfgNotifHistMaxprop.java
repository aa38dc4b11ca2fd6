/*
 * Holds a long-valued scalar setting chosen by an instance number. Reads go through the shadow
 * object built in _$acceptCArgs, which must run first. Writes do not use that object: they check
 * the range and then issue a direct SNMP set by name.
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
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cgprsAccPtCfgNotifHistMaxprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;


    public Property_cgprsAccPtCfgNotifHistMaxprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
    }

    public Property_cgprsAccPtCfgNotifHistMaxprop _$acceptCArgs(int instance) throws Exception
    {
        inst = instance;

        $so0 = _dc.createSO(Dsg
                .get(".1.3.6.1.4.1.9.9.183.1.2.3").inst(inst));

        _label = "cgprsAccPtCfgNotifHistMax";
		if(_alias == null)
			_alias = "Max History Table Size";
		if(_label == null)
			_label = "cgprsAccPtCfgNotifHistMaxprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }

    protected void m$write() throws Exception {
		// Accepts 1 through 5000 inclusive; 0 or 5001, for example, throw DevApiException before
		// anything is sent.
		if(value < 1 || value > 5000)
			 throw new DevApiException("cgprsAccPtCfgNotifHistMax out of range", 3, (byte)2);

        // The instance is appended to the object name, so inst 0 sets
        // "cgprsAccPtCfgNotifHistMax.0", and the value is wrapped as an SNMP Gauge32.
        Snmp.snmpSet(dc(), "cgprsAccPtCfgNotifHistMax." + inst, 
				new SnmpGauge32(value));
    }

}
