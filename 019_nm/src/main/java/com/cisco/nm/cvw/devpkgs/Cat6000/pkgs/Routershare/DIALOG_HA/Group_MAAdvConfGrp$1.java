/*
 * Backs the MAAdvConfGrp table. m$init binds shadowObject to one fixed object path and allows rows
 * to be created and deleted. m$getCreationDialog builds a Group_MAAdvConfGrp$2 dialog with a
 * single IntegerPropertyDD field labelled ifIndex. m$delete writes the DESTROY status into the
 * given row and saves that row. The dialog reads its field by position, so the array passed to
 * h$set must keep this order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Group_MAAdvConfGrp$1 extends TableDD {
    public transient ShadowObject shadowObject;

    private final Group_MAAdvConfGrp owner;

    Group_MAAdvConfGrp$1(Group_MAAdvConfGrp anOwner, ElementDD parent, ElmtConstrArg constrArg) throws ShadobException {
        super(parent, constrArg);
        owner = anOwner;
    }

    /**
     * shadowObject is assigned only here, so this must have run before m$delete can use it.
     */
    protected void m$init() throws Exception {
        _descriptor = Descriptor._Object;
        _rowsAreCreatable = true;
        _rowsAreDeletable = true;
        shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.12"));
    }

    protected CreationDialogDD m$getCreationDialog() throws Exception {
        CreationDialogDD localDDs = new Group_MAAdvConfGrp$2(this, Descriptor._Object, _thisElement);
        return localDDs.h$set(new ElementDD[] {
            new IntegerPropertyDD(localDDs._category, new ElmtConstrArg().label("ifIndex").alias("MA Advertisement Interface Index")),
        });
    }

    protected void m$delete(int compoundRow) throws Exception {
        shadowObject.row(compoundRow).set(6); /* DESTROY */
        shadowObject.save(compoundRow);
    }
}
