/*
 * Shows an elapsed time as a read-only integer with a padded seconds unit, read from one SNMP
 * object addressed by a single instance index. _$acceptCArgs must run after construction to bind
 * the index and create the shadow object that m$read reads from.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpIfTimeElapsedprop extends IntegerPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    public int inst;
    private static final boolean isADP = false;

    public Property_srpIfTimeElapsedprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = " s   ";
        _isReadonly = true;
    }

    public Property_srpIfTimeElapsedprop _$acceptCArgs(int route)
        throws Exception
    {
        inst = route;
        // Only one index follows the column, unlike the two-index interval properties, so route 9
        // reads instance .9.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.7").inst(inst));
        _label = "srpIfTimeElapsed";
        if(_alias == null)
            _alias = "Elapsed Time";
        if(_label == null)
            _label = "srpIfTimeElapsedprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read()
        throws Exception
    {
        // The integer is taken as returned, with no scaling to match the seconds unit set in the
        // constructor.
        value = $so0.scalar().intVal();
    }
}
