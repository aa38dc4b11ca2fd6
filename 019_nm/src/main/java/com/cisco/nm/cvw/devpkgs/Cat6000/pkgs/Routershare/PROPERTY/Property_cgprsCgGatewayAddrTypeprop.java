/*
 * Shows one column of a device table as read-only text, one row at a time. _$acceptCArgs binds a
 * shadow object that walks the whole column. m$read(i) turns row i's integer into a name, or into
 * its decimal text when no name matches.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgGatewayAddrTypeprop extends StringPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* SNMP table column */
  public transient ShadowObject $so0;

  public Property_cgprsCgGatewayAddrTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
    // Read-only, and no m$write exists here, so the type text can only be displayed.
    _isReadonly = true;
  }
  
  public Property_cgprsCgGatewayAddrTypeprop _$acceptCArgs() throws Exception
  {
    // Uses Dsg.walk rather than Dsg.get with .inst, so the shadow object covers every row and
    // m$read selects one by position.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.2"));
    
    
    _label = "cgprsCgGatewayAddrType";
    if (_alias == null) _alias = "Address Type";
    
    
    if (_label == null)
      _label = "cgprsCgGatewayAddrTypeprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 /**
  * i is a row position in the walked column, not an instance number.
  */
 protected void m$read (int i) throws Exception
  {
   // Only 0, 1, 2 and 16 are mapped. Any other type is shown as its number.
   int addrType = $so0.row(i).intVal();
   // A row holding 16 yields "dns", and one holding 3 yields "3".
   if (addrType == 0)
       value = "unknown";
   else if (addrType == 1)
       value = "ipv4";
   else if (addrType == 2)
       value = "ipv6";
   else if (addrType == 16)
       value = "dns";
   else
       value = String.valueOf(addrType);

  }
}
