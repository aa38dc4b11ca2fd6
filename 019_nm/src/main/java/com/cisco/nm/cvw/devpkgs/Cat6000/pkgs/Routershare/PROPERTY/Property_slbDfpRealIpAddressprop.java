/*
 * Builds a read-only dotted address string from index slots 1 to 4 of a walked table row. It walks
 * the same column as the real-server bind id property, which reads slot 7. _$acceptCArgs must run
 * before m$read to create $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbDfpRealIpAddressprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbDfpRealIpAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * An alias already set on the object keeps priority over the default display text.
     */
    public Property_slbDfpRealIpAddressprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.11.1.1.5") );
        this._label = "slbDfpRealIpAddress";
        this._alias = this._alias == null?"DFP Agent's IP Address":this._alias;
        this._label = this._label == null?"slbDfpRealIpAddressprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the address is taken from index sub-identifiers 1..4 of the row
        int[] tmp = $so0.row(row).intIndex();
        this.value = new StringBuffer().append(tmp[1]).append(".").append(tmp[2]).append(".").append(tmp[3]).append(".").append(tmp[4]).toString();
    }

}
