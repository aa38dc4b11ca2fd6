/*
 * Shows which ring side a walked row of an SRP error-count interval column belongs to, as a
 * read-only string. _$acceptCArgs stores the wanted interface index, switches the data context to
 * SNMPv2c and creates the column walk. m$read(i) then turns the index of row i into a side letter.
 * _$acceptCArgs must run first, since it creates the walk that m$read uses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpErrCntIntInterfaceSideprop extends StringPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int IfIndex;


    public Property_srpErrCntIntInterfaceSideprop(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpErrCntIntInterfaceSideprop _$acceptCArgs(int numIfIndex) throws Exception {
        IfIndex = numIfIndex;
        // The context is switched before the walk is created, so the walk is built on the v2c
        // context.
        _dc = dc().setSnmpVersionV2c();

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.4.4.1.3"));
        _label = "srpErrCntIntInterfaceSide";

        if (_alias == null)
            _alias = "Interface Side";

        if (_label == null)
            _label = "srpErrCntIntInterfaceSideprop";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////


    protected void m$read(int i) throws Exception {
        int[] tempIndex = $so0.row(i).intIndex(); //checks if first index is relevant
        // Index [5, 2, 4] with IfIndex 5 reads "B"; a second component other than 1 or 2 reads
        // "Unknown", and a row of another interface reads "NA".
        if (tempIndex[0] == IfIndex) {
            if (tempIndex[1] == 1)
                value = "A";
            else if (tempIndex[1] == 2)
                value = "B";
            else value = "Unknown";
        } else
            value = "NA";

    }
}
