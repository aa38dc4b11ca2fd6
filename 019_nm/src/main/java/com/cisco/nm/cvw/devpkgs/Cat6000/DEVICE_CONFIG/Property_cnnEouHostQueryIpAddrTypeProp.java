/*
 * Shows an IP address type as a read-only choice between two labels, read per row from a table
 * column. The constructor fixes the labels and marks the property read-only. _$acceptCArgs creates
 * the shadow object $so0 and sets label and alias, so it must run before m$read uses $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQueryIpAddrTypeProp
extends        ChoicePropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  public transient ShadowObject $so0;
 

  public Property_cnnEouHostQueryIpAddrTypeProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      _descriptor = Descriptor._Object;
      // Order matters here: the raw column value is used directly as the index, so 0 shows
      // "Unknown" and 1 shows "Ipv4".
      _labels = new String[] 
        {
        "Unknown",
        "Ipv4"
      }                                                                                                                                                               ;
      _isReadonly = true;
    }

  public Property_cnnEouHostQueryIpAddrTypeProp _$acceptCArgs()
    throws Exception
    {
      //
      // ChoicePropertyDD
      //

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.4"));
      _label = "cnnEouHostQueryIpAddrType" ;
	    if (_alias == null)  _alias = "IP Addr Type" ;
	    if (_label == null)  _label = "cnnEouHostQueryIpAddrTypeProp" ;
	    if (_alias == null)  _alias = _label ;

      return this;
    }

  protected void m$read(int row) 
    throws Exception
  
  {
    // No offset is applied, unlike the mask and posture token readers, so only column values 0 and
    // 1 land on a label.
    value = $so0.row(row).intVal();
    
  }

 

}
