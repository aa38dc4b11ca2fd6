/*
 * Exposes index slot 7 of a walked table row as a read-only property through the LongPropertyDD
 * base. The real-server address property walks the same column and reads slots 1 to 4.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbDfpRealBindIdprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbDfpRealBindIdprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    /**
     * Must be called before m$read, which dereferences the $so0 created here.
     */
    public Property_slbDfpRealBindIdprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.11.1.1.5") );
        this._label = "slbDfpRealBindId";
        this._alias = this._alias == null?"Real Server Bind Id":this._alias;
        this._label = this._label == null?"slbDfpRealBindIdprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the bind id is index sub-identifier 7 of the row
        int[] tmp = $so0.row(row).intIndex();
        // The int slot value is stored as is: slot 7 holding 12 gives 12. An index of seven parts
        // or fewer throws ArrayIndexOutOfBoundsException.
        this.value = tmp[7];
    }

}
