/*
 * Exposes one read-only long counter as a dialog property. The constructor sets the descriptor,
 * units and read-only flag. _$acceptCArgs must then be called with an instance number, which binds
 * $so0 to that instance. Only after that can m$read copy the scalar's long value into the
 * inherited value field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaRPUpdMNAuthenFailuresprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * Stays null until _$acceptCArgs runs, so m$read before binding has nothing to read.
     */
    public transient ShadowObject $so0;

    public  int inst;
    public Property_cCdmaRPUpdMNAuthenFailuresprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
          _isReadonly = true;
    }
    
    
    public Property_cCdmaRPUpdMNAuthenFailuresprop _$acceptCArgs(int instance) throws Exception
     {
        inst = instance;
        // get with inst addresses one instance rather than a table walk, which is why m$read uses
        // scalar() and takes no row argument.
        $so0   = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.6.5").inst(inst));

        // The label is overwritten on each call, but the alias below is set only while null, so an
        // alias supplied beforehand survives.
        _label = "cCdmaRPUpdMNAuthenFailures";
        if (_alias == null)
            _alias = "Update Request Failed MN Authentication";
         
        
        if ( _label == null )
            _label = "cCdmaRPUpdMNAuthenFailuresprop";
        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    protected void m$read() throws Exception
    {
        value = $so0.scalar().longVal();
        return;
    }


}
