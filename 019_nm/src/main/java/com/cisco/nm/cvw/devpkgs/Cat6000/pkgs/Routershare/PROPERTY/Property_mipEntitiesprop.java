/*
 * Lists which of three roles a scalar bit string marks, as read-only text. _$acceptCArgs builds
 * $so0 for the single object and sets the label and alias. m$read relies on that $so0, reads the
 * octets and joins the names of the set bits with commas.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipEntitiesprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_mipEntitiesprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_mipEntitiesprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.1.1.0"));
    
    _label = "mipEntities";
    if (_alias == null)
    {
      _alias = "MoIP Entities";
    }
    if (_label == null)
    {
      _label = "mipEntitiesprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  /**
   * Only byte 0 is read. An empty octet string sets no bits.
   */
  protected void m$read() throws Exception {
  byte bitByte[] = $so0.scalar().octetVal();
  // Cleared before the length check, so an empty reading shows empty text rather than the previous
  // value.
  value = "";
  if (bitByte.length == 0)
    return;
  
  // Names follow bit order from low to high: 0x06 gives "Foreign Agent, Home Agent" and 0x07 lists
  // all three. Bit 0x08 and higher bits add nothing.
  if ((bitByte[0] & 0x01)==0x01)
    value = "Mobile Node";
  if ((bitByte[0] & 0x02)==0x02) {
    if (value.equals(""))
      value = "Foreign Agent";
    else 
      value += ", Foreign Agent";
  }
  if ((bitByte[0] & 0x04)==0x04) {
    if (value.equals(""))
      value = "Home Agent";
    else
      value += ", Home Agent";
  } 
  
  }
  
  
}
