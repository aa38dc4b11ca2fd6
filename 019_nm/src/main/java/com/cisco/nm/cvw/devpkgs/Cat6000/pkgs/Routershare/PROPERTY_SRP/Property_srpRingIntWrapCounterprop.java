/*
 * Reads the counter shown under the alias "Unwrap-Wrap Transition" for one SRP ring interval, as a
 * read-only long in units "Nos". _$acceptCArgs stores the interface index, side and interval
 * number and builds a single-instance get whose instance suffix is made of those three values in
 * that order. m$read then takes the scalar value of that get. The data context is used as already
 * set, and the get exists only after _$acceptCArgs has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpRingIntWrapCounterprop extends LongPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int IfIndex;
    public int Ifside;
    public int Intnum;

    public Property_srpRingIntWrapCounterprop(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_srpRingIntWrapCounterprop _$acceptCArgs(int numIfIndex, int numIfside, int numIntnum) throws Exception {
        IfIndex = numIfIndex;
        Ifside = numIfside;
        Intnum = numIntnum;
        // The chained inst calls add the suffix parts in the order interface, side, interval;
        // passing the arguments in another order would address a different instance.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.60.2.2.1.3").inst(IfIndex).inst(Ifside).inst(Intnum));

        _label = "srpRingIntWrapCounter";

        if (_alias == null)
            _alias = "Unwrap-Wrap Transition";

        if (_label == null)
            _label = "srpRingIntWrapCounterprop";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////


    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }
}
