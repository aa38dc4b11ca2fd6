/*
 * Reports a read-only whole percentage built from two device values. _$acceptCArgs binds one
 * shadow object to each value and sets the display names. m$read later combines the two readings
 * into value. _$acceptCArgs has to run first, because m$read dereferences both shadow objects that
 * it creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haRegistrationAccepRatioprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haRegistrationAccepRatioprop(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        this._descriptor = Descriptor._Object;
        this._units = "%";
        this._isReadonly = true;
    }

    public Property_haRegistrationAccepRatioprop _$acceptCArgs() throws Exception {
        // $so0 feeds the numerator and $so1 the denominator of the ratio that m$read computes.
        this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.3.0"));
        this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.16.0"));
        this._label = "Registration Accept Ratio";
        if (this._alias == null) {
            this._alias = "Registration Accept Ratio";
        }

        if (this._label == null) {
            this._label = "haRegistrationAccepRatioprop";
        }

        if (this._alias == null) {
            this._alias = this._label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        long numerator = $so0.scalar().longVal();
        long denominator = 0;
        denominator = $so1.scalar().longVal();
        // A zero denominator gives 0 instead of letting the long division throw
        // ArithmeticException. Multiplying by 100 before dividing keeps precision: 45 of 60 gives
        // 4500 / 60 = 75, while 2 of 3 gives 200 / 3 = 66 because the division truncates.
        if (denominator != 0) {
            // percentage of accepted registrations
            this.value = (int) (numerator * 100 / denominator);
        } else {
            this.value = 0;
        }
    }


    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

}
