/*
 * Presents one read-only, delta-monitored integer property read from a device shadow object, shown
 * as Out Interrupts unless an alias is already set. The constructor fixes the flags, _$acceptCArgs
 * must then bind the row and the scale, and m$read fetches the value on each read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_x25CircuitOutInterruptsprop
    extends IntegerPropertyDD implements GeneratedIf
{

    public Property_x25CircuitOutInterruptsprop(ElementDD parent,
        ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_x25CircuitOutInterruptsprop _$acceptCArgs(int p_inst,
        int p_index)
        throws Exception
    {
        this.inst = p_inst;
        this.index = p_index;
        // The dotted identifier is extended first by inst and then by index, so one class serves
        // every row addressed by that pair.
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.5.5.1.13").inst(this.inst).inst(this.index));
        _label = "x25CircuitOutInterrupts";
        // An alias set before this call is kept; only a null alias gets the default text.
        if(_alias == null)
            _alias = "Out Interrupts";
        _min = 0;
        _max = 100;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if(_label == null)
            _label = "x25CircuitOutInterruptsprop";
        if(_alias == null)
            _alias = _label;
        return Property_x25CircuitOutInterruptsprop.this;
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
