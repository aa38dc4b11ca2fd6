/*
 * Shows, read-only, the string value of one fixed device variable at the instance given to
 * _$acceptCArgs, under the alias "Host Config Filename" unless an alias was already set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_hostConfigNameprop extends StringPropertyDD implements GeneratedIf
{
  public Property_hostConfigNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_hostConfigNameprop _$acceptCArgs(int instArg)throws Exception
  {
     inst = instArg;
    // The variable is fixed here; only the instance comes from the caller.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.52").inst(inst));
    _label = "hostConfigName";
    if (_alias == null)
      _alias = "Host Config Filename";
    if (_label == null)
      _label = "hostConfigNameprop";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception
  {
     String x = $so0.scalar().stringVal();
     // Both branches store the string as read, so an empty device value shows as an empty field.
     if (x.equals("")) {
         value = "";
     } else {
         value = x;
     }
  }

  public int inst;
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
}
