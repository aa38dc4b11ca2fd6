/*
 * Reports the interval number from the host-interval column walk as a read-only integer.
 * _$acceptCArgs stores the interface index and builds the walk on the existing data context.
 * m$read(i) then reads the third index component of row i, but only for rows of that interface.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpHostIntNumberprop extends IntegerPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;

    public int IfIndex;


    public Property_srpHostIntNumberprop(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpHostIntNumberprop _$acceptCArgs(int numIfIndex) throws Exception {
        IfIndex = numIfIndex;

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.3.2.1.3"));
        _label = "srpHostIntNumber";

        if (_alias == null)
            _alias = "Interval Number";

        if (_label == null)
            _label = "srpHostIntNumberprop";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////
    public transient ShadowObject $so0;


    protected void m$read(int i) throws Exception {
        int[] tempIndex = $so0.row(i).intIndex(); //checks if first index is relevant
        // Row [3, 2, 12] with IfIndex 3 yields 12; any other first component yields -1, which
        // marks a row of another interface.
        if (tempIndex[0] == IfIndex)
            value = tempIndex[2];
        else
            value = -1;

    }
}
