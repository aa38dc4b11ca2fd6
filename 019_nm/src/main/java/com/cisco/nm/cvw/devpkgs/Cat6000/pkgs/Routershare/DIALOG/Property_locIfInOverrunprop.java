/*
 * Backs a read-only integer property, in packets, for one table row. Setup has two steps: the
 * constructor fixes the metadata, and _$acceptCArgs takes the row index, creates the shadow object
 * from the SNMP identifier and that index, and sets label and alias. m$read moves the shadow
 * object's scalar integer into value, using the $so0 that _$acceptCArgs created.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_locIfInOverrunprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_locIfInOverrunprop(ElementDD $parent, ElmtConstrArg $elmtConstrArg) {
        super($parent, $elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "packets";
        _isReadonly = true;
    }

    // Constructor with extra data arguments
    // arg#1: int	(table entry)
    public Property_locIfInOverrunprop _$acceptCArgs(int $inst) throws Exception {
        inst = $inst;
        // define SnmpObject
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.2.1.1.14").inst(inst));
        _label = "locIfInOverrun";
        if (_alias == null) _alias = "Overruns";
        if (_label == null) {
            _label = "locIfInOverrunprop";
        }
        if (_alias == null) _alias = _label;
        // Returning this lets creation and setup chain, as in new
        // Property_locIfInOverrunprop(parent, arg)._$acceptCArgs(2).
        return this;
    }

    // identify the SnmpObject
    public transient ShadowObject $so0;
    public int inst;


    /** reads the property value from the shadow object */
    protected void m$read() throws Exception {
        // retrieve from SO
        value = $so0.scalar().intVal();
    }
}
