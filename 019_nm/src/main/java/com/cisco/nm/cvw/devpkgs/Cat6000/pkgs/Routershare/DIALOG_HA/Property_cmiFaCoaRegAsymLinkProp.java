/*
 * Reads one counter of a single table instance as a read-only long property with units "Nos".
 * Unlike the walking properties, _$acceptCArgs takes the instance string from the caller and keeps
 * it in inst. It binds $so0 to that one instance, so m$read takes no row argument and reads a
 * scalar value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaCoaRegAsymLinkProp extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    
    /**
     * The instance suffix given to _$acceptCArgs, which appends it to the column identifier.
     */
    public String inst;
    
    public Property_cmiFaCoaRegAsymLinkProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        
        _isReadonly = true;
    }
    
    public Property_cmiFaCoaRegAsymLinkProp _$acceptCArgs(String instance) throws Exception
    {
        inst = instance;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.1.3.5.1.3").inst(inst));
        
        _label = "cmiFaCoaRegAsymLink";
        if (_alias == null) _alias = "Registration requests received for CoA";
        
        if (_label == null) _label = "cmiFaCoaRegAsymLinkProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    /**
     * Returns the scalar bound in _$acceptCArgs; calling this before _$acceptCArgs would
     * dereference a null $so0.
     */
    protected void m$read() throws Exception
    {
        value = $so0.scalar().longVal();
    }
}
