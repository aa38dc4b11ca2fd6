/*
 * Reports the interface index of each row of a device table as a read-only integer property.
 * m$read does not read a column value; it takes the first component of the row's integer index
 * from the walk that _$acceptCArgs sets up, which must run first so that $so0 is not null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaAgIfIndexProp extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    
    public Property_cmiFaAgIfIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        _isReadonly = true;
    }
    
    public Property_cmiFaAgIfIndexProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.4.1.1"));
        
        _label = "ifIndex";
        if (_alias == null) _alias = "Interfaces Index";
        
        if (_label == null) _label = "cmiFaAgIfIndexProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    /**
     * Example: a row whose index is [12] yields value 12, and any further index components are
     * ignored.
     */
    protected void m$read(int what) throws Exception
    {
    	int[] instance = $so0.row(what).intIndex();
        value = instance[0];
    }

}
