/*
 * Lets a user view and change, as text, a bandwidth factor held in one scalar instance.
 * _$acceptCArgs stores the instance number and builds a read object for it, and m$read shows the
 * scalar as a string. m$write does not use that object. It checks that the text is a whole number
 * from 1 to 4000000 and sends it with Snmp.snmpSet as a Gauge32 under the name plus the stored
 * instance, so _$acceptCArgs must run first for inst to be set.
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

public class  Property_cggsnQosBestEffrtBandWidthFactorprop extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  /**
   * Set by _$acceptCArgs and reused by m$write to name the target instance.
   */
  public int inst;

  public Property_cggsnQosBestEffrtBandWidthFactorprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

 
  }

   
public Property_cggsnQosBestEffrtBandWidthFactorprop _$acceptCArgs(int i) throws Exception
{
  inst = i;

  $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.2.4").inst(inst));

  _label = "cggsnQosBestEffrtBandWidthFactor";
  if (_alias == null)
    _alias = "Bandwidth factor"; 
  if (_label == null)
    _label = "cggsnQosBestEffrtBandWidthFactorprop"; 
  if (_alias == null)
    _alias = _label;

  return this;
}

/*
snmp read access definition 
*/
protected void m$read() throws Exception
{
  
    value = $so0.scalar().stringVal(); 
  
}

  /*
snmp write access definition 
*/
protected void m$write() throws Exception
{
  long x;
  try{
   // Non-numeric text such as "abc", and values beyond the long range, fail here. They become a
   // DevApiException with code 3 instead of a NumberFormatException.
   x = Long.parseLong(value);
  }catch (Exception ex){
        throw new DevApiException("Invalid value for Bandwidth factor.Please enter a number between 1 and 4000000", 3); 
   }
   // Example: "0" and "4000001" are rejected, while "250" is sent as
   // "cggsnQosBestEffrtBandWidthFactor.<inst>" with value 250. The check runs before the set, so
   // bad input never reaches the device.
   if ((x<1)||(x>4000000))
      throw new DevApiException("Please enter Bandwidth factor value between 1 to 4000000", 3);
   Snmp.snmpSet(dc(),"cggsnQosBestEffrtBandWidthFactor."+inst, new SnmpGauge32(x));


}
}
