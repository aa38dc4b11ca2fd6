/*
 * Exposes an editable two-state device column as a choice labelled "true" or "false".
 * _$acceptCArgs opens two walks of the same column: $so0 is read by m$read and $so1 is written by
 * m$write. Each method converts between the device's values 1 and 2 and the label indexes 0 and 1,
 * and both rely on _$acceptCArgs having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaChallengeEnableProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    public Property_cmiFaChallengeEnableProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        // The index of a label here is the choice value, so "true" must stay first to match device
        // value 1.
        _labels = new String[]{"true", "false"};
        
    }
    
    public Property_cmiFaChallengeEnableProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.4.1.2"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.4.1.2"));
        
        _label = "cmiFaChallengeEnable";
        if (_alias == null) _alias = "FA Challenge Capability";
        
        if (_label == null) _label = "cmiFaChallengeEnableProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    protected void m$read(int what) throws Exception
    {
        // device values true(1)/false(2) map to label indexes 0/1
        value = $so0.row(what).intVal() - 1;
    }
    
    /**
     * Example: choosing "false" (index 1) writes 2 to the selected row through $so1.
     */
    protected void m$write(int what) throws Exception
    {
        $so1.row(what).set(value + 1);
    }

}
