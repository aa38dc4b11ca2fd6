package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

// NOTE: Generated file: DO NOT EDIT
public class Property_cgprsCgN3BufferSizeprop extends LongPropertyDD
              implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
public int inst;
  
  public Property_cgprsCgN3BufferSizeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }

  public Property_cgprsCgN3BufferSizeprop _$acceptCArgs(int inst0) throws Exception
  {
    this.inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.17").inst(inst));

    _label = "cgprsCgN3BufferSize";
    if ( _alias == null )
      _alias = "Transmit buffer size";
    
    // auto initialize label & alias
    if (_label == null) _label = "cgprsCgN3BufferSizeprop";
    if (_alias == null) _alias = _label;
    
    return this;
  }
  protected void m$read() throws Exception 
  {    
    value = $so0.scalar().longVal();
  }
  protected void m$write() throws Exception 
  {
    
     if (value >= 300 && value <= 1460)
     {
                   
         Snmp.snmpSet(dc(), "cgprsCgN3BufferSize." + inst,
            new SnmpGauge32(value));
     }
     else
     {
          throw new DevApiException("cgprsCgN3BufferSize out of Range", 
          3, (byte) 2);
     }  
  }



}
