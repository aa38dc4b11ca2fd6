/*
 * Maps one table column to a per-row true/false choice that can be read and written. _$acceptCArgs
 * builds two shadow objects over the same column, $so0 for reads and $so1 for writes, and must be
 * called before either access method. m$read(i) and m$write(i) take the same row index i and
 * convert in opposite directions between the device's 1-based integer and the 0-based choice
 * index. A read followed by an unchanged write therefore sends back the value that was read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cPsdClientDSAutoRetrieveprop extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public Property_cPsdClientDSAutoRetrieveprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[]
{
  "true", "false"};
    
  }

   
public Property_cPsdClientDSAutoRetrieveprop _$acceptCArgs() throws Exception
{
  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.1.1.2"));

  $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.1.1.2"));

  _label = "cPsdClientDSAutoRetrieve";
  if (_alias == null)
    _alias = "Enable/Disable CDR"; 
  if (_label == null)
    _label = "cPsdClientDSAutoRetrieveprop"; 
  if (_alias == null)
    _alias = _label;

  return this;
}

/*
snmp read access definition 
*/
protected void m$read(int i) throws Exception
{
  int tmp;

  tmp = $so0.row(i).intVal();
  // Device value 1 becomes index 0 ("true") and 2 becomes index 1 ("false").
  value = tmp - 1; 
  
}

  /*
snmp write access definition 
*/
protected void m$write(int i) throws Exception
{
  // Adds one back, so choice index 1 ("false") is written as 2.
  $so1.row(i).set(value + 1);
 
}
}
