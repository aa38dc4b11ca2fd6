/*
 * Presents one read-only, delta-monitored integer property that takes its value from a device
 * shadow object. The constructor sets the fixed flags. _$acceptCArgs binds the property to a table
 * row and sets its label, alias and 0 to 100 scale. m$read copies the current scalar into value,
 * so _$acceptCArgs must run before it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_x25CircuitInterruptTimeoutsprop
    extends IntegerPropertyDD implements GeneratedIf
{

    public Property_x25CircuitInterruptTimeoutsprop(ElementDD parent,
        ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }

    /**
     * Returns this so the call can be chained onto the constructor when elements are built in an
     * array.
     */
    public Property_x25CircuitInterruptTimeoutsprop _$acceptCArgs(int p_inst,
        int p_index)
        throws Exception
    {
        this.inst = p_inst;
        this.index = p_index;
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.5.5.1.16").inst(this.inst).inst(this.index));
        _label = "x25CircuitInterruptTimeouts";
        if(_alias == null)
            _alias = "Interrupt Timeouts";
        _min = 0;
        _max = 100;
        // Both thresholds end at the top of the scale: with _max 100, _alert and then _warning are
        // both 100.
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
        if(_label == null)
            _label = "x25CircuitInterruptTimeoutsprop";
        if(_alias == null)
            _alias = _label;
        return Property_x25CircuitInterruptTimeoutsprop.this;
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
