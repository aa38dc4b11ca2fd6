/*
 * Table element of MNAHInfoGrp. m$init binds shadowObject to one object path and allows rows to be
 * created and deleted. m$getCreationDialog builds a Group_MNAHInfoGrp$2 dialog with five fields:
 * the MR address type and address, then the MN address type, address and prefix length. m$delete
 * writes DESTROY into a row and saves it. The dialog reads the fields back by positions 0 to 4.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

class Group_MNAHInfoGrp$1 extends TableDD {
    public transient ShadowObject shadowObject;

    private final Group_MNAHInfoGrp owner;

    Group_MNAHInfoGrp$1(Group_MNAHInfoGrp anOwner, ElementDD parent, ElmtConstrArg constrArg) throws Exception {
        super(parent, constrArg);
        owner = anOwner;
    }

    protected void m$init() throws Exception {
        _descriptor = Descriptor._Object;
        _rowsAreCreatable = true;
        _rowsAreDeletable = true;
        shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.5"));
    }

    /**
     * The order of this array is binding. Group_MNAHInfoGrp$2.m$init casts positions 0 to 4 to
     * these exact property types, so reordering or inserting a field breaks those casts or mixes
     * up values.
     */
    protected CreationDialogDD m$getCreationDialog() throws Exception {
        CreationDialogDD localDDs = new Group_MNAHInfoGrp$2(this, Descriptor._Object, _thisElement);
        return localDDs.h$set(new ElementDD[] {
new Property_cmiHaMrAddrTypeinfoProp(localDDs._category, new ElmtConstrArg().label("mrAddressType").alias("MR Address Type"))._$acceptCArgs(),
new Property_cmiHaMrAddrinfoProp(localDDs._category, new ElmtConstrArg().label("mrAddress").alias("MR Address"))._$acceptCArgs(),
new Property_cmiHaMobNetAddressTypeProp(localDDs._category, new ElmtConstrArg().label("addressType").alias("MN Address Type"))._$acceptCArgs(),
new Property_cmiHaMobNetAddressProp(localDDs._category, new ElmtConstrArg().label("address").alias("MN Address"))._$acceptCArgs(),
new Property_cmiHaMobNetPfxLenProp(localDDs._category, new ElmtConstrArg().label("netlen").alias("MNPfxLen"))._$acceptCArgs(),

        });
    }

    protected void m$delete(int compoundRow) throws Exception {
        shadowObject.row(compoundRow).set(6); /* DESTROY */
        shadowObject.save(compoundRow);
    }
}
