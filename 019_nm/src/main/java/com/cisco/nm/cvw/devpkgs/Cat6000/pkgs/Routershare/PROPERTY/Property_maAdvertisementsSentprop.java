/*
 * Reads one counter scalar as a read-only long property with the unit Nos. _$acceptCArgs stores
 * the instance number, builds $so0 for that single object with the instance appended, and sets the
 * label and alias. m$read then copies the scalar's long value into value, so it depends on
 * _$acceptCArgs having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_maAdvertisementsSentprop extends LongPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  /**
   * Set by _$acceptCArgs and appended as the instance part of the object id when $so0 is built, so
   * 3 selects instance 3.
   */
  public int inst;
  
  
  
  public Property_maAdvertisementsSentprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _units = "Nos" ;
      _isReadonly = true;
  }
  
  public Property_maAdvertisementsSentprop _$acceptCArgs(int param$inst) throws Exception {
    
    inst = param$inst;
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.4.2.2").inst(inst));
    
    _label = "maAdvertisementsSent";
    if (_alias == null)
    {
      _alias = "Total Advertisements Sent";
    }
    if (_label == null)
    {
      _label = "maAdvertisementsSentprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read() throws Exception {
  // The count is stored unchanged, with no scaling or mapping.
  value = $so0.scalar().longVal();
  }
  
  
}
