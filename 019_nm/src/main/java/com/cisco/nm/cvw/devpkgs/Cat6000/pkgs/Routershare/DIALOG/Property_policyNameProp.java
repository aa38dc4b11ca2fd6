/*
 * Shows a policy name that the caller supplies as a read-only string property. _$acceptCArgs
 * stores the name and sets the label and alias, and m$read copies the stored name into value
 * without querying any device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property_policyNameProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
	/**
	 * Stays null until _$acceptCArgs runs, so a read before that call yields a null value.
	 */
	public String polName;
    public Property_policyNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }
    public Property_policyNameProp _$acceptCArgs( String polName ) throws Exception {
    	this.polName = polName;
        _label = "cggsnUmtsQosCacPolicyName";
        // An alias already present before this call is kept; the text here is only a default.
        if ( _alias == null ) {
            _alias = "CAC Policy Name";
        }
        
        if ( _label == null ) _label = "policyNameProp";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    protected void m$read(  ) throws Exception {
    	value = polName;
    }

}
