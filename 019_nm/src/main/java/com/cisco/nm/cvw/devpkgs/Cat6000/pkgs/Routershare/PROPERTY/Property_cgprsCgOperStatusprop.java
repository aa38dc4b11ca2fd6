package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// NOTE: Generated file: DO NOT EDIT
public class Property_cgprsCgOperStatusprop extends ChoicePropertyDD
              implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cgprsCgOperStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[] { "undefined", "active", "standby" };
_isReadonly = true;  }

  public Property_cgprsCgOperStatusprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.5"));

    _label = "cgprsCgOperStatus";
    if ( _alias == null )
      _alias = "Gateway Status";
    
    // auto initialize label & alias
    if (_label == null) _label = "cgprsCgOperStatusprop";
    if (_alias == null) _alias = _label;
    
    return this;
  }
  protected void m$read(int row) throws Exception 
  {
    int tmp = $so0.row(row).intVal();
    value = tmp -1;
  }

}
