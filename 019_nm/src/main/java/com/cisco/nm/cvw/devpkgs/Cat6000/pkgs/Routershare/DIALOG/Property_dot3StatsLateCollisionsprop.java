/*
 * Maps one indexed counter onto a read-only integer dialog property. The constructor sets
 * descriptor, units and flags, and _$acceptCArgs records the index, creates the shadow object for
 * it and assigns label and alias. m$read then reads that object's integer into value, which
 * requires the binding step to have run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only counter. Like its sibling error counters, it sets _isDeltaMonitoring so that
 * the per-poll change is shown.
 */
public class Property_dot3StatsLateCollisionsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot3StatsLateCollisionsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
        _isDeltaMonitoring = true;
    }
    public Property_dot3StatsLateCollisionsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.8").inst(inst));
        _label = "dot3StatsLateCollisions";
        // Fills the alias only when none is set; together with the later null checks, both names
        // are non-null on every path out of this method.
        if (_alias == null) _alias = "Late Collisions";
        if (_label == null)
            _label  = "dot3StatsLateCollisionsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
