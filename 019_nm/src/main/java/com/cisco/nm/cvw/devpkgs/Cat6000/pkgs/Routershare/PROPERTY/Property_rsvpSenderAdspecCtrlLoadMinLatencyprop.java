/*
 * Supplies a read-only integer property labelled rsvpSenderAdspecCtrlLoadMinLatency, backed by a
 * shadow object for .1.3.6.1.2.1.51.1.2.1.42. Setup and reading are split. _$acceptCArgs creates
 * the shadow object, sets the label and alias, and returns this for chaining, and m$read(i) later
 * pulls row i's integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecCtrlLoadMinLatencyprop
    extends IntegerPropertyDD
    implements GeneratedIf
{
    private final static boolean         isADP = false;
    /**
     * Transient, so it is not kept through Java serialization and must be recreated by
     * _$acceptCArgs.
     */
    transient public ShadowObject $so0;

    public Property_rsvpSenderAdspecCtrlLoadMinLatencyprop ( ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super ( parent, elmtConstrArg);
        this._descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_rsvpSenderAdspecCtrlLoadMinLatencyprop _$acceptCArgs ()
        throws Exception
    {
        // dgOid="1.3.6.1.2.1.51.1.2.1.42"
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.42"));
        _label = "rsvpSenderAdspecCtrlLoadMinLatency";
        if (_alias == null) {
            _alias = "Controlled Load Minimum Path Latency";
        }
        if (_label == null) {
            _label = "rsvpSenderAdspecCtrlLoadMinLatencyprop";
        }
        if (_alias == null) {
            _alias = _label;    // default alias
        }
        return this;

    }

    protected void m$read(int i)
        throws Exception
    {
        // Throws a NullPointerException if $so0 is still null, as it is until _$acceptCArgs sets
        // it.
        value = $so0.row(i).intVal();
    }

}
