/*
 * Creation dialog for a new MAAdvConfGrp row. m$init opens two shadow objects on the same object
 * path as the table and takes the ifIndex field from position 0. m$create sets the key on
 * keyObject from the entered index and writes the CREAT&EXE status into row 0 of rowObject.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Group_MAAdvConfGrp$2 extends CreationDialogDD {
    public transient ShadowObject keyObject;
    public transient ShadowObject rowObject;
    public IntegerPropertyDD ifIndex;

    private final Group_MAAdvConfGrp$1 owner;

    Group_MAAdvConfGrp$2(Group_MAAdvConfGrp$1 anOwner, DescriptorDD d, ElementDD p) throws ShadobException {
        super(d, p);
        owner = anOwner;
    }

    protected void m$init() throws Exception {
        _descriptor = Descriptor._Object;
        keyObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.12"));
        rowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.12"));
        // Position 0 is the only element that Group_MAAdvConfGrp$1.m$getCreationDialog passes to
        // h$set. The cast holds only while that list keeps this order.
        ifIndex = (IntegerPropertyDD)h$getEffectiveProperty(0);
    }

    protected void m$create() throws Exception {
        keyObject.setKey(ifIndex.key());
        rowObject.row(0).set(4); /* CREAT&EXE */
    }
}
