/*
 * Reports the interval number of walked rows of the SRP ring-interval column as a read-only
 * integer. _$acceptCArgs records the interface index, switches the data context to SNMPv2c and
 * builds the walk that m$read(i) depends on. Each read returns the third index component of row i
 * when that row belongs to the stored interface.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpRingIntNumberprop extends IntegerPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int IfIndex;


    public Property_srpRingIntNumberprop(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpRingIntNumberprop _$acceptCArgs(int numIfIndex) throws Exception {
        IfIndex = numIfIndex;
        _dc = dc().setSnmpVersionV2c();

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.2.2.1.4"));
        _label = "srpRingIntNumber";

        if (_alias == null)
            _alias = "Interval Number";

        if (_label == null)
            _label = "srpRingIntNumberprop";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////


    protected void m$read(int i) throws Exception {
        int[] tempIndex = $so0.row(i).intIndex(); //checks if first index is relevant
        // Index [2, 2, 15] with IfIndex 2 yields 15, and [4, 2, 15] yields -1, the value that
        // marks a row of another interface.
        if (tempIndex[0] == IfIndex)
            value = tempIndex[2];
        else
            value = -1;

    }

}
