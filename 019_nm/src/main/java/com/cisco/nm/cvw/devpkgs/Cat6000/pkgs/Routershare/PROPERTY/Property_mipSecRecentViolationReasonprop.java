/*
 * Shows the reason column of a walked table as read-only text. _$acceptCArgs builds $so0 over that
 * column and sets the label and the alias "Latest Security Violation's Reason" when none was
 * supplied. m$read picks a row by its position in the walk and maps the row's integer to a reason
 * name, so it can only run after _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecRecentViolationReasonprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_mipSecRecentViolationReasonprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_mipSecRecentViolationReasonprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.3.1.7"));
    
    _label = "mipSecRecentViolationReason";
    if (_alias == null)
    {
      _alias = "Latest Security Violation's Reason";
    }
    if (_label == null)
    {
      _label = "mipSecRecentViolationReasonprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read(int param$index) throws Exception {
  // The integer is taken from the row at param$index of the column walk.
  int reason = $so0.row(param$index).intVal();
  // The else-if chain maps the codes 1 to 6 to names, so 4 gives badSPI and 6 gives " Other". A
  // value outside 1 to 6 assigns nothing, so value keeps its earlier text.
  if (reason == 1)
    value = "noMobilitySecurityAssociation";
  else if (reason == 2)
    value = "badAuthenticator";
  else if (reason == 3)
    value = "badIdentifier";
  else if (reason == 4)
    value = "badSPI";
  else if (reason == 5)
    value = "missingSecurityExtension";
  else if (reason == 6)
    value = " Other";
  
  }
  
  
}
