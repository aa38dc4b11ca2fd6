/*
 * Publishes one instance's counter as a read-only long value. _$acceptCArgs records the instance
 * string, creates the shadow object for that instance and fills in label and alias. m$read then
 * copies the counter into value. Calling m$read before _$acceptCArgs would dereference a null
 * $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haServiceRequestsDeniedprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haServiceRequestsDeniedprop(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        this._descriptor = Descriptor._Object;
        this._units = "Nos";
        this._isReadonly = true;
    }

    public Property_haServiceRequestsDeniedprop _$acceptCArgs(String inst) throws Exception {
        this.inst = inst;
        // The identifier is qualified with the given instance, so this property object follows
        // exactly one entry. Reading a different entry needs a separate property object bound with
        // another instance.
        this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.2.1.3").inst(inst));
        this._label = "haServiceRequestsDenied";
        if (this._alias == null) {
            this._alias = "Denied Requests Count";
        }

        if (this._label == null) {
            this._label = "haServiceRequestsDeniedprop";
        }

        if (this._alias == null) {
            this._alias = this._label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        this.value = $so0.scalar().longVal();
    }


    public transient ShadowObject $so0;
    public String inst;

}
