package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// NOTE: Generated file: DO NOT EDIT
public class Property_cgprsCgPathProtocolprop extends ChoicePropertyDD
              implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
public transient ShadowObject $so1;
public int inst;
  
  public Property_cgprsCgPathProtocolprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[] { "udp", "tcp" };
  }

  public Property_cgprsCgPathProtocolprop _$acceptCArgs(int inst0) throws Exception
  {
    this.inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.13").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.13").inst(inst));

    _label = "cgprsCgPathProtocol";
    if ( _alias == null )
      _alias = "Transport protocol";
    
    // auto initialize label & alias
    if (_label == null) _label = "cgprsCgPathProtocolprop";
    if (_alias == null) _alias = _label;
    
    return this;
  }
  protected void m$read() throws Exception 
  {    
    int tmp = $so0.scalar().intVal();
    value = tmp - 1;
  }
  protected void m$write() throws Exception 
  {
    
       $so1.scalar().set(value + 1);  
  }



}
