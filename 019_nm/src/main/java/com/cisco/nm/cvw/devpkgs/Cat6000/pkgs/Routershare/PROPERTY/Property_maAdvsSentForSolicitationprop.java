/*
 * Exposes a single counter as a read-only long measured in Nos. The caller passes an instance
 * number to _$acceptCArgs, which keeps it, builds $so0 for that object with the instance added,
 * and fills in the label and alias. Each m$read pulls the current scalar from $so0 and stores it
 * as value, so _$acceptCArgs must have been called beforehand.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_maAdvsSentForSolicitationprop extends LongPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  /**
   * The instance number given to _$acceptCArgs, added to the object id, so 2 addresses instance 2
   * of this counter.
   */
  public int inst;
  
  
  
  public Property_maAdvsSentForSolicitationprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _units = "Nos" ;
      _isReadonly = true;
  }
  
  public Property_maAdvsSentForSolicitationprop _$acceptCArgs(int param$inst) throws Exception {
    
    inst = param$inst;
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.4.2.3").inst(inst));
    
    _label = "maAdvsSentForSolicitation";
    if (_alias == null)
    {
      _alias = "Advertisements for Solicitations";
    }
    if (_label == null)
    {
      _label = "maAdvsSentForSolicitationprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read() throws Exception {
  // The raw device count is shown as is, with no conversion.
  value = $so0.scalar().longVal();
  }
  
  
}
