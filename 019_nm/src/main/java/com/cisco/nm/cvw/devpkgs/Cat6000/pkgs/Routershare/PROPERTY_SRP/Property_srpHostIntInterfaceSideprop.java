/*
 * Shows the ring side of walked rows in the SRP host-interval column as a read-only string.
 * _$acceptCArgs stores the interface index and creates the walk on the data context as it already
 * stands, with no version switch, and it must run before m$read(i). Each read matches the first
 * index component against the stored interface and maps the second component to a side letter.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpHostIntInterfaceSideprop extends StringPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int IfIndex;


    public Property_srpHostIntInterfaceSideprop(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpHostIntInterfaceSideprop _$acceptCArgs(int numIfIndex) throws Exception {
        IfIndex = numIfIndex;

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.3.2.1.3"));
        _label = "srpHostIntInterfaceSide";

        if (_alias == null)
            _alias = "Interface Side";

        if (_label == null)
            _label = "srpHostIntInterfaceSideprop";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////


    protected void m$read(int i) throws Exception {
        int[] tempIndex = $so0.row(i).intIndex(); //checks if first index is relevant
        // A row such as [3, 1, 9] with IfIndex 3 reads "A"; second components other than 1 or 2
        // read "Unknown", and rows of other interfaces read "NA".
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
