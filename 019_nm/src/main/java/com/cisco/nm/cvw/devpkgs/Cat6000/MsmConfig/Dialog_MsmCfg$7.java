/*
 * Table element used by Dialog_MsmCfg$6 that lets rows be added and removed. Adding goes through
 * m$getCreationDialog, which builds a Dialog_MsmCfg$8 with four integer inputs. Removing goes
 * through m$delete, which writes a row status value into the walked column held in $so0 and saves
 * that row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_MsmCfg$7 extends TableDD {
    public transient ShadowObject $so0;
    private final Dialog_MsmCfg$6 owner;
    Dialog_MsmCfg$7(Dialog_MsmCfg$6 owner, ElementDD parent, ElmtConstrArg elmtConstrArg) throws SnmpException, ShadobException {
        super(parent, elmtConstrArg);
        this.owner = owner;
    }

    protected void m$init() throws Exception {
        this._descriptor = Descriptor._Object;
        this._rowsAreCreatable = true;
        this._rowsAreDeletable = true;
        // This walks the same column that Dialog_MsmCfg$8 writes the creation status into, so
        // creation and deletion both act on that one column.
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.5"));
    }

    protected CreationDialogDD m$getCreationDialog() throws Exception {
        Dialog_MsmCfg$8 creationDialog = new Dialog_MsmCfg$8(this, Descriptor._Object, this._thisElement);
        // Slot order is a contract: Dialog_MsmCfg$8.m$init reads effective properties 0 to 3 into
        // src, dest, prec and weight, casting each to IntegerImplPropertyDD.
        ElementDD[] elementDDArray = new ElementDD[4];
        elementDDArray[0] = new IntegerImplPropertyDD(creationDialog._category, new ElmtConstrArg().label("src").alias("Source Interface Index"), Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.1"));
        elementDDArray[1] = new IntegerImplPropertyDD(creationDialog._category, new ElmtConstrArg().label("dest").alias("Destination Interface Index"), Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.2"));
        // The ranges appear only in the alias text; nothing shown here checks the entered value.
        elementDDArray[2] = new IntegerImplPropertyDD(creationDialog._category, new ElmtConstrArg().label("prec").alias("IP Precedence(0..3)"), Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.3"));
        elementDDArray[3] = new IntegerImplPropertyDD(creationDialog._category, new ElmtConstrArg().label("weight").alias("WRR Weight(1..15)"), Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.4"));
        return creationDialog.h$set(elementDDArray);
    }

    protected void m$delete(int n) throws Exception {
        // row status 6 = destroy
        this.$so0.row(n).set(6);
        // The status is set on row n and then the same row n is saved, both using the caller's row
        // position.
        this.$so0.save(n);
    }
}
