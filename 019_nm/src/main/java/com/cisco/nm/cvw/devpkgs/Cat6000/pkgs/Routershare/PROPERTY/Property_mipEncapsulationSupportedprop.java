/*
 * Turns a bit-string scalar into a comma-separated list of encapsulation names, read-only.
 * _$acceptCArgs builds $so0 for the single object and sets the label and alias. m$read reads the
 * octets, tests four bits of the first byte in a fixed order and joins the names whose bits are
 * set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipEncapsulationSupportedprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_mipEncapsulationSupportedprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_mipEncapsulationSupportedprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.1.3.0"));
    
    _label = "mipEncapsulationSupported";
    if (_alias == null)
    {
      _alias = "Encapsulation Method";
    }
    if (_label == null)
    {
      _label = "mipEncapsulationSupportedprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read() throws Exception {
  byte bitByte[] = $so0.scalar().octetVal();
  // Starting from the empty string lets each later bit test tell whether its name is the first one
  // and needs no comma. With no bit set, value stays empty.
  value = "";
  
  // Bits are tested from low to high, so the names appear in bit order: a first byte of 0x05 gives
  // "Ip in Ip, Minimal Encapsulation" and 0x0F lists all four. Bits above 0x08 and any later bytes
  // add nothing.
  if ((bitByte[0] & 0x01)==0x01)
    value = "Ip in Ip";
  if ((bitByte[0] & 0x02)==0x02) {
    if (value.equals(""))
      value = "GRE";
    else 
      value += ", GRE";
  }
  if ((bitByte[0] & 0x04)==0x04) {
    if (value.equals(""))
      value = "Minimal Encapsulation";
    else
      value += ", Minimal Encapsulation";
  } 
  if ((bitByte[0] & 0x08)==0x08) {
    if (value.equals(""))
      value = "Other";
    else
      value += ", Other";
  } 
  }
  
  
}
