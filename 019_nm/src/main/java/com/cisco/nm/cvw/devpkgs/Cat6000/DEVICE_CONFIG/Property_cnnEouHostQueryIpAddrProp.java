/*
 * Describes a string property for a host query IP address that has no device variable behind it.
 * Its default display text is "IP Address ". The constructor attaches the package Descriptor.
 * _$acceptCArgs then fills in label and alias and returns this, so calls can be chained. m$read
 * and m$write are empty, so the property neither reads nor writes a value itself.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQueryIpAddrProp
extends        StringPropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

 
  public Property_cnnEouHostQueryIpAddrProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      _descriptor = Descriptor._Object;
    }

  public Property_cnnEouHostQueryIpAddrProp _$acceptCArgs()
    throws Exception
    {
      //
      // StringPropertyDD
      //

      _label = "cnnEouHostQueryIpAddr" ;
	    // The alias is set only when none was set before this call, so an alias already present is
	    // kept; the default keeps its trailing space.
	    if (_alias == null)  _alias = "IP Address " ;
	    if (_label == null)  _label = "cnnEouHostQueryIpAddrProp" ;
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
