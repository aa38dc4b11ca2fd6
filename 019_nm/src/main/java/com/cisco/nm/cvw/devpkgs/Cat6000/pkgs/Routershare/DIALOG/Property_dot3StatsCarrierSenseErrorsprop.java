/*
 * Makes one read-only counter from a polled table row available to the dialog layer as an integer
 * property. Construction fixes the descriptor, units, read-only and delta-monitoring flags.
 * Binding through _$acceptCArgs(lastIndex) attaches the shadow object and sets label and alias,
 * and each m$read takes the current integer from that object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot3StatsCarrierSenseErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot3StatsCarrierSenseErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    /**
     * Stores lastIndex in inst and uses it as the instance of the identifier, so each index gets
     * its own shadow object; returns this so the call can be chained after the constructor.
     */
    public Property_dot3StatsCarrierSenseErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.11").inst(inst));
        _label = "dot3StatsCarrierSenseErrors";
        if (_alias == null) _alias = "Carrier Sense";
        if (_label == null)
            _label  = "dot3StatsCarrierSenseErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
