/*
 * Exposes a read-only text column from a different device table as a string property. It follows
 * the same set-up order as the other read-only properties: the constructor, then _$acceptCArgs to
 * create the walk and set the names, then m$read for each row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaRegVisitorChallengeValueProp extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    
    public Property_cmiFaRegVisitorChallengeValueProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        _isReadonly = true;
    }
    
    public Property_cmiFaRegVisitorChallengeValueProp _$acceptCArgs() throws Exception
    {
    	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.1.2.1.12"));
        
        _label = "cmiFaRegVisitorChallengeValue";
        // Alias "Challenge Value" is used only when none was given; the advertisement
        // challenge-value property falls back to the same alias.
        if (_alias == null) _alias = "Challenge Value";
        
        if (_label == null) _label = "cmiFaRegVisitorChallengeValueProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    /**
     * Copies the chosen row's string into value, and fails if _$acceptCArgs has not yet created
     * $so0.
     */
    protected void m$read(int what) throws Exception
    {
        value = $so0.row(what).stringVal();
    }

}
