/*
 * Edits a numeric threshold that is held as text. m$read copies the device's string form into
 * value. m$write parses that text, rejects anything that is not a whole number from 1 to
 * 4294967295, and sends the result as a Gauge32 by name and instance through Snmp.snmpSet, without
 * using $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cgprsCgContainerVolThreshprop extends StringPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* Ctor-created constr. arguments */
  public int inst;

  /* SNMP scalars */
  public transient ShadowObject $so0;

  public Property_cgprsCgContainerVolThreshprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
  }
  
  public Property_cgprsCgContainerVolThreshprop _$acceptCArgs(int inst0) throws Exception
  {
    inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.11").inst(inst));
    
    
    _label = "cgprsCgContainerVolThresh";
    if (_alias == null) _alias = "Container triggered threshold";
    
    
    if (_label == null)
      _label = "cgprsCgContainerVolThreshprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read () throws Exception
  {
   // value stays a String, so the number is edited as text and m$write has to parse it back.
   value = $so0.scalar().stringVal();
  
  }

  protected void m$write () throws Exception
  {
    // Starts at 0 only so the variable is assigned; any parse failure throws before x is used.
    long x = 0;

    // A non-numeric, empty or null value makes Long.parseLong throw; the catch turns that into a
    // DevApiException carrying the prompt text, so "12k" fails here.
    try { x = Long.parseLong(value); }
    catch(Exception e) { 
      throw new DevApiException("Invalid value for Container triggered threshold.Please enter a number between 1 and 4294967295", 3); 
    }
    // 4294967295 is the largest unsigned 32-bit number, the top of the Gauge32 range; "0" and
    // "4294967296" parse but are rejected here, while "5000" passes.
    if (x < 1 || x > 4294967295L)
      throw new DevApiException("Please enter Container triggered threshold within 1 to 4294967295",3);
     // For inst 2 and value "5000", this sets "cgprsCgContainerVolThresh.2" to Gauge32 5000.
     Snmp.snmpSet(dc(),"cgprsCgContainerVolThresh." + inst, 
	 new SnmpGauge32(x));
  }
}
