/*
 * Presents an editable two-state device column as a "true"/"false" choice. Two shadow objects walk
 * the same column: $so0 feeds m$read and $so1 takes the writes from m$write. Each direction shifts
 * between the device's 1-based values and the 0-based label index. _$acceptCArgs must run before
 * either method, since both fields start null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaAdvertRegRequiredProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    public Property_cmiFaAdvertRegRequiredProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        // A label's position in this array is the choice index, so index 0 pairs with device value
        // 1.
        _labels = new String[]{"true", "false"};
        
    }
    
    public Property_cmiFaAdvertRegRequiredProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.1.1.2"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.1.1.2"));
        
        _label = "cmiFaAdvertRegRequired";
        if (_alias == null) _alias = "Registration Required";
        
        if (_label == null) _label = "cmiFaAdvertRegRequiredProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    protected void m$read(int what) throws Exception
    {
        // device values true(1)/false(2) map to label indexes 0/1
        value = $so0.row(what).intVal() - 1;
    }
    
    /**
     * Reverses the read mapping: index 0 ("true") is written to the selected row as 1 and index 1
     * ("false") as 2.
     */
    protected void m$write(int what) throws Exception
    {
        $so1.row(what).set(value + 1);
    }

}
