/*
 * Reports the interval number of walked rows of the SRP error-count column as a read-only integer.
 * _$acceptCArgs records the interface index, switches the data context to SNMPv2c and creates the
 * column walk, which m$read(i) needs before it can run. Each read takes the third component of row
 * i's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpErrCntIntNumberprop extends IntegerPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int IfIndex;


    public Property_srpErrCntIntNumberprop(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpErrCntIntNumberprop _$acceptCArgs(int numIfIndex) throws Exception {
        IfIndex = numIfIndex;
        _dc = dc().setSnmpVersionV2c();

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.4.4.1.3"));
        _label = "srpErrCntIntNumber";

        if (_alias == null)
            _alias = "Interval Number";

        if (_label == null)
            _label = "srpErrCntIntNumberprop";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////

    protected void m$read(int i) throws Exception {
        int[] tempIndex = $so0.row(i).intIndex(); //checks if first index is relevant
        // Index [5, 1, 7] with IfIndex 5 yields 7, while [6, 1, 7] yields -1, the value that marks
        // a row of another interface.
        if (tempIndex[0] == IfIndex)
            value = tempIndex[2];
        else
            value = -1;

    }
}
