/*
 * Exposes index slot 5 of a walked table row as a read-only integer property. It uses the same
 * column as the agent address property, which reads slots 1 to 4 of that row index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbDfpAgentPortprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbDfpAgentPortprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * Must be called before m$read, which dereferences the $so0 created here.
     */
    public Property_slbDfpAgentPortprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.10.1.1.3") );
        this._label = "slbDfpAgentPort";
        this._alias = this._alias == null?"DFPAgent Port":this._alias;
        this._label = this._label == null?"slbDfpAgentPortprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the agent port is index sub-identifier 5 of the row
        int[] tmp = $so0.row(row).intIndex();
        // If slot 5 holds 3000, the value is 3000. An index of five parts or fewer throws
        // ArrayIndexOutOfBoundsException.
        this.value = tmp[5];
    }

}
