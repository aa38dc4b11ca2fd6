/*
 * Shows the test result of one chassis power supply as read-only text. _$acceptCArgs binds two
 * shadow objects to the same name built from the supply number. m$read reads the first as an
 * integer and the second as a string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisPs2TestResult extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int psNo;

    public Property_chassisPs2TestResult(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_chassisPs2TestResult _$acceptCArgs(int psNumber) throws Exception {
        psNo = psNumber;
        $so0 = _dc.createSO(Dsg.get("chassisPs" + psNo + "TestResult" + "." + "0", Descriptor._Object));
        // Uses the same name as $so0, for example "chassisPs2TestResult.0" for psNumber 2; this
        // object is read only for its string form.
        $so1 = _dc.createSO(Dsg.get("chassisPs" + psNo + "TestResult" + "." + "0", Descriptor._Object));
        if (_label == null)
        {
            _label = "chassisPs2TestResult";
        }
        if (_alias == null)
        {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        // An integer reading of zero yields the fixed "(no error)" without touching $so1; any
        // other reading shows $so1's string value.
        value = ($so0.scalar().intVal() == 0) ? "(no error)" : $so1.scalar().stringVal();
    }

}
