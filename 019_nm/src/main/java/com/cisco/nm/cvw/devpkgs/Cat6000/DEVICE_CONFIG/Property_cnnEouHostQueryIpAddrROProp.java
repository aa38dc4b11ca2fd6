/*
 * Shows a queried host's IP address as read-only dotted text, read row by row from a table column.
 * _$acceptCArgs creates the shadow object $so0 and sets label and alias. It must run before
 * m$read, which indexes $so0 by row. m$read turns the first four characters of the column string
 * into decimal numbers joined by dots. It stores an empty string when the column value is null or
 * empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQueryIpAddrROProp
extends        StringPropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  /**
   * Column handle created in _$acceptCArgs and null before that; it is transient, so serialization
   * skips it.
   */
  public transient ShadowObject $so0;
  

  public Property_cnnEouHostQueryIpAddrROProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      _descriptor = Descriptor._Object;
      // Read-only, and the class defines m$read but no m$write.
      _isReadonly = true;
    }

  public Property_cnnEouHostQueryIpAddrROProp _$acceptCArgs()
    throws Exception
    {
      //
      // StringPropertyDD
      //

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.5"));
      
      _label = "cnnEouHostQueryIpAddr" ;
      if (_label == null)  _label = "cnnEouHostQueryIpAddrROProp" ;
      if (_alias == null)  _alias = _label ;
      
      return this;
    }

  protected void m$read(int row) 
    throws Exception
  
  {
    String ipAddress = $so0.row(row).stringVal();
    if (ipAddress != null) 
    { 
      if (ipAddress.equals("") == false) 
      { 
        // raw address octets to dotted-quad notation
        value = new StringBuffer().append((int)ipAddress.charAt(0)).append(".").append(
          (int)ipAddress.charAt(1)).append(".").append(
          (int)ipAddress.charAt(2)).append(".").append(
          (int)ipAddress.charAt(3)).toString();
        
      } 
      else 
      { 
        value = ""; 
      } 
      
    } 
    else 
    { 
      // A null column value shows as blank instead of leaving an earlier row's value in place.
      value = ""; 
    };
   
  }

 

}
