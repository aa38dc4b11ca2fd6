/*
 * Binds a string-valued property to an OID and instance chosen by the caller. It writes the value
 * back as a 32-bit gauge only when the value parses as a number within a range set by the caller.
 * _$acceptCArgs stores the OID, instance, labels and bounds, and binds $so0 for reads. m$write
 * does not use the shadow object; it sends a direct SNMP set to the OID with the instance
 * appended.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_PdsnsysteminfoProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;
	public String descr;
	public String oid;
	public String alias;
	public int inst;
	public long min;
	public long max;

    public Property_PdsnsysteminfoProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
    }


    public Property_PdsnsysteminfoProp _$acceptCArgs(String descrArg, String oidArg, String aliasArg, int instArg, long minArg, long maxArg) throws Exception {
    	descr      = descrArg;
    	oid        = oidArg;
    	alias      = aliasArg;
    	inst       = instArg;
    	min 	  = minArg;
    	max 	   = maxArg;

        $so0 = _dc.createSO(Dsg.get(""+oid ,Descriptor._Object).inst(inst));
	_label = (descr == null) ? oid : descr;
        if (_alias == null)
            _alias = alias;
        if (_label == null)
            _label = "PdsnsysteminfoProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
 	value = $so0.scalar().stringVal();
    }

    protected void m$write() throws Exception {

	long x =0;

	try{
		// Text that is not a valid long, such as "12a", ends the write here with a DevApiException
		// carrying code 3, and nothing is sent to the device.
		x = Long.parseLong(value);
	}catch(Exception ex){
		throw new DevApiException("Invalid number."+"Please enter a number between "+min+" and "+max,3);
	}
	// only values within [min, max] are written to the device
	if(x>=min && x<=max)
        Snmp.snmpSet(dc(),oid+"."+inst,new SnmpGauge32(x));
	else throw new DevApiException("Please enter a number between "+min+" and "+max,3);


    }


}
