/*
 * Shows one read-only scalar as a long number. _$acceptCArgs creates a shadow object for a fixed
 * scalar identifier and sets the label and alias. It must run before m$read, which copies the
 * scalar's long value into the property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cggsnQosBestEffortMeanThroughputprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cggsnQosBestEffortMeanThroughputprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
    
  }

   
public Property_cggsnQosBestEffortMeanThroughputprop _$acceptCArgs() throws Exception
{
  // The identifier already ends in .0, so unlike the table properties no instance argument is
  // taken.
  $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.2.7.0"));

  _label = "cggsnQosBestEffortMeanThroughput";
  if (_alias == null)
    _alias = "Best-effort class throughput"; 
  if (_label == null)
    _label = "cggsnQosBestEffortMeanThroughputprop"; 
  if (_alias == null)
    _alias = _label;

  return this;
}

/*
snmp read access definition 
*/
protected void m$read() throws Exception
{
  
    // Read with longVal, so the value is not limited to the int range.
    value = $so0.scalar().longVal(); 
  
}

}
