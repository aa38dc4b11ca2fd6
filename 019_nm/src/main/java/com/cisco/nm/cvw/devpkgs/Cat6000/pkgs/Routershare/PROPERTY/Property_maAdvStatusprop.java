/*
 * Shows the status column of one row in a walked table as read-only text. _$acceptCArgs must run
 * first: it builds the shadow object $so0 as a walk over that column and sets the label and the
 * display alias, which falls back to "Row Status" when none was supplied. m$read later takes a row
 * position in that walk and turns the row's integer into a name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_maAdvStatusprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_maAdvStatusprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_maAdvStatusprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.4.2.1.1.9"));
    
    _label = "maAdvStatus";
    if (_alias == null)
    {
      _alias = "Row Status";
    }
    if (_label == null)
    {
      _label = "maAdvStatusprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  /**
   * Built by _$acceptCArgs and used by every m$read call. Being transient, it is not written by
   * Java serialization.
   */
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read(int param$index) throws Exception {
  int status = $so0.row(param$index).intVal();
  
  // The codes 1 to 6 map to fixed names, so a row holding 4 reads as createAndGo. Any other code
  // assigns nothing, so value keeps the text from the previous read.
  if (status == 1)
    value = "active";
  if (status == 2)
    value = "notInService";
  if (status == 3)
    value = "notReady";
  if (status == 4)
    value = "createAndGo";
  if (status == 5)
    value = "createAndWait";
  if (status == 6)
    value = "destroy";
  }
  
  
}
