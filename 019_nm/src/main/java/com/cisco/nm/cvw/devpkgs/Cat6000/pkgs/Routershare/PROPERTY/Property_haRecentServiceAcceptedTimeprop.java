/*
 * Renders a timestamp column of a walked table as a read-only string. _$acceptCArgs binds two
 * shadow objects, $so0 and $so1, to the same column. m$read(index_) reads the row's raw integer
 * through $so0 and, only when that integer is non-zero, formats the same row through $so1. Both
 * objects are null until _$acceptCArgs runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * timeTicks
*/    
    
public class Property_haRecentServiceAcceptedTimeprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
     /**
      * Second handle on the same column as $so0, used only to produce the formatted text.
      */
     public transient ShadowObject  $so1 ;

    /**
     * Constructor     
     */
    
    public Property_haRecentServiceAcceptedTimeprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
                 _isReadonly= true;
    }
    public Property_haRecentServiceAcceptedTimeprop _$acceptCArgs() throws Exception
    {       	
    	$so0=_dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.6.3.2.1.5"));
        $so1=_dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.6.3.2.1.5"));
		_label = "haRecentServiceAcceptedTime";
        if (_alias == null) _alias = "Latest Regn Accepted Time";      
        if (_label == null) _label = "haRecentServiceAcceptedTimeprop";
        if (_alias == null) _alias = _label;
        return this;             
    } 
    protected void m$read(int index_) throws Exception
	{   
  	 int data =$so0.row(index_).intVal();
  	 // A raw value of 0 gives an empty string instead of a formatted time; any other value gives
  	 // the text returned by timeStampSinceEventInStr for that row.
  	 if(data==0)
  	 {
  	 	value = "";
  	 }
  	 else
  	 {
  	 	value=$so1.row(index_).timeStampSinceEventInStr();
  	 }
     }
}
