/*
 * Turns an editable two-state device column into a "true"/"false" choice property. After the
 * constructor sets the labels, _$acceptCArgs creates a read walk ($so0) and a write walk ($so1)
 * over the same column and names the property. m$read subtracts one from the device value and
 * m$write adds it back, so the two stay inverse.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaCoaInterfaceOnlyProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    public Property_cmiFaCoaInterfaceOnlyProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        // Position in this array is the stored choice index, and index 0 must stay "true" to match
        // device value 1.
        _labels = new String[]{"true", "false"};
    }
    
    public Property_cmiFaCoaInterfaceOnlyProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.5.1.1"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.5.1.1"));
        
        _label = "cmiFaCoaInterfaceOnly";
        if (_alias == null) _alias = "FA Advertise";
        
        if (_label == null) _label = "cmiFaCoaInterfaceOnlyProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    protected void m$read(int what) throws Exception
    {
        // device values true(1)/false(2) map to label indexes 0/1
        value = $so0.row(what).intVal() - 1;
    }
    
    /**
     * Example: index 0 ("true") is sent to the selected row as 1. Calling this before
     * _$acceptCArgs would dereference a null $so1.
     */
    protected void m$write(int what) throws Exception
    {
        $so1.row(what).set(value + 1);
    }

}
