/*
 * Exposes one SNMP counter as a read-only integer property for a monitor view. The constructor
 * sets the unit text and delta monitoring, and _$acceptCArgs must then bind the shadow object for
 * the object identifier at the given instance. m$read copies the scalar integer from that object
 * into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmMonitor;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_snmpOutGetResponsesProp extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;

    public Property_snmpOutGetResponsesProp(ElementDD parent, ElmtConstrArg c)
    {
        super(parent, c);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "No of SNMP GET RESPONSE PDU";
        _isReadonly = true;
    }

    public Property_snmpOutGetResponsesProp _$acceptCArgs(int inst) throws Exception
    { 
        this.inst = inst;
        // Binding needs the instance, so it happens here rather than in the constructor; m$read
        // before this call would dereference a null $so0.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.11.28").inst(this.inst));
        // Defaults apply only when no alias or label was set before this call.
        if (_alias == null)
            _alias = "Out Get Reps";
        if (_label == null)
            _label = "snmpOutGetResponsesProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }


    protected void m$read() throws Exception
    {
        this.value = $so0.scalar().intVal();
    }

}
