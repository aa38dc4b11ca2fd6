/*
 * Builds a read-only dotted address string from index slots 1 to 4 of a walked table row. It walks
 * a different column from the connection properties. The agent port property walks this same
 * column and reads slot 5. _$acceptCArgs must run first, since it creates $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbDfpAgentIpAddressprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbDfpAgentIpAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * An alias set before this call keeps priority over the default text.
     */
    public Property_slbDfpAgentIpAddressprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.10.1.1.3") );
        this._label = "slbDfpAgentIpAddress";
        this._alias = this._alias == null?"DFPAgent IP Address":this._alias;
        this._label = this._label == null?"slbDfpAgentIpAddressprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the agent address is taken from index sub-identifiers 1..4 of the row
        int[] tmp = $so0.row(row).intIndex();
        this.value = new StringBuffer().append(tmp[1]).append(".").append(tmp[2]).append(".").append(tmp[3]).append(".").append(tmp[4]).toString();
    }

}
