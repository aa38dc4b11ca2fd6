/*
 * Exposes a read-only string property labelled rsvpSenderAdspecGuaranteedBreak, whose text is
 * derived from an integer held by a shadow object for .1.3.6.1.2.1.51.1.2.1.29. The alias defaults
 * to the same text as the label. Callers must run _$acceptCArgs, which creates that shadow object,
 * before any m$read(i), which converts row i's integer into true or false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecGuaranteedBreakprop
    extends StringPropertyDD
    implements GeneratedIf
{
    private final static boolean         isADP = false;
    /**
     * Not serialized because it is transient; after deserialization it stays null until
     * _$acceptCArgs is called again.
     */
    transient public ShadowObject $so0;

    public Property_rsvpSenderAdspecGuaranteedBreakprop ( ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super ( parent, elmtConstrArg);
        this._descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_rsvpSenderAdspecGuaranteedBreakprop _$acceptCArgs ()
        throws Exception
    {
        // dgOid="1.3.6.1.2.1.51.1.2.1.29"
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.29"));
        _label = "rsvpSenderAdspecGuaranteedBreak";
        if (_alias == null) {
            _alias = "rsvpSenderAdspecGuaranteedBreak";
        }
        if (_label == null) {
            _label = "rsvpSenderAdspecGuaranteedBreakprop";
        }
        if (_alias == null) {
            _alias = _label;    // default alias
        }
        return this;

    }

    protected void m$read(int i)
        throws Exception
    {
        // the agent reports 1 for true
        int tmp;
        tmp = $so0.row(i).intVal();
        // For example, a row value of 1 yields true and a value of 2 yields false.
        if (tmp == 1) {
            value = "true";
        }
        else {
            value = "false";
        }
    }

}
