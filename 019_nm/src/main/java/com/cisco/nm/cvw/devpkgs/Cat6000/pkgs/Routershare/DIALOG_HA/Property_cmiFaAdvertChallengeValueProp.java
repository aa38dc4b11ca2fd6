/*
 * Exposes one read-only text column of a device table walk as a string property. The constructor
 * fixes the descriptor and the read-only flag. _$acceptCArgs then builds the shadow object and
 * sets the label and alias, and m$read copies the selected row's string into value. _$acceptCArgs
 * must run before any read, because $so0 is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaAdvertChallengeValueProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    /**
     * Transient, so Java serialization skips it; only _$acceptCArgs assigns it.
     */
    public transient ShadowObject $so0;
    
    public Property_cmiFaAdvertChallengeValueProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        _isReadonly = true;
    }
    
    public Property_cmiFaAdvertChallengeValueProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.2.1.2"));
        
        _label = "cmiFaAdvertChallengeValue";
        // The alias is filled only when the caller has not supplied one, while the label is always
        // overwritten.
        if (_alias == null) _alias = "Challenge Value";
        
        if (_label == null) _label = "cmiFaAdvertChallengeValueProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    /**
     * The what argument picks the row of the walked column, and that row's value is taken as a
     * string.
     */
    protected void m$read(int what) throws Exception
    {
        value = $so0.row(what).stringVal();
    }

}
