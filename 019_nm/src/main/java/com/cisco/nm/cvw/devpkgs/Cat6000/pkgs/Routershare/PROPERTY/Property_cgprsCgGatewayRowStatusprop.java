package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// NOTE: Generated file: DO NOT EDIT
public class Property_cgprsCgGatewayRowStatusprop extends ChoicePropertyDD
              implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;

  public Property_cgprsCgGatewayRowStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[] { "active", "destroy" };
  }

  public Property_cgprsCgGatewayRowStatusprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.4"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.4"));
    $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.4"));

    _label = "cgprsCgGatewayRowStatus";
    if ( _alias == null )
      _alias = "Gateway Table Row Status";
    
    // auto initialize label & alias
    if (_label == null) _label = "cgprsCgGatewayRowStatusprop";
    if (_alias == null) _alias = _label;
    
    return this;
  }
  
  protected void m$read(int row) throws Exception
  {    
    switch ($so0.row(row).intVal()-1)
    {
        case 0: value = 0; break; // active
        case 5: value = 1; break; // destroy
        
    }
    
  }
  protected void m$write(int row) throws Exception 
  {   
    
    switch (value)
     {
        case 0: $so1.row(row).set(1); break;
        case 1: $so2.row(row).set(6); break;
        
     } 
  }
}
