package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import java.net.InetAddress;

/**
 * Read-only table column that shows the gateway address in dotted-decimal form.
 */
public class Property_cgprsCgGatewayAddrprop extends StringPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* SNMP table column */
  public transient ShadowObject $so0;

  public Property_cgprsCgGatewayAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
    _isReadonly = true;
  }
  
  public Property_cgprsCgGatewayAddrprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.3"));
    
    
    _label = "cgprsCgGatewayAddr";
    if (_alias == null) _alias = "Address";
    
    
    if (_label == null)
      _label = "cgprsCgGatewayAddrprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read (int i) throws Exception
  {
   value = addressText($so0.row(i).octetVal());
  }

 /**
  * The text of an address column's octets, shared by the other address columns of this package.
  */
 static String addressText(byte tmp[]) throws Exception
  {
   // A four-octet address is formatted as a dotted quad, and each octet is masked with 0xFF so a byte
   // like -64 prints as 192. A sixteen-octet address is shown in IPv6 form, and any other length is
   // shown as a host name.
   if (tmp.length == 4)
     return (tmp[0]&0xFF) +"." + (tmp[1]&0xFF) + "." + (tmp[2]&0xFF) + "." + (tmp[3]&0xFF);
   else if (tmp.length == 16)
     return InetAddress.getByAddress(tmp).getHostAddress();
   else
     return new String(tmp, "US-ASCII");
  }
}
