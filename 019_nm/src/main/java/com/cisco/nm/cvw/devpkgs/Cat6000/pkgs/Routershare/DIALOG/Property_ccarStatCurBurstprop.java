/*
 * Reads one read-only integer scalar, qualified by inst, index1 and index2 in that order, with a 0
 * to 100 range and no delta-monitoring flag. The constructor sets the fixed descriptor, units and
 * read-only flag. _$acceptCArgs must run next: it builds $so0 and sets label, alias, range and
 * thresholds. Only then can m$read copy the scalar's integer value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccarStatCurBurstprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP      = false;

    public int      inst, index1, index2;

    /**
     * This field is transient, so after deserialization it stays null until _$acceptCArgs is run
     * again.
     */
    public transient ShadowObject   $so0;

    public Property_ccarStatCurBurstprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor         = Descriptor._Object;
        _units              = "Nos";
        _isReadonly         = true;
    }

    public Property_ccarStatCurBurstprop _$acceptCArgs(int instance, int index1Value, int index2Value) throws Exception {
        inst                = instance;
        index1              = index1Value;
        index2              = index2Value;
        $so0                = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.113.1.2.1.1.5").inst(inst).inst(index1).inst(index2));

        _label = "ccarStatCurBurst";
        // An alias that is already present is kept.
        if (_alias == null) {
            _alias = "Burst Size";
        }
        _min        = 0;
      _max        = 100;
      // Alert follows the maximum and warning follows alert, so both end up at 100.
      _alert      = _max;
      _warning    = _alert;
      _hasClassifier      = true;
        if (_label == null) {
            _label = "ccarStatCurBurstprop";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        value       = $so0.scalar().intVal();
    }
}
