/*
 * Describes an integer property shown as "Skipped Hosts" by default, with no device variable
 * behind it. The constructor attaches the package Descriptor. _$acceptCArgs sets label and alias
 * and returns this for chaining. m$read and m$write are empty, so any value comes from elsewhere.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQuerySkipNHostsProp
extends        IntegerPropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  
  public Property_cnnEouHostQuerySkipNHostsProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      
      _descriptor = Descriptor._Object;
    }

  public Property_cnnEouHostQuerySkipNHostsProp _$acceptCArgs()
    throws Exception
    {
      //
      // IntegerPropertyDD
      //

      _label = "cnnEouHostQuerySkipNHosts" ;
	    // Set only when no alias exists yet, so an alias set earlier is kept.
	    if (_alias == null)  _alias = "Skipped Hosts" ;
	    if (_label == null)  _label = "cnnEouHostQuerySkipNHostsProp" ;
	    if (_alias == null)  _alias = _label ;

      return this;
    }

  protected void m$read() 
    throws Exception
  
  {
 
  }

  protected void m$write() 
    throws Exception
  
  {
    
  }

 

}
