/*
 * Shows one row of a device table column, named by a descriptor the caller chooses, as a read-only
 * string property. _$acceptCArgs builds the shadow object from a walk over that descriptor rather
 * than from a single instance. m$read takes the row index from its caller, so the same property
 * object can read different rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_roTabStringProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public String descr;
    public String alias;
	public transient ShadowObject $so0;
    public Property_roTabStringProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }
    public Property_roTabStringProp _$acceptCArgs( String descr, String alias ) throws Exception {
    	this.descr = descr;
    	this.alias = alias;
        $so0 = _dc.createSO(Dsg.walk(""+descr, Descriptor._Object));
        _label = descr;
        if ( _alias == null ) {
            _alias = alias;
        }
        
        if ( _label == null ) _label = "roTabStringProp";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    /**
     * t_i selects the row. $so0 must already have been set by _$acceptCArgs.
     */
    protected void m$read( int t_i ) throws Exception {
        value = $so0.row(t_i).stringVal();
    }

}
