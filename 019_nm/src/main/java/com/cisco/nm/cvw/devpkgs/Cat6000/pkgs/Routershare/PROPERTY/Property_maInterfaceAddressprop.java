/*
 * Shows a table row's address as dotted text, read-only. _$acceptCArgs builds $so0 as a walk over
 * one column and sets the label and alias, with "Source IpAddress" as the alias default. m$read
 * takes a row position in that walk and builds the text from the row's index parts rather than
 * from its value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_maInterfaceAddressprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_maInterfaceAddressprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_maInterfaceAddressprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.4.2.1.1.2"));
    
    _label = "maInterfaceAddress";
    if (_alias == null)
    {
      _alias = "Source IpAddress";
    }
    if (_label == null)
    {
      _label = "maInterfaceAddressprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read(int param$index) throws Exception {
  int[] ipInt = $so0.row(param$index).intIndex();
  value = ipInt[0]+"."+ipInt[1]+"."+ipInt[2]+"."+ipInt[3];
  }
  
  
}
