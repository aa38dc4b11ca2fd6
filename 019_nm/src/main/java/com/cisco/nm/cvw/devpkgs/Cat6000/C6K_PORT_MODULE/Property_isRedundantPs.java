/*
 * Shows whether one power supply reads as redundant, as a read-only Yes/No choice. _$acceptCArgs
 * binds a shadow object to an OID instance chosen by the supply number. m$read then maps the
 * reading to an index into _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_isRedundantPs extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int psNo;

    public Property_isRedundantPs(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[]{
            "Yes",
            "No",
        };
        _isReadonly = true;
    }

    public Property_isRedundantPs _$acceptCArgs(int psNumber) throws Exception {
        psNo = psNumber;
        // Appends psNo as the instance, so psNo 2 reads instance 2 of this OID.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.13.1.5.1.4").inst(psNo));
        // Set unconditionally, so any label given earlier is replaced, while the alias still takes
        // its default only if unset.
        _label = "ciscoEnvMonSupplySource";
        if (_alias == null)
        {
            _alias = "Redundant Power Supply";
        }
        if (_label == null)
        {
            _label = "isRedundantPs";
        }
        if (_alias == null)
        {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        // A reading of 5 gives index 0 ("Yes"), and every other reading gives index 1 ("No").
        if ($so0.scalar().intVal() == 5)
        {
            value = 0;
        }
        else
        {
            value = 1;
        }
    }

}
