/*
 * Defines a two-choice radio property whose options read "Side A" and "Side B", with a default
 * label and alias filled in during argument acceptance; its read and write hooks are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.RadioPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_SelectInterfaceSide extends RadioPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;


    public Property_SelectInterfaceSide(ElementDD container, ElmtConstrArg carg) {
        super(container, carg);
        _descriptor = Descriptor._Object;
        // Option order is fixed by this array: index 0 is Side A and index 1 is Side B.
        _labels = new String[]{"Side A", "Side B"};
    }

    /**
     * Fills defaults only where a value is unset, so a label given earlier survives and the alias
     * falls back to that label; returns this for chaining.
     */
    public Property_SelectInterfaceSide _$acceptCArgs() throws Exception {

        if (_label == null)
            _label = "SelectInterfaceSide";

        if (_alias == null)
            _alias = _label;

        return this;
    }

/////////////////PUT CUSTOM MEMBERS ONLY BELOW THIS LINE//////////////////////
    /////PUT ORIGINAL MEMBERS ONLY ABOVE THIS LINE///////////////////////////


    protected void m$read() throws Exception {
    }

    protected void m$write() throws Exception {
    }

}
