/*
 * Exposes a port's broadcast threshold as an integer from 0 to 100, indexed by slot and port.
 * _$acceptCArgs must run before m$read or m$write: it stores the slot and port and creates $so0
 * for reads and $so1 for writes on the same two-level instance. Reads and writes copy the integer
 * without conversion.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_filterPortBroadcastThresholdProp extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    // copy constructor parameters
    public int slotNo;
    public int portNo;

    public Property_filterPortBroadcastThresholdProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_filterPortBroadcastThresholdProp _$acceptCArgs(int newSlotNo, int newPortNo) throws Exception
    {
        slotNo = newSlotNo;
        portNo = newPortNo;
        // The instance is slot then port, so slot 2 and port 5 append .2.5; both shadow objects
        // share it.
        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.5.1.7.5.1.5").inst(slotNo).inst(portNo));
        $so1 = _dc.createSO(Dsg.get(
            ".1.3.6.1.4.1.9.5.1.7.5.1.5").inst(slotNo).inst(portNo));
        // other non-transient copy member init
        _label = "" + "";
        if (_alias == null)
            _alias = "";
        // The range is 0 through 100, and alert and warning are both set to the maximum, 100.
        _min = 0;
        _max = 100;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if (_label == null)
            _label = "filterPortBroadcastThresholdProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        // simple class assignment
        value = $so0.scalar().intVal();

    }

    /**
     * The value is written as is; this method does no range check against _min and _max.
     */
    protected void m$write() throws Exception
    {
        // simple class assignment
        $so1.scalar().set(value);

    }
}
