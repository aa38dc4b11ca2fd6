/*
 * Shows a read-only long column from a walked table as a property read row by row. _$acceptCArgs
 * binds $so0 to the walk and sets label and alias. m$read(i) then takes row i's long value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaServiceOptionFailuresprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    
    public Property_cCdmaServiceOptionFailuresprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
        
    public Property_cCdmaServiceOptionFailuresprop _$acceptCArgs() throws Exception
     {
        // walk rather than get yields a table, so the read method takes a row index instead of
        // reading a scalar.
        $so0   = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.6.2.1.3"));
        _label = "cCdmaServiceOptionFailures";
        if (_alias == null)
            _alias = "Rp Session Failure";        
        if ( _label == null )
            _label = "cCdmaServiceOptionFailuresprop";        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read(int i) throws Exception
    {
        // The caller picks the row; the index must lie within the walked rows.
        value = $so0.row(i).longVal();
        return;
    }

}
