/*
 * A read-only choice property with the labels "ipv4", "ipv6" and "error". It binds no device data,
 * and m$read sets value to 0 no matter what the device holds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_dProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP =
        false;

    public Property_dProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super( parent, elmtConstrArg );
        _descriptor =  Descriptor._Object;
        _labels =  new String[]{"ipv4", "ipv6", "error"} ;;
        _isReadonly = true;
    }
    /**
     * Takes no arguments and only fills in label and alias where they are still null.
     */
    public Property_dProp _$acceptCArgs() throws Exception {
            if ( _label == null ) { _label = "dProp"; };
            if ( _alias == null ) { _alias = _label; };
        return this;
    }
    protected  void m$read() throws Exception {
        value = 0;
     
    }

}
