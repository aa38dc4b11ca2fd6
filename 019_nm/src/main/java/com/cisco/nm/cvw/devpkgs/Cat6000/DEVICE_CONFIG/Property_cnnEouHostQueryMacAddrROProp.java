/*
 * Shows a queried host's MAC address as read-only raw octets, taken per row from a table column.
 * _$acceptCArgs creates the shadow object $so0 and sets label and alias. It has to run before
 * m$read, which indexes $so0 by row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQueryMacAddrROProp
extends        OctetsPropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  

  public Property_cnnEouHostQueryMacAddrROProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

     
      _descriptor = Descriptor._Object;
      // Read-only, which matches the absence of any m$write here.
      _isReadonly = true;
    }

  public Property_cnnEouHostQueryMacAddrROProp _$acceptCArgs()
    throws Exception
    {
      //
      // OctetsPropertyDD
      //
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.6"));
      
      _label = "cnnEouHostQueryMacAddr" ;
      if (_label == null)  _label = "cnnEouHostQueryMacAddrROProp" ;
      if (_alias == null)  _alias = _label ;
      
      return this;
    }

  protected void m$read(int row) 
    throws Exception
  
  {
	// The octets are stored as returned, with no text formatting, unlike the IP address reader,
	// which builds dotted notation itself.
	value = $so0.row(row).octetVal();
	   
  }

}
