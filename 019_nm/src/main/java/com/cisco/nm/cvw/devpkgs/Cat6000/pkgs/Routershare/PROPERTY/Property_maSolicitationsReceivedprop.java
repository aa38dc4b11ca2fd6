/*
 * Presents a received-count scalar as a read-only long property in Nos. _$acceptCArgs records the
 * instance, creates $so0 for the object id with that instance appended, and assigns the label and
 * the alias "Total Solicitations Received" if none exists. m$read reads the long from $so0 into
 * value, so it needs $so0 already built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_maSolicitationsReceivedprop extends LongPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  /**
   * Keeps the instance number from _$acceptCArgs. It becomes the last part of the object id $so0
   * is built for.
   */
  public int inst;
  
  
  
  public Property_maSolicitationsReceivedprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _units = "Nos" ;
      _isReadonly = true;
  }
  
  public Property_maSolicitationsReceivedprop _$acceptCArgs(int param$inst) throws Exception {
    
    inst = param$inst;
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.4.2.4").inst(inst));
    
    _label = "maSolicitationsReceived";
    if (_alias == null)
    {
      _alias = "Total Solicitations Received";
    }
    if (_label == null)
    {
      _label = "maSolicitationsReceivedprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read() throws Exception {
  // Copied unchanged from the scalar.
  value = $so0.scalar().longVal();
  }
  
  
}
