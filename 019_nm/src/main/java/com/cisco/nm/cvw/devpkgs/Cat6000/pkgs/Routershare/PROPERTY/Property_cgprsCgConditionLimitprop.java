/*
 * Reads and writes a per-instance long device setting. Reads come from the shadow object bound in
 * _$acceptCArgs. Writes bypass that object: they go through Snmp.snmpSet by object name and
 * instance, typed as an SNMP Gauge32, once the value passes a 1 to 100 check.
 */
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

public class Property_cgprsCgConditionLimitprop extends LongPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* Ctor-created constr. arguments */
  public int inst;

  /* SNMP scalars */
  public transient ShadowObject $so0;

  public Property_cgprsCgConditionLimitprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
  }
  
  /**
   * inst is kept in a field because m$write builds its set target from it rather than from $so0.
   */
  public Property_cgprsCgConditionLimitprop _$acceptCArgs(int inst0) throws Exception
  {
    inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.15").inst(inst));
    
    
    _label = "cgprsCgConditionLimit";
    if (_alias == null) _alias = "Max charging condition";
    
    
    if (_label == null)
      _label = "cgprsCgConditionLimitprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }

 protected void m$read () throws Exception
  {
   value = $so0.scalar().longVal();
  
  }

  protected void m$write () throws Exception
  {
    // 0 or 101 raises DevApiException and nothing is sent; 1 and 100 are accepted.
    if (value < 1 || value > 100) 
    {
      throw new DevApiException("cgprsCgConditionLimit out of Range", 3, (byte) 2);
    }
    else
	{
		// For inst 3 the target is "cgprsCgConditionLimit.3", and the value is sent as a Gauge32
		// rather than a plain integer.
		Snmp.snmpSet(dc(),"cgprsCgConditionLimit." + inst, 
		new SnmpGauge32(value));
	}

  }
}
