/*
 * A read-only integer property giving the interface index of each row in a walked table. m$read
 * ignores the column's own value and takes the first component of the row's integer index. The
 * walked column is the same one that the advertisement challenge-value string property walks.
 * _$acceptCArgs must run first so that $so0 exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaIfIndexProp extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    
    public Property_cmiFaIfIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        
        _isReadonly = true;
    }
    
    public Property_cmiFaIfIndexProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.2.1.2"));
        
        _label = "ifIndex";
        if (_alias == null) _alias = "Interfaces Index";
        
        if (_label == null) _label = "cmiFaIfIndexProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    /**
     * Example: a row indexed [3, 9] gives value 3, since only the first index component counts.
     */
    protected void m$read(int what) throws Exception
    {
    	int[] instance = $so0.row(what).intIndex();
        value = instance[0];
    }

}
