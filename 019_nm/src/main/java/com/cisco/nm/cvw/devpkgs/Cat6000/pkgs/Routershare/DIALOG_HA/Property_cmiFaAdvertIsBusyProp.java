/*
 * Presents a read-only two-state device column as a choice between "true" and "false". The
 * constructor fixes the labels and the read-only flag, and _$acceptCArgs builds the column walk
 * and names the property. m$read then turns the selected row's integer into a label index, so
 * _$acceptCArgs must run first while $so0 is still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaAdvertIsBusyProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    
    public Property_cmiFaAdvertIsBusyProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        // The order of this array matters, because a label's position is the index that m$read
        // produces.
        _labels = new String[]{"true", "false"};
        
        _isReadonly = true;
    }
    
    public Property_cmiFaAdvertIsBusyProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.1.1.1"));
        
        _label = "cmiFaAdvertIsBusy";
        if (_alias == null) _alias = "Advertisement Status";
        
        if (_label == null) _label = "cmiFaAdvertIsBusyProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    /**
     * Example: a row reading 2 gives value 1, shown as "false". No range check is made, so any
     * other device value gives an index outside these two labels.
     */
    protected void m$read(int what) throws Exception
    {
        // device values true(1)/false(2) map to label indexes 0/1
        value = $so0.row(what).intVal() - 1;
    }

}
