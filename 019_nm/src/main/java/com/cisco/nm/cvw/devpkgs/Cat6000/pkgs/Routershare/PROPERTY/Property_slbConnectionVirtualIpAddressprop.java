/*
 * Turns one row of a walked table column into a read-only dotted address string built from index
 * slots 2 to 5. It shares the column walk with the sibling connection properties, which read slot
 * 1 and slots 6 to 12. _$acceptCArgs must run first to create $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionVirtualIpAddressprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionVirtualIpAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * Binds $so0 to a column walk, so the later read is per row. An alias set before this call is
     * kept.
     */
    public Property_slbConnectionVirtualIpAddressprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.5.1.1.7") );
        this._label = "slbConnectionVirtualIpAddress";
        this._alias = this._alias == null?"Virtual Server IP Address":this._alias;
        this._label = this._label == null?"slbConnectionVirtualIpAddressprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the virtual server address is taken from index sub-identifiers 2..5 of the row
        int[] tmp = $so0.row(row).intIndex();
        this.value = new StringBuffer().append(tmp[2]).append(".").append(tmp[3]).append(".").append(tmp[4]).append(".").append(tmp[5]).toString();
    }

}
