/*
 * Creation dialog for new rows of the Dialog_MsmCfg$7 table. m$init opens three shadow objects and
 * binds the four input fields to the effective properties the table placed in slots 0 to 3.
 * m$create then keys two of the shadow objects by the entered source, destination and precedence,
 * and sets a row status on the third.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_MsmCfg$8 extends CreationDialogDD {
    public IntegerImplPropertyDD src;
    public IntegerImplPropertyDD dest;
    public IntegerImplPropertyDD prec;
    public IntegerImplPropertyDD weight;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    private final Dialog_MsmCfg$7 owner;
    Dialog_MsmCfg$8(Dialog_MsmCfg$7 owner, DescriptorDD descriptor, ElementDD parent) throws ShadobException {
        super(descriptor, parent);
        this.owner = owner;
    }

    protected void m$init() throws Exception {
        this._descriptor = Descriptor._Object;
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.4"));
        this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.5"));
        this.$so2 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.5"));
        // The casts hold only while Dialog_MsmCfg$7 keeps IntegerImplPropertyDD objects in these
        // slots. m$create reads these fields, so it depends on this method having run first, or
        // src would be null.
        this.src = (IntegerImplPropertyDD)this.h$getEffectiveProperty(0);
        this.dest = (IntegerImplPropertyDD)this.h$getEffectiveProperty(1);
        this.prec = (IntegerImplPropertyDD)this.h$getEffectiveProperty(2);
        this.weight = (IntegerImplPropertyDD)this.h$getEffectiveProperty(3);
    }

    protected void m$create() throws Exception {
        // Builds the instance suffix from dot-separated values; for example, src 3, dest 7 and
        // prec 1 give ".3.7.1". The weight is not part of the key.
        this.$so0.setKey(new StringBuffer().append(".").append(this.src.value).append(".").append(this.dest.value).append(".").append(this.prec.value).toString());
        this.$so1.setKey(new StringBuffer().append(".").append(this.src.value).append(".").append(this.dest.value).append(".").append(this.prec.value).toString());
        // row status 4 = createAndGo
        this.$so2.row(0).set(4);
    }
}
