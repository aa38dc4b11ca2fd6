/*
 * Exposes index slot 6 of a walked table row as a read-only integer property. It sits directly
 * after the four address slots that the virtual address property reads from the same column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionVirtualPortprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionVirtualPortprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * Must be called before m$read, which dereferences the $so0 created here.
     */
    public Property_slbConnectionVirtualPortprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.5.1.1.7") );
        this._label = "slbConnectionVirtualPort";
        this._alias = this._alias == null?"Virtual Server Port":this._alias;
        this._label = this._label == null?"slbConnectionVirtualPortprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the virtual server port is index sub-identifier 6 of the row
        int[] tmp = $so0.row(row).intIndex();
        // If slot 6 holds 80, the value is 80. An index of six parts or fewer throws
        // ArrayIndexOutOfBoundsException.
        this.value = tmp[6];
    }

}
