/*
 * Describes a MAC address string property with default display text "MAC Address" and no device
 * variable behind it. The constructor attaches the package Descriptor. _$acceptCArgs sets alias,
 * then label, and returns this for chaining. m$read and m$write are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQueryMacAddrProp
extends        StringPropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  
  public Property_cnnEouHostQueryMacAddrProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      
      _descriptor = Descriptor._Object;
    }

  public Property_cnnEouHostQueryMacAddrProp _$acceptCArgs()
    throws Exception
    {
      //
      // StringPropertyDD
      //

      
	    if (_alias == null)  _alias = "MAC Address" ;
	    // This class assigns no label before this check, so the class-name label applies unless
	    // one was set before the call.
	    if (_label == null)  _label = "cnnEouHostQueryMacAddrProp" ;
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
