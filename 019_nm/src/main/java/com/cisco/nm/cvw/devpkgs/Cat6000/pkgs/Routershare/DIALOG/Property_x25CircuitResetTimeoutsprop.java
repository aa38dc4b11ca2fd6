/*
 * Presents one read-only, delta-monitored integer property labelled x25CircuitResetTimeouts, read
 * from a device shadow object addressed by two instance numbers. The constructor fixes the flags,
 * _$acceptCArgs sets the row, label, alias and scale, and m$read refreshes value from the shadow
 * object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_x25CircuitResetTimeoutsprop
    extends IntegerPropertyDD implements GeneratedIf
{

    public Property_x25CircuitResetTimeoutsprop(ElementDD parent,
        ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Set in the constructor, before _$acceptCArgs, so the flag is in place even if that later
        // call throws.
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_x25CircuitResetTimeoutsprop _$acceptCArgs(int p_inst,
        int p_index)
        throws Exception
    {
        // inst and index are stored before the shadow object is created, since createSO's
        // identifier is built from them.
        this.inst = p_inst;
        this.index = p_index;
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.5.5.1.15").inst(this.inst).inst(this.index));
        _label = "x25CircuitResetTimeouts";
        if(_alias == null)
            _alias = "Reset Timeouts";
        _min = 0;
        _max = 100;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if(_label == null)
            _label = "x25CircuitResetTimeoutsprop";
        if(_alias == null)
            _alias = _label;
        return Property_x25CircuitResetTimeoutsprop.this;
    }

    protected void m$read()
        throws Exception
    {
        value = $so0.scalar().intVal();
        return;
    }

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public int index;
}
