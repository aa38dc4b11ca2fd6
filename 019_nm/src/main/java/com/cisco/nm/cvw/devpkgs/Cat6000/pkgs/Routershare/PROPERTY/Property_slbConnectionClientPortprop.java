/*
 * Exposes index slot 12 of a walked table row as a read-only property through the LongPropertyDD
 * base. It walks the same column as the connection index, address and protocol properties, and
 * each of those reads other slots of the same row index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionClientPortprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionClientPortprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * Must be called before m$read, which uses the $so0 created here. It returns this, so the call
     * can be chained straight after construction.
     */
    public Property_slbConnectionClientPortprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.5.1.1.7") );
        this._label = "slbConnectionClientPort";
        this._alias = this._alias == null?"Client Port":this._alias;
        this._label = this._label == null?"slbConnectionClientPortprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the client port is index sub-identifier 12 of the row
        int[] tmp = $so0.row(row).intIndex();
        // The slot value is stored unchanged: an index whose slot 12 holds 8080 gives 8080. An
        // index with 12 or fewer parts throws ArrayIndexOutOfBoundsException.
        this.value = tmp[12];
    }

}
