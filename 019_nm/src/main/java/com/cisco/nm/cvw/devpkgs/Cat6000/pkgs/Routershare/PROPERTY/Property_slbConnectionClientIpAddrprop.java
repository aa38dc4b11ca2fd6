/*
 * Turns one row of a walked table column into a read-only dotted four-part address string.
 * _$acceptCArgs must run before m$read(row), because it creates the shadow object $so0 that m$read
 * indexes into. Called earlier, m$read would hit a null $so0 and throw a NullPointerException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionClientIpAddrprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    /**
     * Transient, so Java serialization skips it: a deserialized copy holds null here until
     * _$acceptCArgs runs again.
     */
    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionClientIpAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    public Property_slbConnectionClientIpAddrprop _$acceptCArgs() throws Exception{
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.5.1.1.7") );
        this._label = "slbConnectionClientIpAddr";
        // An alias already set on the object keeps priority over this default display text.
        this._alias = this._alias == null?"Client IP Address":this._alias;
        this._label = this._label == null?"slbConnectionClientIpAddrprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read(int row)throws Exception{
        // the client address is taken from index sub-identifiers 8..11 of the row
        int[] tmp = $so0.row(row).intIndex();
        this.value = new StringBuffer().append(tmp[8]).append(".").append(tmp[9]).append(".").append(tmp[10]).append(".").append(tmp[11]).toString();
    }

}
