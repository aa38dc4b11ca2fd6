/*
 * Exposes a read-write integer timer in seconds for one SNMP instance. _$acceptCArgs must run
 * first; it creates two shadow objects on the same column and instance, one that m$read fetches
 * from and one that m$write stores the current value into. Unlike the read-only properties beside
 * it, this constructor does not set _isReadonly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpIpsWaitToRestoreTimerprop extends IntegerPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;
    private static final boolean isADP = false;

    public Property_srpIpsWaitToRestoreTimerprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = " s   ";
    }

    public Property_srpIpsWaitToRestoreTimerprop _$acceptCArgs(int route)
        throws Exception
    {
        inst = route;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.6").inst(inst));
        // A separate object is kept for writes, so setting the value goes through $so1 while reads
        // still come from $so0.
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.6").inst(inst));
        _label = "srpIpsWaitToRestoreTimer";
        if(_alias == null)
            _alias = "Wrap State Timer";
        if(_label == null)
            _label = "srpIpsWaitToRestoreTimerprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read()
        throws Exception
    {
        value = $so0.scalar().intVal();
    }

    /**
     * Write failures are passed on to the caller.
     */
    protected void m$write()
        throws Exception
    {
        try
        {
            // value holds whatever was last placed in the property, and it is sent unchanged as an
            // integer.
            $so1.scalar().set(value);
        }
        catch(Exception exception) { throw exception; }
    }
}
