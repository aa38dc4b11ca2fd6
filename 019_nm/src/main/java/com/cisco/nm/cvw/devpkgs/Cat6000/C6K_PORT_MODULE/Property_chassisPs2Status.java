/*
 * Reports the status of one chassis power supply as a read-only choice among four labels.
 * _$acceptCArgs binds the shadow object from the supply number, and m$read then turns the raw
 * reading into an index into _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisPs2Status extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int psNo;

    public Property_chassisPs2Status(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // m$read selects by position in this array, so index 0 must stay "other" and index 3 must
        // stay "majorFault".
        _labels = new String[]{
            "other",
            "ok",
            "minorFault",
            "majorFault",
        };
        _isReadonly = true;
    }

    public Property_chassisPs2Status _$acceptCArgs(int psNumber) throws Exception {
        psNo = psNumber;
        // For psNumber 2 the name is "chassisPs2Status.0".
        $so0 = _dc.createSO(Dsg.get("chassisPs" + psNo + "Status" + "." + "0", Descriptor._Object));
        if (_label == null)
        {
            _label = "chassisPs2Status";
        }
        if (_alias == null)
        {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        // Shifts the one-based reading to a zero-based index: 1 gives 0 ("other") and 4 gives 3
        // ("majorFault").
        value = $so0.scalar().intVal() - 1;
    }

}
