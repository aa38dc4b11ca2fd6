/*
 * Translates a numeric code column of a walked table into a symbolic name for a read-only string
 * property. _$acceptCArgs binds $so0 to the column and sets the label and a default alias.
 * m$read(index_) reads the row's integer and picks a name by exact match against a fixed range of
 * codes. $so0 is null until _$acceptCArgs has been called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haRecentServiceDeniedCodeprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    
    /**
     * Constructor     
     */
    
    public Property_haRecentServiceDeniedCodeprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
          _isReadonly= true;
    }
    public Property_haRecentServiceDeniedCodeprop _$acceptCArgs() throws Exception
    {    	
        $so0=_dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.6.3.2.1.7"));
		_label = "haRecentServiceDeniedCode";
        if (_alias == null) _alias = "Latest Regn denied Code";        
        if (_label == null) _label = "haRecentServiceDeniedCodeprop";	    
        if (_alias == null) _alias = _label;
        return this;                 
    }

    protected void m$read(int index_) throws Exception
	{        
    	int data = $so0.row(index_).intVal();
    	// Cleared first so that a code outside 128 to 136, including 0, leaves an empty string
    	// rather than the name from a previously read row.
    	value="";
    	// Codes map one to one in ascending order, so 128 gives "reasonUnspecified", 132 gives
    	// "faAuthenticationFailure" and 136 gives "unknownHA".
    	if(data==128)
    	{
    		value="reasonUnspecified";
    	}
    	else if(data==129)
    	{
    		value="admProhibited";
    	}
		else if(data==130)
		{
			value="insufficientResource";
		}
		else if(data==131)
		{
			value="mnAuthenticationFailure";
		}
		else if(data==132)
		{
			value="faAuthenticationFailure";
		}
		else if(data==133)
		{
			value="idMismatch";
		}
		else if(data==134)
		{
			value="poorlyFormedRequest";
		}
		else if(data==135)
		{
			value="tooManyBindings";
		}
		else if(data==136)
		{
			value="unknownHA";
		}      

    }  
}
