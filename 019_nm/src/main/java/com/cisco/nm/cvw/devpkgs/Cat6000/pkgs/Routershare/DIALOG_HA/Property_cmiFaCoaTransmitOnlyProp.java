/*
 * Wraps an editable two-state device column as a "true"/"false" choice property. _$acceptCArgs
 * sets up two walks of the same column, $so0 for reading and $so1 for writing. m$read maps device
 * value 1 or 2 to label index 0 or 1, and m$write maps it back, so _$acceptCArgs must be called
 * before either.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaCoaTransmitOnlyProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    public Property_cmiFaCoaTransmitOnlyProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        // The array position of a label is the choice index, so "true" must stay at index 0 to
        // pair with device value 1.
        _labels = new String[]{"true", "false"};
    }
    
    public Property_cmiFaCoaTransmitOnlyProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.5.1.2"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.5.1.2"));
        
        _label = "cmiFaCoaTransmitOnly";
        if (_alias == null) _alias = "FA Transmit Only status";
        
        if (_label == null) _label = "cmiFaCoaTransmitOnlyProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    protected void m$read(int what) throws Exception
    {
        // device values true(1)/false(2) map to label indexes 0/1
        value = $so0.row(what).intVal() - 1;
    }
    
    /**
     * Example: index 1 ("false") is written to the chosen row as 2, the inverse of m$read.
     */
    protected void m$write(int what) throws Exception
    {
        $so1.row(what).set(value + 1);
    }

}
