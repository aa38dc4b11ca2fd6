/*
 * Publishes one polled integer counter, selected by a row index, as a read-only dialog property.
 * The constructor sets fixed attributes, including delta monitoring. _$acceptCArgs then binds a
 * shadow object for that index and names the property, and m$read copies the object's scalar into
 * value. _$acceptCArgs has to run before m$read, because $so0 is null until it does.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot3StatsAlignmentErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization skips it and a deserialized copy has a null $so0 until
     * _$acceptCArgs binds it again.
     */
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot3StatsAlignmentErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    public Property_dot3StatsAlignmentErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.2").inst(inst));
        _label = "dot3StatsAlignmentErrors";
        if (_alias == null) _alias = "Alignment Check Errs";
        if (_label == null)
            _label  = "dot3StatsAlignmentErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
