/*
 * Shows the ring side of walked rows in the SRP ring-interval column as a read-only string.
 * _$acceptCArgs stores the interface index, switches the data context to SNMPv2c and creates the
 * column walk, so it must run before m$read(i). Each read compares the first index component with
 * the stored interface and maps the second component to a side letter.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpRingIntInterfaceSideprop extends StringPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int IfIndex;


    public Property_srpRingIntInterfaceSideprop(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpRingIntInterfaceSideprop _$acceptCArgs(int numIfIndex) throws Exception {
    
    	IfIndex = numIfIndex;
        // The switch to v2c comes before the walk is created, so the walk uses that context.
        _dc = dc().setSnmpVersionV2c();

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.2.2.1.4"));
        _label = "srpRingIntInterfaceSide";

        if (_alias == null)
            _alias = "Interface Side";

        if (_label == null)
            _label = "srpRingIntInterfaceSideprop";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////

    protected void m$read(int i) throws Exception {
        int[] tempIndex = $so0.row(i).intIndex(); //checks if first index is relevant
        // Index [2, 1, 6] with IfIndex 2 reads "A"; a second component other than 1 or 2 reads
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
