/*
 * Reads a long value per row of a walked table as a read-only property. Binding in _$acceptCArgs
 * must come before m$read(i) is called for any row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaServiceOptionSucessesprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    
    public Property_cCdmaServiceOptionSucessesprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
        
    public Property_cCdmaServiceOptionSucessesprop _$acceptCArgs() throws Exception
     {
        // Walks a table, so rows are addressed by the i passed to m$read.
        $so0   = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.6.2.1.2"));
        _label = "cCdmaServiceOptionSucesses";
        if (_alias == null)
            _alias = "Rp Session Success";        
        if ( _label == null )
            _label = "cCdmaServiceOptionSucessesprop";        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read(int i) throws Exception
    {
        // Takes the long value of row i; rows outside the walk are not checked here.
        value = $so0.row(i).longVal();
        return;
    }

}
