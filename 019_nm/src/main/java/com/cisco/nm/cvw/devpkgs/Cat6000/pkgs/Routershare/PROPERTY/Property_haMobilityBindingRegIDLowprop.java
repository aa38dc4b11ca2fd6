/*
 * Exposes one column of a walked table as a read-only long property. _$acceptCArgs binds $so0 to
 * the column and sets the label and a default alias, after which m$read(index_) stores the
 * selected row's long value unchanged. Calling m$read before _$acceptCArgs fails, because $so0 is
 * still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * long
*/    
    
public class Property_haMobilityBindingRegIDLowprop extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
  /**
   * Shadow object for the column; it is transient, so it is skipped by serialization and is set
   * only in _$acceptCArgs.
   */
  public transient ShadowObject $so0;
    /**
     * Constructor     
     */
    
    public Property_haMobilityBindingRegIDLowprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
                _isReadonly= true;
    }
    public Property_haMobilityBindingRegIDLowprop _$acceptCArgs() throws Exception
    {		    
    	    	$so0=_dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.6.3.1.1.5"));
		_label = "haMobilityBindingRegIDLow";
        // An alias set before this call wins over this fixed text.
        if (_alias == null) _alias = "4 LSBs of Identifier";        
        if (_label == null) _label = "haMobilityBindingRegIDLowprop";
        if (_alias == null) _alias = _label;
        return this;       
    }

    protected void m$read(int index_) throws Exception
	{  
        value=$so0.row(index_).longVal();
	}
}
